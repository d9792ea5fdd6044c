package com.syvilin.AnesthesiologyQuiz;

import static org.junit.Assert.assertEquals;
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

	@Test
	public void homeListsTheSetsAndOpensThem() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
		assertEquals(25, rows.getChildCount());
		assertEquals("TEST-1", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("Favourites", ((TextView) rows.getChildAt(24).findViewById(R.id.title)).getText().toString());

		rows.getChildAt(1).findViewById(R.id.relative).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("first", 0));
		assertEquals(40, started.getIntExtra("quest", 0));

		rows.getChildAt(24).findViewById(R.id.relative).performClick();
		assertEquals("There is no Favourite Questions", ShadowToast.getTextOfLatestToast());
	}
}
