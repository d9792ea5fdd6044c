/*
 * Builds a scrolling review of a finished quiz. It loads every question from the bundled SQLite
 * database, then inflates one row per question id passed in, showing the question, its four
 * options, the answer and the explanation. The Intent's "key" picks how many rows to build. The id
 * list and the optional Quizresult list are both read at the same position i, so their entries
 * must line up. When results are present, each row marks the right option and, for a missed
 * question, the option that was picked.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {
	ArrayList<Integer> quizlistid;
	private int position;
	/**
	 * File name handed to ExternalDbOpenHelper, whose question list is indexed by the ids received
	 * below.
	 */
	private static final String DB_NAME = "anesthesialogytopshah.sqlite";
	List<Question> quesList;
	Question currentQ;
	ArrayList<Quizresult> list;
	ArrayList<Quizresult> quizlistinfo;
	LinearLayout mainLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_result);

		ImageButton back = (ImageButton)findViewById(R.id.imageButton5);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent back = new Intent(ResultActivity.this, MainActivity.class);
				startActivity(back);
			}
		});
		position = getIntent().getExtras().getInt("key");
		quizlistinfo = (ArrayList<Quizresult>)this.getIntent().getSerializableExtra("listinfo");
		quizlistid = (ArrayList<Integer>)this.getIntent().getSerializableExtra("quizlistids");
		// All questions are loaded once here, so each row can look up its question by index
		// without querying again.
		quesList = (new ExternalDbOpenHelper(this, DB_NAME)).getAllQuestions();
		mainLayout = (LinearLayout) findViewById(R.id.result_layout);
		LayoutInflater mInflater = (LayoutInflater)this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The key sets the row count: 3 gives 25, 4 gives 40, 5 gives 60, 6 gives 120 and 7 gives
		// 180. Any other value builds no rows. quizlistid needs at least that many ids, or get
		// throws.
		switch (position) {
		case 3:
			
			for(int i =0; i <25; i++)
		    	ResultDisplay(mInflater, quizlistid.get(i),i);
		   break;
		case 4:
			
			for(int i =0; i <40; i++)
		    	ResultDisplay(mInflater,quizlistid.get(i),i);
		    break;
		case 5:
			
			
			for(int i =0; i <60; i++)
		    	ResultDisplay(mInflater,quizlistid.get(i),i);
		    break;
		case 6:
			
			for(int i =0; i <120; i++)
		    	ResultDisplay(mInflater,quizlistid.get(i),i);
			break;
		case 7:
			
			for(int i =0; i <180; i++)
		    	ResultDisplay(mInflater, quizlistid.get(i),i);
			break;
			}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Builds one review row for the question at index in quesList, numbers it i+1 on screen,
	 * matches it to the i-th Quizresult, and appends it to mainLayout.
	 */
	private void ResultDisplay( LayoutInflater mInflater, int index,int i) {
		 currentQ = quesList.get(index);
		  // The row is inflated without a parent and added by hand at the end, so rows appear in
		  // call order.
		  View v = mInflater.inflate(R.layout.result_items, null, false);
		  TextView textViewQuestion = (TextView) v.findViewById(R.id.Question1);
		  TextView textViewOptieA = (TextView) v.findViewById(R.id.optionA);
		    TextView textViewOptieB = (TextView) v.findViewById(R.id.optionB);
		    TextView textViewOptieC = (TextView) v.findViewById(R.id.optionC);
		    TextView textViewOptieD = (TextView) v.findViewById(R.id.optionD);
		    TextView textViewans = (TextView) v.findViewById(R.id.answer);
		    TextView textViewexp = (TextView) v.findViewById(R.id.explanation);
		    TextView textViewv = (TextView) v.findViewById(R.id.tetview8);
		    
		    ImageView imagea = (ImageView) v.findViewById(R.id.imageviewA);
		    ImageView imageb = (ImageView) v.findViewById(R.id.imageviewB);
		    ImageView imagec = (ImageView) v.findViewById(R.id.imageviewC);
		    ImageView imaged = (ImageView) v.findViewById(R.id.imageviewD);
		    // All four markers start hidden, so only the options chosen below show an icon.
		    imagea.setVisibility(View.GONE);
		    
		    imageb.setVisibility(View.GONE);
		    imagec.setVisibility(View.GONE);
		    imaged.setVisibility(View.GONE);
		   
		    if(quizlistinfo != null) {
		    	// Option codes run from 0 to 3 for A to D. A value outside that range leaves every
		    	// marker hidden.
		    	int correctAnswerOption = quizlistinfo.get(i).getCorrectoption();
		    
		    switch (correctAnswerOption) {
			case 0:
				imagea.setVisibility(View.VISIBLE);
				imagea.setImageResource(R.drawable.right);
				break;
			case 1:
				imageb.setVisibility(View.VISIBLE);
				imageb.setImageResource(R.drawable.right);
				break;
			case 2:
				imagec.setVisibility(View.VISIBLE);
				imagec.setImageResource(R.drawable.right);
				break;
			case 3:
				imaged.setVisibility(View.VISIBLE);
				imaged.setImageResource(R.drawable.right);
				break;
			}
		    // The picked option is marked only when the answer was wrong. For example, correct 2
		    // and wrong 0 puts the right icon on C and the wrong icon on A. If both codes were
		    // equal, the wrong icon would replace the right one on the same image.
		    if(!quizlistinfo.get(i).getIsCorrectAnswer()) {
		    int wrongAnswerOption =quizlistinfo.get(i).getWrongOption();
		    
		    switch (wrongAnswerOption) {
			case 0:
				imagea.setVisibility(View.VISIBLE);
				imagea.setImageResource(R.drawable.wrong);
				break;
			case 1:
				imageb.setVisibility(View.VISIBLE);
				imageb.setImageResource(R.drawable.wrong);
				break;
			case 2:
				imagec.setVisibility(View.VISIBLE);
				imagec.setImageResource(R.drawable.wrong);
				break;
			case 3:
				imaged.setVisibility(View.VISIBLE);
				imaged.setImageResource(R.drawable.wrong);
				break;
			}
		    }
		    }
		    
		   
		    textViewQuestion.setTextColor(Color.BLACK);
		    textViewOptieA.setTextColor(Color.BLUE);
		    textViewOptieB.setTextColor(Color.BLUE);
		    textViewOptieC.setTextColor(Color.BLUE);
		    textViewOptieD.setTextColor(Color.BLUE);
		    textViewans.setTextColor(Color.BLACK);
		    textViewexp.setTextColor(Color.BLUE);
		    // With i = 0 the label reads "Question::  1)" followed by the question text.
		    textViewQuestion.setText("Question:: "+" "+(i+1)+")"+"  "+currentQ.getQUESTION());
		    textViewOptieA.setText("A)"+"  "+currentQ.getOPTA());
		    textViewOptieB.setText("B)"+"  "+currentQ.getOPTB());
		    textViewOptieC.setText("C)"+"  "+currentQ.getOPTC());
		    textViewOptieD.setText("D)"+"  "+currentQ.getOPTD());
		    textViewans.setText("Answer:: "+" "+currentQ.getANSWER());
		    textViewexp.setText("Explanation:: "+" "+currentQ.getEXPLANATION());
		    textViewv.setText("");
		    mainLayout.addView(v);
	}
}
