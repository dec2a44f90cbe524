/*
 * Checks the first launch and a relaunch. The launcher intent resolves to MainActivity; the copied
 * database holds topic 1's 22 quotes; the start button opens the topic list and stores category
 * type 1.
 */
package com.zenvalix.danhngon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startCopiesTheDatabaseKeepsItLaterAndOpensTheTopics () {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(22, new DatabaseHelper(main).countDanhngons(1));
		// Quote 5 is marked as a favourite before the relaunch.
		new DatabaseHelper(main).updateFavorite(5, 1);

		main.findViewById(R.id.btn_start).performClick();
		assertEquals(CategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, app.getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE).getInt("currentCategoryType", 0));

		MainActivity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// One favourite after the second launch shows that the database was kept, not copied
		// again.
		assertEquals(1, new DatabaseHelper(again).countDanhngons(13));
	}
}
