/*
 * Swaps a view's background on touch, showing the active drawable on press and the inactive one on
 * release. Returning false leaves the event unconsumed, so the view's own click handling still
 * runs.
 */
package com.zenvalix.danhngon;

import android.view.MotionEvent;
import android.view.View;

class TouchFeedbackListener implements View.OnTouchListener {
	 
	final Utils utils;
   private final int activeSrc;
   private final int inactiveSrc;
 
   TouchFeedbackListener (final Utils utils, final int activeSrc, final int inactiveSrc) {
   	this.utils = utils;
   	this.activeSrc = activeSrc;
   	this.inactiveSrc = inactiveSrc;
   }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		    // touch down
		    v.setBackgroundResource(activeSrc);        
		else if(event.getAction() == MotionEvent.ACTION_UP)
		   // touch up
		   v.setBackgroundResource(inactiveSrc); 
		 return false;
	}
}
