/*
 * Gives the app an SQLite database that ships as an asset, copies it into the app's database
 * folder on first use, and serves quiz questions and favourite flags from it. The constructor
 * stores the folder and file name in static fields and calls openDataBase. openDataBase calls
 * createDataBase, which tests for the file with checkDataBase and, when the file is absent, lets
 * the helper create an empty one that copyDataBase then overwrites. The question queries replace
 * the shared database field with the helper's own handle, and both update methods write through
 * whatever that field holds.
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syvilin.AnesthesiologyQuiz.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ExternalDbOpenHelper extends SQLiteOpenHelper {

	/**
	 * Static, so every instance uses the path and name set by the most recently built helper. The
	 * trailing slash lets DB_NAME be appended directly.
	 */
	public static String DB_PATH;
	public static String DB_NAME;
	/**
	 * The handle that queries and updates go through. openDataBase opens it read-write, and
	 * getAllQuestions, getFAVAllQuestions and testInsert later replace it with the helper's own
	 * handle.
	 */
	public SQLiteDatabase database;
	public final Context context;

	private static final String TABLE_NAME = "quiz";
	// Quiz table columns
	private static final String SNO = "sno";
	private static final String QUESTION = "question";
	private static final String OPTION_A = "option A";
	private static final String OPTION_B = "option B";
	private static final String OPTION_C = "option C";
	private static final String OPTION_D = "option D";
	private static final String ANSWER = "Answer";
	private static final String EXPLANATION = "Explanation";

	private static final String FAV_TABLE = "FAV";
	// Favourites table columns
	private static final String FAVID = "favsno";
	private static final String ISFAVOURITE = "Explanation";

	private static final String  ISFAV = "isfav";

	private static final String CREATE_FAV_TABLE = "CREATE TABLE "
			+ FAV_TABLE + "(" + FAVID + " INTEGER PRIMARY KEY,"
			+ ISFAV + " INTEGER" + ")";

	public ExternalDbOpenHelper(Context context, String name) {
		// The helper compares version 4 with the version stored in the file to decide whether
		// onUpgrade runs.
		super(context, name, null, 4);
		this.context = context;
		DB_PATH = context.getDatabasePath(name).getParent() + "/";
		DB_NAME = name;
		// Opening here means the asset copy happens during construction, so a failed copy throws
		// an Error out of the constructor.
		openDataBase();
	}

	public SQLiteDatabase getDb()
	{
		return this.database;

	}

	/**
	 * Empty, because the tables come from the asset file that copyDataBase copies in.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public void createDataBase() {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			//By calling this method and empty database will be created into the default system path
			//of your application so we are going to be able to overwrite that database with our database.
			this.getReadableDatabase();
			try {
				copyDataBase();
			}
			catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				// An Error is unchecked, so neither openDataBase nor the constructor declares it.
				throw new Error("Error copying database!");
			}
		} else {
			Log.i(this.getClass().toString(), "Database already exists");
		}
	}

	/**
	 * Tests for the file by opening it read-only. A failed open throws an
	 * android.database.SQLException subclass, which is caught and gives false. A successful open
	 * is closed again at once.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDb = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLException e) {
			Log.e(this.getClass().toString(), "Error while checking db");
		}
		if (checkDb != null) {
			checkDb.close();
		}
		return checkDb != null;
	}


	private void copyDataBase() throws IOException {
		//Open your local db as the input stream
		InputStream myInput = this.context.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop, and only the bytes actually read
		// are written. A 2,500-byte asset, for example, goes across as 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.close();
		myInput.close();
	}


	/**
	 * Works only while database is null; later calls return the cached handle without checking the
	 * file again.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		if (database == null)
		{
			createDataBase();
			database=SQLiteDatabase.openDatabase(myPath , null, SQLiteDatabase.OPEN_READWRITE);

		}
		return database;
	}

	/**
	 * Closes the handle opened by openDataBase first, then any handle the helper itself holds.
	 */
	@Override
	public synchronized void close() {
		if (database != null)
		{
			database.close();

		}
		super.close();

	}
	public void testInsert() {
		database = getReadableDatabase();
		database.rawQuery("SELECT  * FROM FAV",null).close();
	}

	public List<Question> getAllQuestions()
	{
		List<Question> quesList = new ArrayList<Question>();
		database = getReadableDatabase();

		String selectQuery = "SELECT  * FROM quiz";


		// SELECT * is read by position, so this depends on the table's column order: 0 sno, 1
		// question, 2 to 5 options A to D, 6 answer, 7 explanation, 8 isfav.
		Cursor cursor = database.rawQuery(selectQuery, null);
		// moveToFirst is false for an empty table, so the method then returns an empty list.
		if (cursor.moveToFirst())
		{

			do {
				Question quest = new Question();
				quest.setID(cursor.getInt(0));
				quest.setQUESTION(cursor.getString(1));
				quest.setANSWER(cursor.getString(6));
				quest.setOPTA(cursor.getString(2));
				quest.setOPTB(cursor.getString(3));
				quest.setOPTC(cursor.getString(4));
				quest.setOPTD(cursor.getString(5));
				quest.setEXPLANATION(cursor.getString(7));
				quest.setIsFav(cursor.getString(8));
				quesList.add(quest);
			} while (cursor.moveToNext());


		}
		cursor.close();
		return quesList;
	}

	public boolean updateUnFavCount(int rowIndex,int newvalue)
	{
		ContentValues args = new ContentValues();
		args.put(ISFAV, newvalue);

		// Matches on sno, not on a list position, and returns true when at least one row changed.
		return database.update("quiz", args, SNO + " = " + rowIndex, null) > 0;
	}

	public List<Question> getFAVAllQuestions()
	{
		List<Question> quesList = new ArrayList<Question>();
		database = getReadableDatabase();
		// Selects only questions whose isfav is 1, the flag set through updateUnFavCount or
		// updateFavCount.
		String selectQuery= "SELECT  * FROM quiz where isfav"+" = "+"1";
		Cursor cursor = database.rawQuery(selectQuery, null);
		// The count is published before the rows are read. MyRecyclerViewAdapter reads it through
		// Utils.getNoOFav, so that value is only as current as the last call to this method.
		Utils.setNoOFav(cursor.getCount());
		if (cursor.moveToFirst())
		{

			do {
				Question quest = new Question();
				quest.setID(cursor.getInt(0));
				quest.setQUESTION(cursor.getString(1));
				quest.setANSWER(cursor.getString(6));
				quest.setOPTA(cursor.getString(2));
				quest.setOPTB(cursor.getString(3));
				quest.setOPTC(cursor.getString(4));
				quest.setOPTD(cursor.getString(5));
				quest.setEXPLANATION(cursor.getString(7));
				quest.setIsFav(cursor.getString(8));
				quesList.add(quest);
			} while (cursor.moveToNext());


		}
		cursor.close();

		return quesList;
	}

	public int rowcount()
	{
		int row=0;
		// Counts rows through the cursor without reading any column.
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM quiz";
		Cursor cursor = db.rawQuery(selectQuery, null);
		row=cursor.getCount();
		cursor.close();
		return row;
	}

	/**
	 * Adds isfav with default 0, so every existing question starts unmarked.
	 * setTransactionSuccessful has to come before endTransaction, or the change is rolled back.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.beginTransaction();
		db.execSQL("ALTER TABLE quiz "
              + " ADD COLUMN isfav INTEGER DEFAULT 0");
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void addFav(int quizid,int value) {

		// A handle of its own: closing the helper's shared handle would leave the database field
		// of getAllQuestions and getFAVAllQuestions closed for the updates.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

		ContentValues values = new ContentValues();
		values.put(ISFAV,value);
		// favsno takes the quiz id, and the row id that insert returns is discarded.
		values.put(FAVID,quizid);
		// Inserting Row
		db.insert(FAV_TABLE, null, values);
		db.close(); // Closing database connection
	}

	public boolean updateFavCount(int rowIndex,int newvalue)
	{
		ContentValues args = new ContentValues();
		args.put(ISFAV, newvalue);
		// Same statement as updateUnFavCount. The value passed decides whether the row with this
		// sno counts as a favourite.
		return database.update("quiz", args, SNO + " = " + rowIndex, null) > 0;
	}

}
