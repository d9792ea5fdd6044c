/*
 * Drives FavActivity under Robolectric; this screen quizzes only the questions marked as
 * favourites. Each test first marks favourites in the shared bank file and refreshes the Utils
 * count, as the home screen does. It then opens the screen with first 25 and quest 1017 and
 * answers through QuizSteps until the screen finishes. The cases cover asking each favourite once,
 * wrap-around from a random start, the no-option toast, unmarking through the toggle, first values
 * 0 and 2 that ask twenty questions, and an empty favourites list.
 */
package com.syvilin.AnesthesiologyQuiz;

import static com.syvilin.AnesthesiologyQuiz.QuizSteps.next;
import static com.syvilin.AnesthesiologyQuiz.QuizSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

	/** Marks the favourites, refreshes the count as the home screen does, and opens the quiz at first. */
	private static FavActivity start(int first, int... favourites) {
		QuizSteps.markFavourites(favourites);
		// Repeats the home screen's call, which refreshes the favourites count held in Utils,
		// before the quiz opens.
		QuizSteps.bank().getFAVAllQuestions();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavActivity.class)
				.putExtra("first", first).putExtra("quest", 1017);
		return Robolectric.buildActivity(FavActivity.class, intent).setup().get();
	}

	@Test
	public void asksEachFavouriteOnceAndEndsInTheScoreboard() {
		// Marks sno 3, 50 and 700. Results report quizid as sno minus one, so the expected ids are
		// 2, 49 and 699.
		FavActivity fav = start(25, 3, 50, 700);
		Intent result = QuizSteps.answerAll(fav);
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// key1 carries back the first value that was passed in (25), and max carries the number of
		// questions asked.
		assertEquals(25, result.getIntExtra("key1", 0));
		assertEquals(3, result.getIntExtra("max", 0));
		List<Integer> ids = QuizSteps.quizIds(QuizSteps.results(result));
		assertEquals(3, ids.size());
		assertTrue(ids.containsAll(Arrays.asList(2, 49, 699)));

		// The review lists the favourites that were asked.
		QuizResultScrollview review = QuizSteps.review(result);
		for (int row = 0; row < 3; row++) {
			String question = ((ListData) review.listView.getAdapter().getItem(row)).getQuestion();
			// Each review row holds the question whose quizid is at the same index in ids. Its
			// text ends in quizid plus one; for example, 49 gives "Sample question 50".
			assertEquals("Sample question " + (ids.get(row) + 1), question);
		}
	}

	@Test
	public void fromALaterStartTheQuizWrapsToTheFirstFavourites() {
		FavActivity fav = start(25, 3, 50, 700);
		// The start is random: open the quiz again until it starts at the second favourite.
		for (int tries = 0; !text(fav, R.id.question).endsWith(" 50") && tries < 60; tries++) {
			fav = Robolectric.buildActivity(FavActivity.class, fav.getIntent()).setup().get();
		}
		List<Integer> ids = QuizSteps.quizIds(QuizSteps.results(QuizSteps.answerAll(fav)));
		// Starting from the second favourite, the order runs 49, then 699, then wraps to 2.
		assertEquals(Arrays.asList(49, 699, 2), ids);
	}

	@Test
	public void nextWithNoOptionKeepsTheFavourite() {
		FavActivity fav = start(25, 10, 20);
		String question = text(fav, R.id.question);
		next(fav);
		// Next with no option picked only shows a toast. The question and the 1/2 counter stay as
		// they were.
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals(question, text(fav, R.id.question));
		assertEquals("1/2", text(fav, R.id.quesno));
		List<Integer> ids = QuizSteps.quizIds(QuizSteps.results(QuizSteps.answerAll(fav)));
		assertEquals(2, ids.size());
		assertTrue(ids.containsAll(Arrays.asList(9, 19)));
	}

	@Test
	public void oneTapOnTheToggleUnmarksTheFavourite() {
		FavActivity fav = start(25, 5);
		// The shown question opened already marked, so one tap clears its flag and leaves no
		// favourites.
		fav.findViewById(R.id.test).performClick();
		List<Question> favourites = QuizSteps.bank().getFAVAllQuestions();
		assertEquals(0, favourites.size());
	}

	@Test
	public void chapterPositionsAskTheirTwentyQuestions() {
		// With first 0 or 2, the screen asks a twenty-question set instead of the two favourites.
		// After a right answer and next, it neither finishes nor repeats the question.
		for (int first : new int[] { 0, 2 }) {
			FavActivity fav = start(first, 3, 50);
			String question = text(fav, R.id.question);
			QuizSteps.pick(fav, QuizSteps.rightOption(fav));
			next(fav);
			assertFalse("position " + first, fav.isFinishing() || question.equals(text(fav, R.id.question)));
			assertEquals("position " + first, 20, QuizSteps.results(QuizSteps.answerAll(fav)).size());
		}
	}

	@Test
	public void withNoFavouritesATapAndNextDoNotCrash() {
		// With no favourite marked, tapping all four options and then next must still only show
		// the select-an-option toast.
		FavActivity fav = start(25);
		for (int option = 0; option < 4; option++) {
			QuizSteps.pick(fav, option);
		}
		next(fav);
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
	}
}
