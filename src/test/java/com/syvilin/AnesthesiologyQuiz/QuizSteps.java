package com.syvilin.AnesthesiologyQuiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the quiz screens, for the tests. */
final class QuizSteps {
	/**
	 * Must match MainActivity's DB_NAME.
	 */
	static final String DB_NAME = "anesthesialogytopshah.sqlite";
	/**
	 * Index 0 to 3 stands for options A to D, the same indexes stored in Quizresult.
	 */
	static final int[] ROWS = { R.id.layoutoptionA, R.id.layoutoptionB, R.id.layoutoptionC, R.id.layoutoptionD };
	static final int[] OPTION_TEXTS = { R.id.optionAtext, R.id.optionBtext, R.id.optionCtext, R.id.optionDtext };

	private QuizSteps() {
	}

	static ExternalDbOpenHelper bank() {
		// A new helper on each call, so every read sees what the screens have already saved.
		return new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), DB_NAME);
	}

	static QuizActivity test(int first, int quest) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
				.putExtra("first", first).putExtra("quest", quest);
		return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
	}

	/** Takes TEST-1 in 125 seconds, the first answer wrong and the rest right; returns the scoreboard's intent. */
	static Intent firstTestWithOneWrong() {
		QuizActivity quiz = test(1, 20);
		// Advances the clock 125 seconds, which the scoreboard shows as 02:05.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
		pick(quiz, (rightOption(quiz) + 1) % 4);
		next(quiz);
		return answerAll(quiz);
	}

	/** Marks the questions with these sno as favourites, as the quiz toggle does. */
	static void markFavourites(int... snos) {
		ExternalDbOpenHelper db = bank();
		// As in the helper tests, the bank is read before any flag is written.
		db.getAllQuestions();
		for (int sno : snos) {
			db.updateFavCount(sno, 1);
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The index, 0 to 3, of the option whose text is the answer of the question shown. */
	static int rightOption(Activity activity) {
		String shown = text(activity, R.id.question);
		// Takes the last word of the question text as the sno, e.g. 21 from "1Q) Sample question
		// 21".
		int sno = Integer.parseInt(shown.substring(shown.lastIndexOf(' ') + 1));
		ExternalDbOpenHelper db = bank();
		// sno 21 is at index 20.
		Question q = db.getAllQuestions().get(sno - 1);
		db.close();
		String[] options = { q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD() };
		for (int i = 0; i < 4; i++) {
			// The answer must equal one option's text exactly, or this throws.
			if (options[i].equals(q.getANSWER())) {
				return i;
			}
		}
		throw new AssertionError("no option is the answer of " + shown);
	}

	static void pick(Activity activity, int option) {
		activity.findViewById(ROWS[option]).performClick();
	}

	static void next(Activity activity) {
		activity.findViewById(R.id.next).performClick();
	}

	/** Answers each question right until the screen opens the next one, and returns that. */
	static Intent answerAll(Activity activity) {
		// Stops only once the screen finishes, so every right pick plus Next must move on.
		while (!activity.isFinishing()) {
			pick(activity, rightOption(activity));
			next(activity);
		}
		// Null when the screen started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the scoreboard from a quiz's intent, then its review list. */
	static QuizResultScrollview review(Intent quizEnd) {
		Result result = Robolectric.buildActivity(Result.class, quizEnd).setup().get();
		result.findViewById(R.id.button).performClick();
		Intent review = shadowOf(result).getNextStartedActivity();
		return Robolectric.buildActivity(QuizResultScrollview.class, review).setup().get();
	}

	@SuppressWarnings("unchecked")
	static ArrayList<Quizresult> results(Intent intent) {
		// The quiz and scoreboard pass the results under "listInfo"; the key is case-sensitive.
		return (ArrayList<Quizresult>) intent.getSerializableExtra("listInfo");
	}

	static List<Integer> quizIds(List<Quizresult> results) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Quizresult r : results) {
			ids.add(r.getQuizid());
		}
		return ids;
	}
}
