/*
 * Plays TEST-1 with one wrong answer after 125 seconds of idle time. It then checks the scoreboard
 * labels and both buttons.
 */
package com.syvilin.AnesthesiologyQuiz;

import static com.syvilin.AnesthesiologyQuiz.QuizSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	@Test
	public void scoreboardShowsTheCountsTheScoreAndTheTime() {
		Result result = Robolectric.buildActivity(Result.class, QuizSteps.firstTestWithOneWrong()).setup().get();
		assertEquals("Quiz-Scoreboard", text(result, R.id.textResult));
		// 19 of the 20 answers are right, and the 125 seconds show as 02:05 in minutes and
		// seconds.
		assertEquals("19/20", text(result, R.id.textView2));
		assertEquals("Total Questions -20", text(result, R.id.textView3));
		assertEquals("Correct Answers -19", text(result, R.id.correctanswer));
		assertEquals("Wrong Answers -1", text(result, R.id.wronganswer));
		assertEquals("02:05", text(result, R.id.chrono));

		// R.id.button opens the review with the same twenty results, and R.id.home goes back to
		// MainActivity.
		result.findViewById(R.id.button).performClick();
		Intent review = shadowOf(result).getNextStartedActivity();
		assertEquals(QuizResultScrollview.class.getName(), review.getComponent().getClassName());
		assertEquals(20, QuizSteps.results(review).size());

		result.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}
}
