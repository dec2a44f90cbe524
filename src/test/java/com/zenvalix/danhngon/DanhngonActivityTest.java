/*
 * Robolectric tests of the quote screen. Each test reaches it through the start screen and the
 * topic list, then drives paging, favourites, sharing and navigation by clicks. A quote screen
 * built with no intent reopens the topic and page remembered in the shared preferences, which the
 * paging and empty-favourites tests rely on. Favourite changes are checked through a fresh
 * DatabaseHelper, so they must reach the database, not only the row's view.
 */
package com.zenvalix.danhngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DanhngonActivityTest {
	// Opens a topic from the topic list, as a user does
	static DanhngonActivity openTopic (int category) {
		CategoryActivity topics = CategoryActivityTest.openTopics();
		CategoryActivityTest.topicButton(topics, category - 1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return Robolectric.buildActivity(DanhngonActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
	}

	static String text (DanhngonActivity quotes, int id) {
		return ((TextView) quotes.findViewById(id)).getText().toString();
	}

	static ListView list (DanhngonActivity quotes) {
		return (ListView) quotes.findViewById(R.id.lv_danhngon_items);
	}

	/**
	 * Each call inflates a new row, so a test that clicks a button keeps and re-reads that same
	 * View.
	 */
	static View row (DanhngonActivity quotes, int position) {
		return list(quotes).getAdapter().getView(position, null, list(quotes));
	}

	/**
	 * Reads, through the shadow, the drawable resource id the background was created from.
	 */
	static int art (View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void readsTheFirstPageOfATopic () {
		DanhngonActivity quotes = openTopic(1);
		assertEquals("Danh ngôn cuộc sống ", text(quotes, R.id.lbl_category_text));
		// Topic 1 holds 22 quotes (see MainActivityTest). With 20 rows per page that gives 2
		// pages, and page 2 holds the other 2.
		assertEquals("Trang 1/2", text(quotes, R.id.lbl_pagging_text));
		assertEquals(20 + 1, list(quotes).getAdapter().getCount()); // and the footer

		View first = row(quotes, 0);
		assertEquals("Nếu là chim, tôi sẽ là loài bồ câu trắng\nNếu là hoa, tôi sẽ là một đóa hướng dương",
				((TextView) first.findViewById(R.id.lbl_danhngon_item)).getText().toString());
		assertEquals("Tố Hữu", ((TextView) first.findViewById(R.id.lbl_author)).getText().toString());
		// The tag's middle field is the favourite flag. It reads 0 here and becomes 1 after a tap
		// in the favourite test.
		assertEquals("1-0-0", first.findViewById(R.id.btn_favorite_danhngon).getTag());
		assertEquals(R.drawable.unfavorite, art(first.findViewById(R.id.btn_favorite_danhngon)));
		// Row backgrounds alternate between two drawables, starting with first_item_bg.
		assertEquals(R.drawable.first_item_bg, art(first.findViewById(R.id.layout_danhngon_item)));
		assertEquals(R.drawable.second_item_bg, art(row(quotes, 1).findViewById(R.id.layout_danhngon_item)));
	}

	@Test
	public void pagesWrapRoundAndAreRememberedPerTopic () {
		DanhngonActivity quotes = openTopic(1);
		quotes.findViewById(R.id.btn_next_page).performClick();
		assertEquals("Trang 2/2", text(quotes, R.id.lbl_pagging_text));
		assertEquals(2 + 1, list(quotes).getAdapter().getCount());
		// Next on the last page wraps to page 1, and prev on page 1 wraps to the last page.
		quotes.findViewById(R.id.btn_next_page).performClick();
		assertEquals("Trang 1/2", text(quotes, R.id.lbl_pagging_text));
		quotes.findViewById(R.id.btn_prev_page).performClick();
		assertEquals("Trang 2/2", text(quotes, R.id.lbl_pagging_text));
		quotes.findViewById(R.id.btn_first_page).performClick();
		assertEquals("Trang 1/2", text(quotes, R.id.lbl_pagging_text));
		quotes.findViewById(R.id.btn_last_page).performClick();
		assertEquals("Trang 2/2", text(quotes, R.id.lbl_pagging_text));

		// With no intent, the screen reopens the last topic on its remembered page 2. Topic 2 fits
		// on one page and keeps its own page.
		assertEquals("Trang 2/2", text(Robolectric.buildActivity(DanhngonActivity.class).setup().get(), R.id.lbl_pagging_text));
		assertEquals("Trang 1/1", text(openTopic(2), R.id.lbl_pagging_text));
	}

	@Test
	public void pagingLeavesNoCursorOpen () {
		List<String> leaks = new ArrayList<> ();
		// Runnable::run delivers each violation on the calling thread, so leaks is filled
		// synchronously.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
				.penaltyListener(Runnable::run, v -> {
					if (v instanceof SqliteObjectLeakedViolation) leaks.add(v.getMessage());
				}).build());
		openTopic(1).findViewById(R.id.btn_next_page).performClick();
		// Several gc and finalization rounds give an unclosed cursor the chance to be finalized
		// and reported.
		for (int i = 0; i < 5; i++) {
			System.gc();
			System.runFinalization();
		}
		// Comparing the list's text makes a failure print any leak messages.
		assertEquals("[]", leaks.toString());
	}

	@Test
	public void favouriteButtonFlipsTheQuoteInTheDatabase () {
		DanhngonActivity quotes = openTopic(2);
		View favorite = row(quotes, 0).findViewById(R.id.btn_favorite_danhngon);
		favorite.performClick();
		assertEquals("23-1-0", favorite.getTag());
		assertEquals(R.drawable.favorite, art(favorite));
		// Topic 13 is the favourites list (position 12 in the topic list), so its count follows
		// the flag.
		assertEquals(1, new DatabaseHelper(quotes).countDanhngons(13));

		favorite.performClick();
		assertEquals("23-0-0", favorite.getTag());
		assertEquals(R.drawable.unfavorite, art(favorite));
		assertEquals(0, new DatabaseHelper(quotes).countDanhngons(13));
	}

	@Test
	public void favouritesListShowsTheFavouritesOfAllTopics () {
		DanhngonActivity quotes = openTopic(1);
		row(quotes, 1).findViewById(R.id.btn_favorite_danhngon).performClick();
		// The second quote of topic 1 and the first of topic 3 become favourites.
		row(openTopic(3), 0).findViewById(R.id.btn_favorite_danhngon).performClick();

		CategoryActivity topics = CategoryActivityTest.openTopics();
		// The favourites button opens the list directly, without going through a topic row.
		topics.findViewById(R.id.btn_favorite).performClick();
		DanhngonActivity favorites = Robolectric.buildActivity(DanhngonActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
		assertEquals("---Những câu danh ngôn ưa thích---", text(favorites, R.id.lbl_category_text));
		assertEquals("Trang 1/1", text(favorites, R.id.lbl_pagging_text));
		assertEquals("Vivian Greene", ((TextView) row(favorites, 0).findViewById(R.id.lbl_author)).getText().toString());
		// The topic-1 favourite is listed before the topic-3 one.
		assertEquals("Antoine de Saint-Exupéry", ((TextView) row(favorites, 1).findViewById(R.id.lbl_author)).getText().toString());
	}

	@Test
	public void favouritesWithNoneShowOneEmptyPageEvenIfPageTwoWasRemembered () {
		DanhngonActivity quotes = openTopic(13);
		// commit writes synchronously, so the stored page 2 is already in place when the next
		// screen is built.
		quotes.getSharedPreferences("DanhNgonCungSuyNgam", Context.MODE_PRIVATE).edit().putInt("danhngonCurrPageCategory13", 2).commit();
		quotes = Robolectric.buildActivity(DanhngonActivity.class).setup().get();
		assertEquals("Trang 1/1", text(quotes, R.id.lbl_pagging_text));
		// With no favourites, the page is clamped to 1 of 1 and only the footer row remains.
		assertEquals(0 + 1, list(quotes).getAdapter().getCount());
	}

	@Test
	public void shareOpensAChooserForTheQuoteItsAuthorAndTheStoreLink () {
		DanhngonActivity quotes = openTopic(5);
		row(quotes, 1).findViewById(R.id.btn_share_danhngon).performClick();
		Intent chooser = shadowOf(quotes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(quotes.getString(R.string.select_sharing_apps), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the quote, its author and the store link, separated by newlines.
		assertEquals("Ăn quả nhớ kẻ trồng cây.\nTục ngữ\nhttps://play.google.com/store/apps/details?id=com.zenvalix.danhngon",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void menuAndBackOpenTheTopicsAndHomeOpensTheStart () {
		DanhngonActivity quotes = openTopic(4);
		quotes.findViewById(R.id.btn_menu).performClick();
		assertTrue(quotes.isFinishing());
		assertEquals(CategoryActivity.class.getName(), CategoryActivityTest.startedClass(shadowOf(quotes).getNextStartedActivity()));

		quotes = openTopic(4);
		quotes.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(quotes.isFinishing());
		assertEquals(CategoryActivity.class.getName(), CategoryActivityTest.startedClass(shadowOf(quotes).getNextStartedActivity()));

		quotes = openTopic(4);
		quotes.displayMainActivity(null);
		assertTrue(quotes.isFinishing());
		assertEquals(MainActivity.class.getName(), CategoryActivityTest.startedClass(shadowOf(quotes).getNextStartedActivity()));
	}

	@Test
	public void pressedButtonsShowTheirPressedArtUntilReleased () {
		View next = openTopic(1).findViewById(R.id.btn_next_page);
		// obtain takes down time, event time, action, x, y and meta state. The pressed drawable
		// shows while the button is down.
		next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(R.drawable.nextt, art(next));
		next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(R.drawable.next, art(next));
	}
}
