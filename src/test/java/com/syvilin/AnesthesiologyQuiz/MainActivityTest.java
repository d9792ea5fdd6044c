/*
 * Checks the home screen under Robolectric: the list built from the quiz sets array, and what
 * tapping a row starts. Rows are the children of the recycler view's first child. A tap clicks the
 * row's R.id.relative view and then takes the next started activity from the shadow, which is null
 * when nothing starts.
 */
package com.syvilin.AnesthesiologyQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static ViewGroup rows(MainActivity main) {
		// The recycler view holds a single child, the vertical layout of rows, so the rows are
		// that child's children.
		return (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
	}

	private static Intent tap(MainActivity main, int position) {
		rows(main).getChildAt(position).findViewById(R.id.relative).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void homeListsTheSetsAndOpensATest() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup rows = rows(main);
		// There are twenty-five rows: TEST-1 to TEST-24, then Favourites at position 24.
		assertEquals(25, rows.getChildCount());
		for (int i = 0; i < 24; i++) {
			assertEquals("TEST-" + (i + 1), ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
		assertEquals("Favourites", ((TextView) rows.getChildAt(24).findViewById(R.id.title)).getText().toString());

		Intent started = tap(main, 1);
		assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
		// Position 1 opens TEST-2 with first 2 and quest 40, which is twenty times the set number.
		// Position 23 passes 1017.
		assertEquals(2, started.getIntExtra("first", 0));
		assertEquals(40, started.getIntExtra("quest", 0));
		assertEquals(1017, tap(main, 23).getIntExtra("quest", 0));
	}

	@Test
	public void favouritesOpenOnlyWhenOneIsMarked() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no favourite marked, the Favourites row starts nothing and only shows a toast.
		assertNull(tap(main, 24));
		assertEquals("There is no Favourite Questions", ShadowToast.getTextOfLatestToast());

		// After one favourite is marked, a fresh home screen refreshes the count, so the same row
		// opens FavActivity with first 25.
		QuizSteps.markFavourites(7);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent started = tap(main, 24);
		assertEquals(FavActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(25, started.getIntExtra("first", 0));
	}
}
