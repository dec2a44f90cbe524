/*
 * Second half of a category tap, posted with a delay: run restores the tapped button's normal
 * category color, then starts the prepared intent from the given activity.
 */
package com.zenvalix.danhngon;

import android.content.Intent;
import android.view.View;

class CategoryClickRunnable implements Runnable {
	 
	 final CategoryActivity activity;
     private final View view;
     private final Intent intent;
     
     CategoryClickRunnable (final CategoryActivity activity, final View view, final Intent intent) {
    	 this.activity = activity;
         this.view = view;
         this.intent = intent;
     }
     
     @Override
     public void run() {
    	view.setBackgroundColor(activity.getResources().getColor(R.color.normalCatColor));
    	activity.startActivity(intent);
     }
}
