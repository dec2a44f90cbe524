/*
 * Stateless helpers shared by the activities and adapters: int preference access, text rebuilding,
 * banner ad loading, press feedback and the fixed category name table whose order defines category
 * numbers 1 to 13.
 */
package com.zenvalix.danhngon;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class Utils {

	public Integer getIntPref (SharedPreferences prefs, String key, Integer defaultValue) {
		return prefs.getInt(key, defaultValue);
    }
	
	/**
	 * When the marker occurs, the text is split on it and the second piece is placed before the
	 * first, so "ab" + marker + "cd" joins to "cdab", which is then reversed to "badc". Each pair
	 * of hex digits in the result becomes one byte, and the bytes are decoded as UTF-8. The
	 * rebuilt string must be an even number of hex digits, or substring or parseInt throws.
	 */
	public String rebuildText (String textEncode, String quoteSplitMark) {
		String rebuildTxt, contentStr = textEncode;
		if (contentStr.indexOf(quoteSplitMark) >= 0) {
			String[] splittedStr = contentStr.split(quoteSplitMark);
			String joinedStr = splittedStr [1] + splittedStr [0];
			rebuildTxt = new StringBuffer(joinedStr).reverse().toString();
			ByteArrayOutputStream bout=new ByteArrayOutputStream();
			for(int nItr = 0; nItr < rebuildTxt.length(); nItr += 2) {
				String sNextChars = rebuildTxt.substring(nItr, nItr + 2);
				int nNextChar = Integer.parseInt(sNextChars, 16);
				bout.write(nNextChar);
			}
			contentStr = new String(bout.toByteArray(), Charset.forName("UTF-8"));
		}
		return contentStr;
	}
	
	public void loadAd (Context context, AdView adView, String adUnit) {
		AdRequest adRequest;
		adRequest = new AdRequest.Builder()
		// All emulators
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("")
		.build();
		adView.loadAd(adRequest);
	}
	
	/**
	 * strValue is saved as a String only when it is longer than one character; otherwise value is
	 * saved as an int, so callers pass "" to store numbers. commit writes before returning.
	 */
	public void saveSetting (SharedPreferences prefs, String key, Integer value, String strValue) {
		SharedPreferences.Editor editor = prefs.edit();
		if (strValue.length() > 1) {
			editor.putString(key, strValue);
		} else {
			editor.putInt(key, value);
		}
		editor.commit();
	}
	
	// Shows pressedSrc while the button is touched and normalSrc when released
	public void setPressFeedback (Button button, int normalSrc, int pressedSrc) {
		// The arguments are swapped on purpose: TouchFeedbackListener takes the pressed drawable
		// first as its active source.
		button.setOnTouchListener(new TouchFeedbackListener (this, pressedSrc, normalSrc));
	}
	
	/**
	 * Array position i holds category number i+1; the thirteenth entry is the favorites label, a
	 * category that DatabaseHelper filters by status instead of the category column.
	 */
	public String [] getCategoryNames () {
		return new String [] {
				"Danh ngôn cuộc sống (447)", 
				"Danh ngôn tình bạn (223)", 
				"Danh ngôn tình yêu (354)", 
				"Hôn nhân, gia đình (50)", 
				"Đạo đức, đối nhân xử thế (257)", 
				"Con người, tính cách, số phận (487)", 
				"Tuổi trẻ, ước mơ, hy vọng (82)", 
				"Học tập, giáo dục, sự nghiệp (201)", 
				"Khoa học, tri thức, trí tuệ (90)", 
				"Thời gian, tiền bạc, danh vọng (59)", 
				"Văn học, nghệ thuật, âm nhạc (46)", 
				"Văn hóa, tín ngưỡng, lịch sử (29)", 
				"---Những câu danh ngôn ưa thích---"
			};
	}
}
