/*
 * Exercises QuizActivity under Robolectric for single test sets, each opened with first as the set
 * number and quest as twenty times it. The tests check the counter, chapter and question labels,
 * the row colours after right and wrong picks, and the explanation panel. They also check the
 * no-option guard, the Quizresult fields saved for a wrong pick, and what the favourite toggle
 * writes to the bank file. Options are picked by index into QuizSteps' ROWS and OPTION_TEXTS, 0
 * for A up to 3 for D.
 */
package com.syvilin.AnesthesiologyQuiz;

import static com.syvilin.AnesthesiologyQuiz.QuizSteps.next;
import static com.syvilin.AnesthesiologyQuiz.QuizSteps.pick;
import static com.syvilin.AnesthesiologyQuiz.QuizSteps.rightOption;
import static com.syvilin.AnesthesiologyQuiz.QuizSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	private static int rowColour(QuizActivity quiz, int option) {
		// Reads the colour set on an option row, so the row's background must be a ColorDrawable.
		return ((ColorDrawable) quiz.findViewById(QuizSteps.ROWS[option]).getBackground()).getColor();
	}

	@Test
	public void aTestAsksItsSliceAndOpensTheScoreboard() {
		QuizActivity quiz = QuizSteps.test(1, 20);
		assertEquals("1/20", text(quiz, R.id.quesno));
		assertEquals("TEST-1", text(quiz, R.id.chapter));
		// The shown text is the position, "Q) " and the question text. The text ends in the sno,
		// which rightOption parses.
		assertEquals("1Q) Sample question 1", text(quiz, R.id.question));

		int right = rightOption(quiz);
		// The option after the right one, wrapping from D to A, is used as the wrong pick; if C is
		// right, the wrong pick is D.
		int wrong = (right + 1) % 4;
		pick(quiz, right);
		// A right pick colours its row action_bar, and a wrong pick colours it red.
		assertEquals(quiz.getResources().getColor(R.color.action_bar), rowColour(quiz, right));
		pick(quiz, wrong);
		assertEquals(quiz.getResources().getColor(R.color.red), rowColour(quiz, wrong));

		// Clicking R.id.back shows the explanation panel, layoutoptionE, with this question's
		// explanation.
		quiz.findViewById(R.id.back).performClick();
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.layoutoptionE).getVisibility());
		assertTrue(text(quiz, R.id.optionEtext).contains("Sample explanation 1"));

		Intent result = QuizSteps.answerAll(quiz);
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// key1 carries back the set number, and max carries the question count.
		assertEquals(1, result.getIntExtra("key1", 0));
		assertEquals(20, result.getIntExtra("max", 0));
		assertEquals(20, QuizSteps.results(result).size());
	}

	@Test
	public void nextWithNoOptionKeepsTheQuestionAndSkipsNone() {
		QuizActivity quiz = QuizSteps.test(2, 40);
		// Set 2 asks sno 21 to 40. Next before any pick keeps question 21 and the 1/20 counter.
		next(quiz);
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals("1/20", text(quiz, R.id.quesno));
		assertEquals("1Q) Sample question 21", text(quiz, R.id.question));

		pick(quiz, rightOption(quiz));
		next(quiz);
		assertEquals("2Q) Sample question 22", text(quiz, R.id.question));

		List<Quizresult> results = QuizSteps.results(QuizSteps.answerAll(quiz));
		assertEquals(20, results.size());
		for (int i = 0; i < 20; i++) {
			// Quizid is sno minus one and qno counts from 1. So set 2's i-th result has quizid
			// 20+i and qno i+1, which shows the refused next skipped no question.
			assertEquals(20 + i, results.get(i).getQuizid());
			assertEquals(i + 1, results.get(i).getQno());
		}
	}

	@Test
	public void aWrongPickRecordsThePickedAndTheCorrectOption() {
		QuizActivity quiz = QuizSteps.test(1, 20);
		int right = rightOption(quiz);
		int wrong = (right + 1) % 4;
		// Drops the three-character prefix of the option label, leaving the text that is saved as
		// the wrong answer.
		String wrongText = text(quiz, QuizSteps.OPTION_TEXTS[wrong]).substring(3);
		pick(quiz, wrong);
		next(quiz);
		Quizresult first = QuizSteps.results(QuizSteps.answerAll(quiz)).get(0);
		assertFalse(first.getIsCorrectAnswer());
		// Options are recorded as indexes 0 to 3, matching QuizSteps' arrays.
		assertEquals(wrong, first.getWrongOption());
		assertEquals(right, first.getCorrectoption());
		assertEquals(wrongText, first.getWronganswer());
	}

	@Test
	public void theToggleMarksAndUnmarksTheQuestion() {
		QuizActivity quiz = QuizSteps.test(3, 60);
		View toggle = quiz.findViewById(R.id.test);
		// Set 3 opens at sno 41. One tap marks it as a favourite; a second tap clears it, and its
		// flag reads "0" again at list index 40.
		toggle.performClick();
		List<Question> favourites = QuizSteps.bank().getFAVAllQuestions();
		assertEquals(1, favourites.size());
		assertEquals(41, favourites.get(0).getID());

		toggle.performClick();
		assertEquals(0, QuizSteps.bank().getFAVAllQuestions().size());
		assertEquals("0", QuizSteps.bank().getAllQuestions().get(40).getIsFav());
	}
}
