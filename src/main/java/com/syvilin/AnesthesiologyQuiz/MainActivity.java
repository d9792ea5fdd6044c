package com.syvilin.AnesthesiologyQuiz;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.database.ExternalDbOpenHelper;

/**
 * Home screen: opens the question bank, refreshes the favourites count in Utils and lists the
 * quiz sets.
 */
public class MainActivity extends Activity {
	/**
	 * QuizSteps and the helper tests use this same file name.
	 */
	private static final String DB_NAME = "anesthesialogytopshah.sqlite";
	ExternalDbOpenHelper db;
	RecyclerView mRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		db = new ExternalDbOpenHelper(this, DB_NAME);
		// The list is dropped; the call runs only to refresh the favourites count in Utils before
		// the set list is built.
		db.getFAVAllQuestions();
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		mRecyclerView.setAdapter(new MyRecyclerViewAdapter(this,
				getResources().getStringArray(R.array.quiz_sets)));
	}
}
