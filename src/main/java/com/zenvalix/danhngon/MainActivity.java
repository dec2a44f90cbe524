/*
 * Start screen. onCreate locks portrait, goes full screen with no title bar, shows the main
 * layout, opens the private preferences, and has DatabaseHelper prepare the quote database in the
 * app's database directory. Its button handler stores the category type and opens the topic list.
 */
package com.zenvalix.danhngon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {
	Utils utils = new Utils();
	private SharedPreferences prefs;
	
	/**
	 * Writes currentCategoryType 1 before starting CategoryActivity. prefs is only set in
	 * onCreate, so a call before that would pass null to saveSetting.
	 */
	public void displayDanhngonCategory (View v) {
		utils.saveSetting(prefs, "currentCategoryType", 1, "");
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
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
        this.setContentView(R.layout.danhngon_main);
        
        prefs = getApplicationContext().getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE);
        
        //Copy the quotes database from the assets on first start, keep it on later starts
        DatabaseHelper.databasePath = getDatabasePath(DatabaseHelper.databaseName).getParent() + "/";
        DatabaseHelper database = new DatabaseHelper(this);
        database.prepareDatabase(false);
    }
}
