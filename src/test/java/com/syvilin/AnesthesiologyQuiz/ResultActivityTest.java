/*
 * Checks ResultActivity's per-question marks under Robolectric, using built results rather than a
 * played quiz. The intent carries twenty-five Quizresult objects and ids 100 to 124. The test
 * expects one row per result, each with its number, its question text and right or wrong images on
 * the A to D marks. Finally it checks that the home image button starts MainActivity.
 */
package com.syvilin.AnesthesiologyQuiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	/**
	 * Mark image views for options A to D, indexed like Quizresult's option numbers.
	 */
	private static final int[] MARKS = { R.id.imageviewA, R.id.imageviewB, R.id.imageviewC, R.id.imageviewD };

	@Test
	public void listsEachQuestionWithItsRightAndWrongMarks() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		ArrayList<Quizresult> results = new ArrayList<Quizresult>();
		for (int i = 0; i < 25; i++) {
			ids.add(100 + i);
			Quizresult r = new Quizresult();
			// The right option cycles from 0 to 3. Even i is answered right, and odd i picks the
			// option after the right one; for i = 5, right is B (1) and the pick is C (2).
			r.setCorrectoption(i % 4);
			r.setIsCorrectAnswer(i % 2 == 0);
			r.setWrongOption(i % 2 == 0 ? i % 4 : (i + 1) % 4);
			results.add(r);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("key", 3).putExtra("listinfo", results).putExtra("quizlistids", ids);
		ResultActivity review = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

		ViewGroup rows = (ViewGroup) review.findViewById(R.id.result_layout);
		assertEquals(25, rows.getChildCount());
		for (int i = 0; i < 25; i++) {
			View row = rows.getChildAt(i);
			// Id 100+i pairs with "Sample question " 101+i, so the bank's text number runs one
			// above the id.
			assertEquals("Question::  " + (i + 1) + ")  Sample question " + (101 + i),
					((TextView) row.findViewById(R.id.Question1)).getText().toString());
			for (int option = 0; option < 4; option++) {
				ImageView mark = (ImageView) row.findViewById(MARKS[option]);
				// Shows the right image on the correct option, and the wrong image on the picked
				// option only when the answer was wrong. All other marks are hidden with GONE.
				int expected = option == i % 4 ? R.drawable.right
						: i % 2 == 1 && option == (i + 1) % 4 ? R.drawable.wrong : 0;
				assertEquals(expected == 0 ? View.GONE : View.VISIBLE, mark.getVisibility());
				if (expected != 0) {
					// Compares the drawable's source resource through Robolectric's shadow,
					// because the ImageView exposes no id for it.
					assertEquals(expected, shadowOf(mark.getDrawable()).getCreatedFromResId());
				}
			}
		}

		review.findViewById(R.id.imageButton5).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
	}
}
