/*
 * Shows the list of category buttons and routes the user onward. Tapping a category stores its
 * number under "currentCategory" and opens DanhngonActivity, the favorite button stores 13, and
 * leaving goes through an interstitial ad before MainActivity. onCreate must run first, since it
 * sets prefs, builds the list from Utils.getCategoryNames and creates the interstitial that
 * showInterstitial and CategoryAdListener rely on. The chosen category reaches DanhngonActivity
 * only through the shared preferences file, not through intent extras.
 */
package com.zenvalix.danhngon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CategoryActivity extends Activity {
	Utils utils = new Utils();
	DatabaseHelper database = new DatabaseHelper(this);
	private SharedPreferences prefs;
	private InterstitialAd interstitialAd;
	
	private AdView adView;
	private Button favoriteButton;
	private TextView headerText;
	
	private Integer categoryType = 1;
	
	ListView categoryList;
	CategoryAdapter categoryAdapter;
	
	/**
	 * If the ad has finished loading it is shown, and its listener opens MainActivity afterwards.
	 * Otherwise a new load is requested and MainActivity opens at once, so the user does not wait
	 * for the ad.
	 */
	public void showInterstitial() {
	    if (interstitialAd != null && interstitialAd.isLoaded()) {
	      interstitialAd.show();
	    }
	    else {
	    	if(!interstitialAd.isLoaded()) {
	    		//Avoid reload ads
	    		AdRequest adRequest = new AdRequest.Builder().build();
	    		interstitialAd.loadAd(adRequest);
	    	}
	    	openMainActivity();
	    }
	  }
	
	/**
	 * Each call creates a new InterstitialAd, replacing any earlier one, starts its load and
	 * attaches CategoryAdListener so that a shown ad leads on to MainActivity.
	 */
	public void loadInterstitial (String interstitialType) {
		String fullScreenAdUnitId = getString(R.string.interstitial_ad_unit_id);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(fullScreenAdUnitId);
		
		if(!interstitialAd.isLoaded()) {
			//Avoid reload ads
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
		interstitialAd.setAdListener(new CategoryAdListener(this));
	}
	
	public void openMainActivity () {
		Intent mainAct = new Intent(this, MainActivity.class);
		startActivity(mainAct);
	}
	
	/**
	 * Ids are 1-based to match the stored category number and DanhngonActivity's names[index-1]
	 * lookup: the third name gets id 3, which CategoryAdapter turns into the tag "btn_category3".
	 */
	private ArrayList buildCategoryList (Integer categoryType) {
		ArrayList categoryList = new ArrayList();
		Category category;
		String [] categoryNames = utils.getCategoryNames();
		for (int i=1; i<=categoryNames.length; i++) {
			category = new Category();
			category.setCategoryId(i);
			category.setCategoryName(categoryNames[i-1]);
			categoryList.add(category);
		}
		return categoryList;
	}
	
	/**
	 * 13 is the number that DatabaseHelper treats as the favorites filter (status=1) instead of a
	 * category column value.
	 */
	public void displayFavorite (View v) {
		utils.saveSetting(prefs, "currentCategory", 13, "");
		Intent intent = new Intent(this, DanhngonActivity.class);
		startActivity(intent);
	}
	
	/**
	 * finish only marks the activity to close, so showInterstitial still runs and shows the ad or
	 * starts MainActivity from here.
	 */
	public void displayMainActivity(View v) {
		finish();
		showInterstitial();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Force portrait orientation
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       //Hide title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Hide device status bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //Hide status bar 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        this.setContentView(R.layout.danhngon_category);
        utils = new Utils();
        database = new DatabaseHelper(this);
        prefs = getApplicationContext().getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE);
        categoryType = utils.getIntPref(prefs, "currentCategoryType", 1);
        
        categoryList = (ListView) findViewById(R.id.lv_danhngon_categories);
        favoriteButton = (Button) findViewById(R.id.btn_favorite);
        utils.setPressFeedback (favoriteButton, R.drawable.favorite, R.drawable.favoritet);
        //Load interstitial ads
		loadInterstitial("fullscreen");
        
        categoryAdapter = new CategoryAdapter (this);
        categoryAdapter.setItems(buildCategoryList(categoryType));
        categoryList.setAdapter(categoryAdapter);
        
        LayoutInflater inflater = LayoutInflater.from(this);
		View footerView = inflater.inflate(R.layout.google_adview, null);
		categoryList.addFooterView(footerView);
		
		//Load Google Ads
		adView = (AdView) findViewById(R.id.adView);
		utils.loadAd (this, adView, "category");
        
        headerText = (TextView) findViewById(R.id.lbl_category_text);
        headerText.setText(R.string.category_header_text);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
    {
        // Only the first back event counts, so holding the key does not repeat finish and the ad
        // or MainActivity launch; the event still goes to super for the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
        	finish();
        	showInterstitial();
        }
        return super.onKeyDown(keyCode, event);
    }
        
	/**
	 * The tag is "btn_category" plus the id set by CategoryAdapter, and stripping every non-digit
	 * turns "btn_category7" into 7. The selected color shows at once, and CategoryClickRunnable
	 * resets it and opens DanhngonActivity 50 ms later so the highlight is visible before the
	 * switch.
	 */
	public void selectCategory(View v) {
		String tagStr = v.getTag().toString().toLowerCase();
		v.setBackgroundColor(getResources().getColor(R.color.selectedCatColor));
		tagStr = tagStr.replaceAll("[\\D]", "");//Remove all non digit
		Integer currentCategory = Integer.parseInt(tagStr);
		
		utils.saveSetting(prefs, "currentCategory", currentCategory, "");
		
		Handler handler = new Handler(); 
		Intent intent = new Intent(this, DanhngonActivity.class);
		handler.postDelayed(new CategoryClickRunnable (this,v,intent), 50);
	}
}
