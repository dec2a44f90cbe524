/*
 * Ad listener bound to a CategoryActivity; when the SDK calls its a() method, it opens
 * MainActivity.
 */
package com.zenvalix.danhngon;

import com.google.android.gms.ads.AdListener;

class CategoryAdListener extends AdListener {
    final CategoryActivity activity;
    
    CategoryAdListener(CategoryActivity activity) {
      this.activity = activity;
    }
    @Override
    public void a() {
      activity.openMainActivity();
    }
 }
