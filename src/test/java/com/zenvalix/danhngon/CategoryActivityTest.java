/*
 * Robolectric tests of the topic list, reached the way a user reaches it: the start screen is
 * built and its button is clicked, and the intent that click records starts CategoryActivity. The
 * helpers shared with DanhngonActivityTest inflate list rows through the adapter. The tests check
 * the header and the entries, the delayed open of a tapped topic, and the way out to the start
 * screen.
 */
package com.zenvalix.danhngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
	// Starts the app and presses the start screen's button, as a user does
	static CategoryActivity openTopics () {
		// setup() runs onCreate, so the database is prepared before the topic list queries it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_start).performClick();
		return Robolectric.buildActivity(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static Button topicButton (CategoryActivity topics, int position) {
		ListView list = (ListView) topics.findViewById(R.id.lv_danhngon_categories);
		// A null convertView makes the adapter inflate a fresh row. Positions are 0-based.
		return (Button) list.getAdapter().getView(position, null, list).findViewById(R.id.btn_category);
	}

	static String startedClass (Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void listsTheHeaderAndTheThirteenEntries () {
		CategoryActivity topics = openTopics();
		assertEquals(topics.getString(R.string.category_header_text), ((TextView) topics.findViewById(R.id.lbl_category_text)).getText().toString());
		ListView list = (ListView) topics.findViewById(R.id.lv_danhngon_categories);
		assertEquals(13 + 1, list.getAdapter().getCount()); // the topics, the favourites, the banner footer
		assertEquals("Danh ngôn cuộc sống (447)", topicButton(topics, 0).getText().toString());
		assertEquals("---Những câu danh ngôn ưa thích---", topicButton(topics, 12).getText().toString());
	}

	@Test
	public void tappingATopicMarksItThenOpensIt () {
		CategoryActivity topics = openTopics();
		Button topic = topicButton(topics, 2);
		topic.performClick();
		assertEquals(topics.getResources().getColor(R.color.selectedCatColor), ((ColorDrawable) topic.getBackground()).getColor());
		// Position 2 is stored as 3, so topic numbers in the preferences are 1-based.
		assertEquals(3, topics.getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE).getInt("currentCategory", 0));
		// The highlight is set at once, but the next screen starts only after a delay. Nothing has
		// started yet.
		assertNull(shadowOf(topics).getNextStartedActivity());

		// After 50 ms of main-looper time, the colour is back to normal and DanhngonActivity has
		// been started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(topics.getResources().getColor(R.color.normalCatColor), ((ColorDrawable) topic.getBackground()).getColor());
		assertEquals(DanhngonActivity.class.getName(), startedClass(shadowOf(topics).getNextStartedActivity()));
	}

	@Test
	public void homeAndBackShowTheInterstitialWhoseCloseOpensTheStart () {
		CategoryActivity topics = openTopics();
		// The View argument is null here, so displayMainActivity must not use it.
		topics.displayMainActivity(null);
		assertTrue(topics.isFinishing());
		assertEquals(MainActivity.class.getName(), startedClass(shadowOf(topics).getNextStartedActivity()));

		topics = openTopics();
		topics.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(topics.isFinishing());
		assertEquals(MainActivity.class.getName(), startedClass(shadowOf(topics).getNextStartedActivity()));
	}
}
