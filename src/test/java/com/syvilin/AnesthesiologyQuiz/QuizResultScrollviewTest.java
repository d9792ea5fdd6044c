/*
 * Checks the answer review list, reached from a TEST-1 run whose first answer is wrong and whose
 * other answers are right. Each row is built with the adapter's getView and its texts are
 * compared. The test then checks the toast from an item tap, and that the back button finishes the
 * screen without starting another.
 */
package com.syvilin.AnesthesiologyQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizResultScrollviewTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void reviewListsEachAnswerAndGoesBackToTheScoreboard() {
		QuizResultScrollview review = QuizSteps.review(QuizSteps.firstTestWithOneWrong());
		// The ad stand-in has no ad to give, and the screen's ToastAdListener says so.
		assertEquals("onAdFailedToLoad(3)", ShadowToast.getTextOfLatestToast());
		ListAdapter rows = review.listView.getAdapter();
		assertEquals(20, rows.getCount());

		View first = rows.getView(0, null, review.listView);
		assertEquals("Question1:", text(first, R.id.qnos));
		assertEquals("Sample question 1", text(first, R.id.question));
		// Right is C, so the wrong pick is (2+1)%4 = 3, which is D. The row shows both letters and
		// both option texts.
		assertEquals("Your answer: D", text(first, R.id.wrongoption));
		assertEquals("Option D of question 1", text(first, R.id.wronganswer));
		assertEquals("Correct answer: C", text(first, R.id.option));
		assertEquals("Option C of question 1", text(first, R.id.answer));
		assertEquals("Sample explanation 1: the right option is C.", text(first, R.id.expianation));

		View second = rows.getView(1, null, review.listView);
		assertEquals("Sample question 2", text(second, R.id.question));
		// For a right answer, this text replaces the picked-option line.
		assertEquals("Your Answer is: Correct", text(second, R.id.wrongoption));
		assertEquals("Correct answer: B", text(second, R.id.option));

		// The item is clicked at position 1 with id 1, and the toast numbers items from 1.
		review.listView.performItemClick(second, 1, 1);
		assertEquals("Item 2: Sample question 2", ShadowToast.getTextOfLatestToast());

		review.findViewById(R.id.backbutton).performClick();
		assertTrue(review.isFinishing());
		assertNull(shadowOf(review).getNextStartedActivity());
	}
}
