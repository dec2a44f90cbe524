/*
 * Lists the quotes of the category stored under "currentCategory", 20 per page, with first,
 * previous, next and last paging, favorite toggling and sharing. Each category keeps its own saved
 * page under "danhngonCurrPageCategory" plus its number, so returning to a category reopens the
 * last page viewed. Paging handlers write the target page to preferences, and showPage rereads it
 * through loadPageItems, which recounts the pages and clamps the page before querying. danhngons
 * is the same list handed to the adapter, and the row positions stored in button tags index into
 * it.
 */
package com.zenvalix.danhngon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DanhngonActivity extends Activity {
	Utils utils = new Utils();
	DatabaseHelper database = new DatabaseHelper(this);
	private SharedPreferences prefs;
	private AdView adView;
	private Integer pageSize = 20;
	private Integer currentPage, pageCount, categoryIndex;
	private String categoryTitle, prefKey;
	
	private ArrayList danhngons = new ArrayList ();
	private Button menuButton, prevButton, nextButton, firstButton, lastButton;
	private TextView categoryHeader, paginationText;
	
	private ListView danhngonList;
	private DanhngonAdapter danhngonAdapter;
	
	/**
	 * An empty category still reports one page, so the label reads "Trang 1/1" and clamping has a
	 * valid upper bound. Example: 447 items at 20 per page gives 22 full pages plus a remainder,
	 * so 23 pages, and a saved page of 30 is cut to 23.
	 */
	private ArrayList loadPageItems () {
		DatabaseHelper database = new DatabaseHelper(this);
		pageCount = database.countPages(categoryIndex, pageSize);
		if (pageCount == 0) {
			pageCount = 1;
		}
		currentPage = utils.getIntPref(prefs, prefKey, 1);
		if (currentPage > pageCount) currentPage = pageCount;
		if (currentPage < 1 ) currentPage = 1;
		
		return database.queryDanhngons(categoryIndex, pageCount, pageSize, currentPage);
	}
	
	/**
	 * The page shown is the one stored under prefKey, which goToPage saves before calling this.
	 * The title is cut at the first "(", so "Danh ngôn tình bạn (223)" shows without its count,
	 * while the favorites title has no bracket and shows whole.
	 */
	public void showPage(Integer pageNumber) {
		danhngons = loadPageItems();
		
		//Parse category title to get category name
		int sqrOpenBracket = categoryTitle.indexOf("(");
		if (sqrOpenBracket >= 0) {
			categoryHeader.setText(categoryTitle.substring(0, sqrOpenBracket));
		} else {
			categoryHeader.setText(categoryTitle);
		}
		String paginationTxt = "Trang " + currentPage.toString() + "/" + pageCount.toString();
		paginationText.setText(paginationTxt);
		
		// A new adapter replaces the old one, which also returns the list to its top for the new
		// page.
		danhngonAdapter = new DanhngonAdapter (this);
		danhngonAdapter.setItems(danhngons);
		danhngonList.setAdapter(danhngonAdapter);
	}
	
	/**
	 * A nextPage of 0 means move by leap from the saved page, and any other value is the target
	 * itself. Out-of-range targets wrap: previous from page 1 gives 0, which becomes pageCount,
	 * and next from page 23 of 23 gives 24, which becomes 1. This uses the pageCount set by the
	 * last loadPageItems.
	 */
	public void goToPage(Integer leap, Integer nextPage) {
		//Get current page
		currentPage = utils.getIntPref(prefs, prefKey, 1);
		Integer leapPage = currentPage + leap; // Point to next page
		if (nextPage == 0) {
			nextPage = leapPage;
		}
		if (nextPage < 1) { //Before first page, wrap to last
			nextPage = pageCount;
		} else if (nextPage > pageCount) { //After last page, wrap to first
			nextPage = 1;
		}
		//Save next page
		utils.saveSetting(prefs, prefKey, nextPage, "");
		showPage (nextPage);
	}
	
	/**
	 * Resets "currentCategoryType" to 1 before reopening CategoryActivity, which reads that key in
	 * onCreate.
	 */
	public void displayDanhngonCategory (View v) {
		finish();
		utils.saveSetting(prefs, "currentCategoryType", 1, "");
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
	}
	
	/**
	 * A nonzero target overrides the leap in goToPage, so these handlers jump straight to page 1
	 * or to pageCount.
	 */
	public void displayFirstPage (View v) {
		this.goToPage(-1, 1); //Jump -1 page, show first page
	}
	public void displayLastPage (View v) {
		this.goToPage(1, pageCount); //Jump +1 page, show last page
	}
	public void displayMainActivity (View v) {
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
	
	public void displayNextPage (View v) {
		this.goToPage(1, 0);
	}
	
	public void displayPrevPage (View v) {
		this.goToPage(-1, 0);
	}
	
	/**
	 * The tag has the form id-flag-position, as set by DanhngonAdapter, so "152-0-4" means quote
	 * 152, not favorite, row 4. The flag is flipped and written to the button, its tag and the
	 * database, then the row's Danhngon in danhngons is updated. On the favorites page (category
	 * 13) an unfavorited quote stays listed until the page is reloaded.
	 */
	public void favoriteDanhngonItem (View v) {
		String tagStr = v.getTag().toString();
		String[] itemData = tagStr.split("\\-");
		Integer danhngonId=0, is_favorite=0, itemPosition;
		danhngonId = Integer.parseInt(itemData [0].replaceAll("[\\D]", ""));//Remove non digit
        is_favorite = Integer.parseInt(itemData [1].replaceAll("[\\D]", ""));
        itemPosition = Integer.parseInt(itemData [2].replaceAll("[\\D]", ""));
		
		/* Change status */
		if (is_favorite == 0) {
			is_favorite = 1;
			v.setBackgroundResource(R.drawable.favorite);
		} else {
			is_favorite = 0;
			v.setBackgroundResource(R.drawable.unfavorite);
		}
		v.setTag(danhngonId.toString() + "-" + is_favorite.toString() + "-" + itemPosition.toString());
		
		//Update favorite status in database
		DatabaseHelper database = new DatabaseHelper(this);
		database.updateFavorite(danhngonId, is_favorite);
		/* Update status end */
		
		/* Reload item */
		Danhngon danhngon = (Danhngon) danhngons.get(itemPosition);
		danhngon.setFavorite(is_favorite);
		danhngons.set(itemPosition, danhngon);
		
		// Saving and restoring the ListView state around the adapter swap keeps the scroll
		// position; without it the list would jump back to the top after each toggle.
		Parcelable state = danhngonList.onSaveInstanceState();
		danhngonAdapter = new DanhngonAdapter (this);
		danhngonAdapter.setItems(danhngons);
		danhngonList.setAdapter(danhngonAdapter);
		danhngonList.onRestoreInstanceState(state);
		/* Reload item end */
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
        this.setContentView(R.layout.danhngon_items);
        
        utils = new Utils();
        database = new DatabaseHelper(this);
        
        String [] categoryNames = utils.getCategoryNames();
        prefs = getApplicationContext().getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE);
        
        danhngons = new ArrayList ();
        
        danhngonList = (ListView) findViewById(R.id.lv_danhngon_items);
        menuButton = (Button) findViewById(R.id.btn_menu);
        categoryHeader = (TextView) findViewById(R.id.lbl_category_text);
        // categoryIndex is 1-based, 1 to 13 as CategoryActivity stores it, and
        // names[categoryIndex-1] maps 13 to the favorites title; a stored value outside that range
        // would throw here.
        categoryIndex = utils.getIntPref(prefs, "currentCategory", 1);
        // Category 3, for example, keeps its page under "danhngonCurrPageCategory3".
        prefKey = "danhngonCurrPageCategory" + categoryIndex.toString();
        categoryTitle = categoryNames[categoryIndex-1];
        
        currentPage = utils.getIntPref(prefs, prefKey, 1);
        LayoutInflater inflater = LayoutInflater.from(this);
		View footerView = inflater.inflate(R.layout.listview_footer, null);
		danhngonList.addFooterView(footerView);
		//Load Google Ads
		adView = (AdView) findViewById(R.id.adView);
		utils.loadAd (this, adView, "danhngon");
        
        prevButton = (Button) findViewById(R.id.btn_prev_page);
        nextButton = (Button) findViewById(R.id.btn_next_page);
        firstButton = (Button) findViewById(R.id.btn_first_page);
        lastButton = (Button) findViewById(R.id.btn_last_page);
        paginationText = (TextView) findViewById(R.id.lbl_pagging_text);
        
        utils.setPressFeedback (prevButton, R.drawable.prev, R.drawable.prevt);
        utils.setPressFeedback (nextButton, R.drawable.next, R.drawable.nextt);
        utils.setPressFeedback (firstButton, R.drawable.first, R.drawable.firstt);
        utils.setPressFeedback (lastButton, R.drawable.last, R.drawable.lastt);
        utils.setPressFeedback (menuButton, R.drawable.menu, R.drawable.menut);
        
        showPage(currentPage);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
    {
        // Same single-press rule as in CategoryActivity, but back leads to the category list after
        // resetting "currentCategoryType" to 1.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
        	utils.saveSetting(prefs, "currentCategoryType", 1, "");
        	finish();
        	Intent intent = new Intent(this, CategoryActivity.class);
    		startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * The tag holds the shown text and author joined by a newline, as set by DanhngonAdapter; a
	 * fixed store link is appended and Android's chooser lets the user pick the app to send it
	 * with.
	 */
	public void shareDanhngonItem (View v) {
		String tagStr = v.getTag().toString();
		String shareTxt = tagStr + "\n";
		shareTxt += "https://play.google.com/store/apps/details?id=com.zenvalix.danhngon";
		
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareTxt);
		
		startActivity(Intent.createChooser(
    			sharingIntent, 
    			getResources().getString(R.string.select_sharing_apps)));
	}
}
