/*
 * Checks under Robolectric how ExternalDbOpenHelper prepares the question bank file and stores
 * favourites. One test starts with no database and reads the full bank. It then marks two
 * questions and reopens the file with a fresh helper, to see that the flags persisted and that the
 * count in Utils changed. The other test first writes an older three-row quiz table at version 3.
 * It checks that the helper upgrades that table and that a later open keeps the old rows and a
 * flag set after the upgrade.
 */
package com.example.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syvilin.AnesthesiologyQuiz.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {
	private static final String DB_NAME = "anesthesialogytopshah.sqlite";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartCopiesTheBankAndFavouritesLast() {
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(context, DB_NAME);
		List<Question> questions = db.getAllQuestions();
		// 1017 is the row count the copied bank is expected to hold on a first start.
		assertEquals(1017, questions.size());
		Question first = questions.get(0);
		assertEquals(1, first.getID());
		assertEquals("Sample question 1", first.getQUESTION());
		// The answer is stored as option text, and for the first sample row it equals option C.
		assertEquals(first.getOPTC(), first.getANSWER());
		assertEquals("0", first.getIsFav());

		// addFav closes only its own handle, so the favourite flags still save afterwards.
		db.addFav(12, 1);
		db.updateFavCount(12, 1);
		db.updateFavCount(900, 1);
		// getFAVAllQuestions also refreshes the count that Utils.getNoOFav returns, which is
		// checked next.
		assertEquals(2, db.getFAVAllQuestions().size());
		assertEquals(2, Utils.getNoOFav());

		// A new helper reads the same file, so the flags must have been saved. The list is
		// expected with 12 first and 900 second.
		List<Question> favourites = new ExternalDbOpenHelper(context, DB_NAME).getFAVAllQuestions();
		assertEquals(2, favourites.size());
		assertEquals(12, favourites.get(0).getID());
		assertEquals(900, favourites.get(1).getID());
	}

	@Test
	public void anOlderBankIsUpgradedAndKeepsItsFavourites() {
		File file = context.getDatabasePath(DB_NAME);
		file.getParentFile().mkdirs();
		// Writes the older layout straight to the path the helper opens, before any helper exists.
		// The helper therefore finds an existing file at version 3 rather than a missing one.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE quiz (sno INTEGER PRIMARY KEY, question TEXT, \"option A\" TEXT, "
				+ "\"option B\" TEXT, \"option C\" TEXT, \"option D\" TEXT, Answer TEXT, Explanation TEXT)");
		for (int sno = 1; sno <= 3; sno++) {
			old.execSQL("INSERT INTO quiz VALUES (?, ?, 'a', 'b', 'c', 'd', 'b', 'why')",
					new Object[] { sno, "Old question " + sno });
		}
		old.setVersion(3);
		old.close();

		ExternalDbOpenHelper db = new ExternalDbOpenHelper(context, DB_NAME);
		List<Question> questions = db.getAllQuestions();
		assertEquals(3, questions.size());
		// Old rows get a favourite flag of "0" even though the old table has no such column.
		assertEquals("0", questions.get(1).getIsFav());
		db.updateFavCount(2, 1);

		// Reopening must not replace the upgraded file with the full bank. Only the one flagged
		// old row is a favourite, and it keeps its old text.
		List<Question> favourites = new ExternalDbOpenHelper(context, DB_NAME).getFAVAllQuestions();
		assertEquals(1, favourites.size());
		assertEquals("Old question 2", favourites.get(0).getQUESTION());
	}
}
