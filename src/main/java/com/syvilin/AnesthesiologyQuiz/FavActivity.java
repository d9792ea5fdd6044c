/*
 * Runs a quiz over the questions marked as favourites, loaded once in onCreate from a bundled
 * SQLite database and started at a random index. Each question shows four option rows and a hidden
 * rationale row. Tapping a row sets optionPosition and colours that row by comparing its text with
 * the answer. Next records a Quizresult, advances qid, qno, dqno and dno together, and calls
 * selectQuiz, which shows the next favourite or, once dqno reaches the chapter's end value, opens
 * Result with the collected list. The toggle un-marks or re-marks the current question in the
 * database and shifts the shared favourite count in Utils and the counters.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Handles only the Next and rationale buttons in its own onClick; the option rows and the
 * favourite toggle use anonymous listeners set up in onCreate.
 */
public class FavActivity extends Activity implements View.OnClickListener{
RadioGroup grp;
RadioButton rda,rdb,rdc,rdd;
private TextView Quesnum;
TextView txtres;
ImageButton butans,butNext;
ArrayList<Integer> al;
List<Question> quesList;
/**
 * score counts correct answers in this session; qid is the index into quesList of the question on
 * screen and may grow past the list size, which selectQuiz folds back with a modulo.
 */
int score=0,qid=0;
Question currentQ;
TextView  txtQuestion,txtoptA,txtoptB,txtoptC,txtoptD,txtoptE,txtans;
RelativeLayout optionA,optionB,optionC,optionD,optionE,optionF;
ImageView optA,optB,optC,optD;
/**
 * qno is the question number shown to the user, both in the "qno/total" counter and as the prefix
 * of the question text.
 */
private int maxscore=0,qno=1;
ImageButton b;
Chronometer stopWatch;  
/**
 * elapsedMillis is refreshed only when an option row is tapped, so the time sent to Result is the
 * value at the last tap, not at the moment the quiz ends.
 */
long startTime,elapsedMillis,countUp;
int seconds,minutes;
Dialog dialog;
private Timer timer = new Timer();
/**
 * position is the chapter selector read from the launching Intent; toastStatus counts consecutive
 * Next presses without a selection; maxqusnumchap is the favourite count minus the chapter's dqno
 * offset.
 */
int position,adsHasToShow=0,toastStatus, maxqusnumchap ;
/**
 * Selected option index: 0..3 for A..D, 4 before any tap and 5 after each advance, so getSelection
 * treats both of the last two as no selection.
 */
private int optionPosition=4;
ExternalDbOpenHelper db;
private static final String DB_NAME = "anesthesialogytopshah.sqlite";
 private int maxqusnum;

/**
 * Every chapter start is 0 and feeds only qid in onCreate, where RandomInteger replaces it
 * straight afterwards.
 */
private int chapter1quizstart=0,chapter2quizstart=0,chapter3quizstart =0,
			  chapter4quizstart=0,chapter5quizstart=0,chapter6quizstart=0,
			  chapter7quizstart=0,chapter8quizstart=0,chapter9quizstart=0,
			  chapter10quizstart=0,chapter11quizstart=0,chapter12quizstart=0,
			  chapter13quizstart=0,chapter14quizstart=0,chapter15quizstart=0,
			  chapter16quizstart=0,chapter17quizstart=0,chapter18quizstart=0,
			  chapter19quizstart=0,chapter20quizstart=0,chapter21quizstart=0,
			  chapter22quizstart=0, chapter23quizstart=0,chapter24quizstart=0,
			  chapter25quizstart=0;
	/**
	 * End values compared against dqno in selectQuiz; chapter25quizend reads the favourite count
	 * once, when the activity object is constructed, so later toggles do not change it.
	 */
	private int chapter1quizend=20,chapter2quizend=40,chapter3quizend=60,
				chapter4quizend=80,chapter5quizend=100,chapter6quizend=120,
				chapter7quizend=140,chapter8quizend=160,chapter9quizend=180,
				chapter10quizend=200,chapter11quizend=240,chapter12quizend=280,
				chapter13quizend=320,chapter14quizend=360, chapter15quizend=400,
				chapter16quizend=440,chapter17quizend=480,chapter18quizend=520,
				chapter19quizend=560,chapter20quizend=600,chapter21quizend=700,
				chapter22quizend=800,chapter23quizend=900, chapter24quizend=1017,
				chapter25quizend=Utils.getNoOFav();
ListView listview;
InterstitialAd mInterstitialAd;
ArrayList<ListitemDetails> finalOptions;
 ListitemDetails listitem;
 ArrayList<Quizresult> list;
 ArrayList options;
 Random  randomGenerator;
 /**
  * dno counts answered questions and becomes the Quizresult number; dqno is the chapter progress
  * counter, started at the chapter offset and compared with the end value.
  */
 int dno,dqno=0;
 int[] image={R.drawable.option1,R.drawable.option2,R.drawable.option3,R.drawable.option4,R.drawable.ic_launcher,
		 R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,
		 R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,
		 R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,
		 R.drawable.ic_launcher};
 String color = "#ffffff";
 
 /**
  * Tracks whether the current question is still a favourite; setQuestionView sets it to true for
  * each new question.
  */
 private boolean  isFav=false;
 ImageView favToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        this.getActionBar().hide();
 
        
        // The closed listener requests a fresh ad, so after each interstitial is dismissed another
        // one starts loading for the next show point in onClick.
        mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
				
        
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		favToggle=(ImageView)findViewById(R.id.test);
	
		 // The toggle starts "on" because every question loaded here comes from the favourites
		 // list.
		 favToggle.setBackgroundResource(R.drawable.togglon);
		 
		b = (ImageButton) findViewById(R.id.imageView1);
				
		b.setOnClickListener(this);
		stopWatch=(Chronometer)findViewById(R.id.chrono);
		stopWatch.setTextSize(30);
		stopWatch.setTextColor(Color.parseColor("#48A21D"));
		startTime=SystemClock.elapsedRealtime();
		stopWatch.start(); 
	list=new ArrayList<Quizresult>();
	al=new ArrayList<Integer>(); 
	      // getInt returns 0 when the "first" key is absent, which runs the same chapter as
	      // position 1.
	      position=getIntent().getExtras().getInt("first");
	      // Snapshot of the favourite count, used only to derive maxqusnumchap in the switch
	      // below.
	      maxqusnum=Utils.getNoOFav();
		// For positions 1 to 24, qno is dqno + 1 so the counter starts at the chapter's first
		// number; e.g. position 3 gives qno 41 and dqno 40 against an end of 60, that is 20
		// questions numbered 41 to 60.
		switch (position) {
		case 0:

			qid = chapter1quizstart;

			break;
		case 1:

			qid = chapter1quizstart;
			qno=1;
			dqno=0;
			maxqusnumchap=maxqusnum-dqno;
			
			break;

		case 2:

			qid = chapter2quizstart;
			qno=21;
			dqno=20;
			maxqusnumchap=maxqusnum-dqno;
		
			break;

		case 3:

			qid = chapter3quizstart;
			qno=41;
			dqno=40;
			maxqusnumchap=maxqusnum-dqno;
			
			break;

		case 4:

			qid = chapter4quizstart;
			qno=61;
			dqno=60;
			maxqusnumchap=maxqusnum-dqno;
			
			break;

		case 5:

			qid = chapter5quizstart;
			qno=81;
			dqno=80;
			maxqusnumchap=maxqusnum-dqno;
		
			break;

		case 6:

			qid = chapter6quizstart;
			qno=101;
			dqno=100;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 7:

			qid = chapter7quizstart;
			qno=121;
			dqno=120;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 8:

			qid = chapter8quizstart;
			qno=141;
			dqno=140;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 9:

			qid = chapter9quizstart;
			qno=161;
			dqno=160;
			maxqusnumchap=maxqusnum-dqno;
			
			break;
			
		case 10:

			qid = chapter10quizstart;
			qno=181;
			dqno=180;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 11:

			qid = chapter11quizstart;
			qno=201;
			dqno=200;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 12:

			qid = chapter12quizstart;
			qno=241;
			dqno=240;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 13:

			qid = chapter13quizstart;
			qno=281;
			dqno=280;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 14:

			qid = chapter14quizstart;
			qno=321;
			dqno=320;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 15:

			qid = chapter15quizstart;
			qno=361;
			dqno=360;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 16:

			qid = chapter16quizstart;
			qno=401;
			dqno=400;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 17:

			qid = chapter17quizstart;
			qno=441;
			dqno=440;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 18:

			qid = chapter18quizstart;
			qno=481;
			dqno=480;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 19:

			qid = chapter19quizstart;
			qno=521;
			dqno=520;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 20:

			qid = chapter20quizstart;
			qno=561;
			dqno=560;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 21:

			qid = chapter21quizstart;
			qno=601;
			dqno=600;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 22:

			qid = chapter22quizstart;
			qno=701;
			dqno=700;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
	
		case 23:

			qid = chapter23quizstart;
			qno=801;
			dqno=800;
			maxqusnumchap=maxqusnum-dqno;
		
			break;

		case 24:

			qid = chapter24quizstart;
			qno=901;
			dqno=900;
			maxqusnumchap=maxqusnum-dqno;
		
			break;
			
		case 25:

			// Position 25 keeps qno 1 and dqno 0, so selectQuiz later runs it until dqno reaches
			// the favourite count read at that time.
			qid = chapter24quizstart;
			
		
			break;

		default:
			break;
		}
	db = new ExternalDbOpenHelper(this, DB_NAME);
	// The list is read once here; toggling a favourite later updates the database but not this
	// list.
	quesList = db.getFAVAllQuestions();
	

	// Must run before the get below, because it sets the qid used as the first index.
	RandomInteger();
	
		if(quesList.size() > 0)
		{
			// Relies on qid being below the list size, which holds when the count in Utils does
			// not exceed the number of rows returned.
			currentQ = quesList.get(qid);
		}
        txtQuestion=(TextView)findViewById(R.id.question);
        txtoptA=(TextView)findViewById(R.id.optionAtext);
        txtoptB=(TextView)findViewById(R.id.optionBtext);
        txtoptC=(TextView)findViewById(R.id.optionCtext);
        txtoptD=(TextView)findViewById(R.id.optionDtext);
        txtoptE=(TextView)findViewById(R.id.optionEtext);
            
        optA=(ImageView)findViewById(R.id.optionA);
        optB=(ImageView)findViewById(R.id.optionB);
        optC=(ImageView)findViewById(R.id.optionC);
        optD=(ImageView)findViewById(R.id.optionD);
        
        butNext=(ImageButton)findViewById(R.id.next);
        butans=(ImageButton)findViewById(R.id.back);
        butans.setVisibility(View.VISIBLE);
        txtans=(TextView)findViewById(R.id.correctans);
       
        Quesnum=(TextView)findViewById(R.id.quesno);
       
        // The denominator is the favourite count in Utils, so it changes right after a toggle;
        // e.g. un-marking with 10 favourites makes the next Next press show "x/9".
        Quesnum.setText(qno +"/"+Utils.getNoOFav());
        Quesnum.setTextColor(Color.parseColor("#48A21D"));
        if(this.currentQ != null)
		{
			setQuestionView();
		}
        
    butans.setOnClickListener(this);
    butNext.setOnClickListener(this);

    optionA=(RelativeLayout)findViewById(R.id.layoutoptionA);
    optionB=(RelativeLayout)findViewById(R.id.layoutoptionB);
    optionC=(RelativeLayout)findViewById(R.id.layoutoptionC);
    optionD=(RelativeLayout)findViewById(R.id.layoutoptionD);
    optionE=(RelativeLayout)findViewById(R.id.layoutoptionE);
    optionF=(RelativeLayout)findViewById(R.id.layoutoptionF);
    
    // The rationale row stays hidden until the rationale button in onClick shows it.
    optionE.setVisibility(View.GONE);
    

	// Row handlers read options, which setQuestionView fills only when currentQ is set, so the
	// null check before the lookup keeps options from being read while still null.
	optionA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionPosition = 0;

				optionE.setVisibility(View.GONE);

				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptA.setTypeface(Typeface.DEFAULT_BOLD);
				showElapsedTime();
				
				

				if (FavActivity.this.currentQ != null) {
					// Index 0 of options holds option A's text, so this is a case-insensitive text
					// match; e.g. an answer "Propofol" matches an option "propofol".
					if (currentQ.getANSWER().equalsIgnoreCase(
							options.get(optionPosition).toString())) {

						optionA.setBackgroundColor(getResources().getColor(
								R.color.action_bar));
						optB.setBackgroundResource(R.drawable.radioyes);
						optC.setBackgroundResource(R.drawable.radioyes);
						optD.setBackgroundResource(R.drawable.radioyes);
						optA.setBackgroundResource(R.drawable.radioyes);
						
					} else {
						// A wrong tap marks only the tapped row red with a "no" radio; the correct
						// row is not highlighted here.
						optionA.setBackgroundColor(getResources().getColor(
								R.color.red));
						optB.setBackgroundResource(R.drawable.radioyes);
						optC.setBackgroundResource(R.drawable.radioyes);
						optD.setBackgroundResource(R.drawable.radioyes);
						optA.setBackgroundResource(R.drawable.radiono);
						
					}
				}

				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
			}
		});
		
		// toggles the favourite flag of the current question
		favToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Un-marking steps qno and dqno back by one so the un-marked question does not
				// count toward the chapter end; re-marking undoes that step.
				if (isFav) {

					favToggle.setBackgroundResource(R.drawable.toggloff);
					qno--;
					dqno--;
					// Writes the flag for this question's database id straight away, while
					// quesList keeps the row until the activity is recreated.
					db.updateUnFavCount(currentQ.getID(), 0);
					// The shared count drives the counter text and the end for position 25; e.g.
					// 10 favourites at dqno 2: un-marking gives dqno 1 and a count of 9, so the
					// quiz ends when dqno reaches 9.
					Utils.setNoOFav(Utils.getNoOFav()-1);
					isFav = false;

				} else if (isFav == false) {

					favToggle.setBackgroundResource(R.drawable.togglon);
					// Marking again stores 1 for this question and undoes the steps of un-marking.
					qno++;
					dqno++;
					db.updateFavCount(currentQ.getID(), 1);
					Utils.setNoOFav(Utils.getNoOFav()+1);
					isFav = true;

				}
				Log.d("test", String.valueOf(favToggle));

			}
		});

// Same flow as option A for index 1, with the null check folded into each condition.
optionB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				optionPosition=1;	
				showElapsedTime();

                  
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
              	optionC.setBackgroundResource(R.drawable.optionbtn);
				   optionD.setBackgroundResource(R.drawable.optionbtn);
				txtoptB.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null && currentQ.getANSWER().equalsIgnoreCase( options.get(optionPosition).toString()))
				{
					
					optionB.setBackgroundColor(getResources().getColor(R.color.action_bar));
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					
				}
				else if(currentQ != null)
				{
					optionB.setBackgroundColor(getResources().getColor(R.color.red));
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radiono);
					
				}
				
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
				
			
		}
	});

	// Same flow for option C at index 2.
	optionC.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				optionPosition=2;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				 optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptC.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null && currentQ.getANSWER().equalsIgnoreCase( options.get(optionPosition).toString()))
				{
					optionC.setBackgroundColor(getResources().getColor(R.color.action_bar));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					
				}
				else if(currentQ != null)
				{
					optionC.setBackgroundColor(getResources().getColor(R.color.red));
					
					
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radiono);
					optD.setBackgroundResource(R.drawable.radioyes);
					
				}
				
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
				
			}
		});
    
    // Same flow for option D at index 3.
    optionD.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				optionPosition=3;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				 optionC.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptD.setTypeface(Typeface.DEFAULT_BOLD);
				if(currentQ != null && currentQ.getANSWER().equalsIgnoreCase( options.get(optionPosition).toString()))
				{
					
					optionD.setBackgroundColor(getResources().getColor(R.color.action_bar));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					
				}
				else if(currentQ != null)
				{
					optionD.setBackgroundColor(getResources().getColor(R.color.red));
					
					
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radiono);
					
				}
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				
			}
		});
    
	}

	// picks a random starting question among the favourites
	private void RandomInteger() {

		// Called after the chapter switch in onCreate, so its result replaces the qid that the
		// switch set.
		randomGenerator = new Random();

		 // With 5 favourites it returns 0..4, so any favourite can be the start. With 0 or 1
		 // favourite, qid is 0.
		 qid=(Utils.getNoOFav()>1)?randomGenerator.nextInt(Utils.getNoOFav()):0;

	}
	
	
	
	/**
	 * Called from each option tap; it stores the elapsed time and the derived seconds and minutes
	 * in fields.
	 */
	public  void showElapsedTime() {
		  
	// getBase returns the chronometer's reference time, so the difference is milliseconds since
	// that base.
	elapsedMillis=(SystemClock.elapsedRealtime()-stopWatch.getBase());
	// The cast binds before the division, so the long difference is narrowed to int first; e.g.
	// elapsedMillis 7680000 gives seconds (7680000 - 7560000) / 1000 = 120 and minutes (7680000 -
	// 7200000) / 60000 = 8.
	seconds = (int) ( elapsedMillis-7200000-360000) / 1000;
	minutes=(int) (elapsedMillis-7200000)/60000;
			
	}
		
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		// cancel ends the Timer's background thread before the activity goes away.
		timer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) { 
		// A new result object is built on every click, but it is stored only when Next finds a
		// selection.
		Quizresult quizresult=new Quizresult();
		quizresult.setQuizid(qid);
	   
        switch (view.getId()) { 
		case R.id.next:
			
			// Hides the rationale text for the coming question; the option taps hide its row.
			txtoptE.setVisibility(View.INVISIBLE);
			
			// All four counters move together here and are moved back together in the no-selection
			// branch, which keeps qid, qno, dqno and dno in step.
			qid++;
			
			qno++;
			dqno++;
			dno++;
			adsHasToShow++;
		
					
					
		
			// interstitial is shown at fixed question numbers
			if ((qno == 7 || qno == 14 || qno == 21
				|| qno == 28 || qno == 35 || qno == 42
				|| qno == 49 || qno == 56 || qno == 63
				|| qno == 70 || qno == 77 || qno == 84
				|| qno == 91 || qno == 98 || qno == 105
				|| qno == 112 || qno == 119 || qno == 126
				|| qno == 133 || qno == 140 || qno == 147
				|| qno == 154 || qno == 161 || qno == 168
				|| qno == 175 || qno == 182 || qno == 189
				|| qno == 196 || qno == 203 || qno == 210
				|| qno == 217 || qno == 224 || qno == 231
				|| qno == 238 || qno == 245 || qno == 252
				|| qno == 259 || qno == 266 || qno == 273
				|| qno == 280 || qno == 287 || qno == 294
				|| qno == 301 || qno == 308 || qno == 315
				|| qno == 322 || qno == 329 || qno == 336
				|| qno == 343 || qno == 350 || qno == 357
				|| qno == 364 || qno == 371 || qno == 378
				|| qno == 385 || qno == 392 || qno == 399
				|| qno == 406 || qno == 413 || qno == 420
				|| qno == 427 || qno == 434 || qno == 441
				|| qno == 448 || qno == 455 || qno == 462
				|| qno == 469 || qno == 476 || qno == 483
				|| qno == 490 || qno == 497 || qno == 504
				|| qno == 740|| qno == 750|| qno == 760
				|| qno == 770|| qno == 780|| qno == 790
				|| qno == 800|| qno == 810|| qno == 820
				|| qno == 830|| qno == 840|| qno == 850
				|| qno == 860|| qno == 870|| qno == 880
				|| qno == 890|| qno == 900|| qno == 910
				|| qno == 920|| qno == 930|| qno == 940
				|| qno == 950|| qno == 960|| qno == 970
				|| qno == 980|| qno == 990|| qno == 1000
				|| qno == 1010|| qno == 1020|| qno == 1030
				|| qno == 1040|| qno == 1050|| qno == 1060
				|| qno == 1070|| qno == 1080|| qno == 1090
				|| qno == 1100|| qno == 1110|| qno == 1120
				|| qno == 1130|| qno == 1140|| qno == 1150
				|| qno == 1160|| qno == 1170|| qno == 1180
				|| qno == 1190|| qno == 1200|| qno == 1210
				|| qno == 1220|| qno == 1230|| qno == 1240
				|| qno == 1250|| qno == 1260|| qno == 1270
				|| qno == 1280)
				&& mInterstitialAd.isLoaded()) {
				// The list holds every 7th number from 7 to 504 and every 10th from 740 to 1280.
				// The check runs before checkAnswer, so pressing Next on question 6 with nothing
				// selected can still show the ad at the passing qno 7.
				mInterstitialAd.show();
			}
		
			Quesnum.setText(qno + "/"+Utils.getNoOFav());
				// True whenever any option is selected, right or wrong; correctness is decided
				// below.
				if(this.checkAnswer())
				{
					
					butans.setVisibility(View.VISIBLE);
					
					// dno was incremented above, so the first recorded answer carries number 1.
					quizresult.setQno(dno);
					// The review looks the id up in the list of all questions, where sno 1 is
					// index 0; qid indexes only the favourites.
					quizresult.setQuizid(currentQ.getID() - 1);
					
					toastStatus = 0;
		
					
					// This compares the selected option text case-insensitively, as the option row
					// handlers do for their colouring.
					if(this.currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString()))
					{
						
						// On a correct answer both option fields hold the chosen index and the
						// answer text is stored, so a reader of the result sees no separate wrong
						// choice.
						score++;
						quizresult.setIsCorrectAnswer(true);
						quizresult.setCorrectoption(optionPosition);
						quizresult.setWrongOption(optionPosition);
						quizresult.setWronganswer(this.currentQ.getANSWER());
						
					}else{
						quizresult.setIsCorrectAnswer(false);
						quizresult.setWrongOption(optionPosition);
						// On a wrong answer the correct index comes from getCorrectAnswer, which
						// can be -1 when no option text equals the answer.
						quizresult.setCorrectoption(getCorrectAnswer(currentQ));
						quizresult.setWronganswer(options.get(optionPosition).toString());
						}
					// The result is stored before selectQuiz, because selectQuiz replaces currentQ
					// with the next question.
					list.add(quizresult);
					
				
					// Position 0 starts like position 1 and runs the same chapter.
					switch (position) {
					case 0:
					case 1:

						// Position 1 starts dqno at 0 against an end of 20, so at most 20 answers
						// are taken before Result opens.
						selectQuiz(dqno, chapter1quizend);
						break;
					case 2:

						selectQuiz(dqno, chapter2quizend);
						break;
					case 3:

						selectQuiz(dqno, chapter3quizend);
						break;
					case 4:

						selectQuiz(dqno, chapter4quizend);
						break;
					case 5:

						selectQuiz(dqno, chapter5quizend);
						break;
					case 6:

						selectQuiz(dqno, chapter6quizend);
						break;
					case 7:
					
						selectQuiz(dqno, chapter7quizend);
						break;
					case 8:

						selectQuiz(dqno, chapter8quizend);
						break;
					case 9:

						selectQuiz(dqno, chapter9quizend);
						break;
					case 10:
						
						selectQuiz(dqno, chapter10quizend);
						break;
					case 11:

						selectQuiz(dqno, chapter11quizend);
						break;
					case 12:

						selectQuiz(dqno, chapter12quizend);
						break;
					case 13:

						selectQuiz(dqno, chapter13quizend);
						break;
					case 14:
						selectQuiz(dqno, chapter14quizend);
						break;
					case 15:
				
						selectQuiz(dqno, chapter15quizend);
						break;
					case 16:
						selectQuiz(dqno, chapter16quizend);
						break;
					case 17:
							selectQuiz(dqno, chapter17quizend);
						break;
					case 18:
							selectQuiz(dqno, chapter18quizend);
						break;
					case 19:
							selectQuiz(dqno, chapter19quizend);
						break;
					case 20:
							selectQuiz(dqno, chapter20quizend);
						break;
					case 21:
							selectQuiz(dqno, chapter21quizend);
						break;
					case 22:
							selectQuiz(dqno, chapter22quizend);
						break;
					case 23:
							selectQuiz(dqno, chapter23quizend);
						break;
						
					case 24:
						selectQuiz(dqno, chapter24quizend);
					break;
					
					
					case 25:
						// Reads the count live, so toggles made during the quiz move this end,
						// unlike the chapter25quizend sent to Result.
						selectQuiz(dqno, Utils.getNoOFav());
					break;
	      
                                

					default:
						break;
	           	}
}
	
				else
				{
					// Reset to 0 on each recorded answer, so after this increment it is at least 1
					// and the toast below is shown on every empty Next.
					toastStatus++;
					// qno, qid, dqno and dno were already incremented above, so they are stepped
					// back here to keep the same question when no option was selected;
					// adsHasToShow stays incremented.
					qno--;
					qid--;
					dqno--;
					dno--;
					Quesnum.setText(qno+"/"+ Utils.getNoOFav());
				
					if(toastStatus!=0)
					{
					Toast.makeText(getApplicationContext(),
							"Select any one of the given options", Toast.LENGTH_LONG)
							.show();
					}
				}
			break;
				
		// Shows the rationale row and text for the current question; an option tap hides the row
		// again and Next hides only the text.
		case R.id.back:

			optionE.setVisibility(View.VISIBLE);
			txtoptE.setVisibility(View.VISIBLE);
		
			
			break;
			
		
	   
		}
	}
   
  

	/**
	 * Checks A to D in order without else, so when several options equal the answer the last match
	 * wins; e.g. an answer matching both B and D gives 3, and no match leaves -1.
	 */
	private int getCorrectAnswer(Question question) {
		int correctAns = -1;

		if (question.getANSWER().equalsIgnoreCase(question.getOPTA())) {
			correctAns = 0;
		}
		if (question.getANSWER().equalsIgnoreCase(question.getOPTB())) {
			correctAns = 1;
		}
		if (question.getANSWER().equalsIgnoreCase(question.getOPTC())) {
			correctAns = 2;
		}
		if (question.getANSWER().equalsIgnoreCase(question.getOPTD())) {
			correctAns = 3;
		}
		return correctAns;
	}
	// shows the next question, or the result screen once the chapter end is reached
	private void selectQuiz(int dqno1, int quizEnd) {
		// Stop when dqno reaches the end value for this chapter. For example, chapter 2 starts at
		// dqno 20 with an end of 40, so it asks 20 questions.
		if (dqno1 < quizEnd) {

			// qid wraps past the end of the list, so each favourite is asked once from the
			// random start.
			try {
				// With an end value larger than the list, the modulo repeats questions in order;
				// e.g. 5 favourites starting at qid 3 give 3, 4, 0, 1, 2, 3 and so on. An empty
				// list makes the modulo throw, and the catch keeps the previous question.
				currentQ = quesList.get(qid % quesList.size());
			} catch (Exception e) {
			}

			
		    // Clears the selection so the next Next press needs a fresh tap, then resets every
		    // radio, typeface and row background left by the last tap.
		    optionPosition=5;
			setQuestionView();	
			optA.setBackgroundResource(R.drawable.radioyes);
			optB.setBackgroundResource(R.drawable.radioyes);
			optC.setBackgroundResource(R.drawable.radioyes);
			optD.setBackgroundResource(R.drawable.radioyes);
			txtoptA.setTypeface(Typeface.DEFAULT);
			txtoptB.setTypeface(Typeface.DEFAULT);
		   txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);
			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			optionA.setBackgroundResource(R.drawable.optionbtn);

		} else {
			// Result receives the chapter position, the stored answers and the time from the last
			// option tap.
			Intent intent = new Intent(this, Result.class);

			intent.putExtra("key1", position);
			intent.putExtra("listInfo", list);
			intent.putExtra("time", elapsedMillis);
			// Sends the favourite count read at construction, not the count after any toggles.
			intent.putExtra("max", chapter25quizend);
			this.startActivity(intent);
			// The chronometer is stopped only after Result has been started, and finish removes
			// this quiz from the back stack.
			stopWatch.stop();
			finish();

		}

	}
	
	/**
	 * Only tests whether getSelection found an option; the text it returns is not used here.
	 */
	private boolean checkAnswer()
	{
		String selectedAnswerText = getSelection();
		return selectedAnswerText != null;
	}

	private String getSelection() {
		
		// Indices 0..3 map to options A..D. Any other optionPosition, such as the initial 4 or the
		// 5 set after each advance, or no question at all, means nothing is selected and returns null.
		if (currentQ == null)
			return null;
		if (optionPosition==0)
		return this.currentQ.getOPTA().toString();
		else if(optionPosition==1)
			return this.currentQ.getOPTB().toString();
		else if(optionPosition==2)
			return this.currentQ.getOPTC().toString();
		else if(optionPosition==3)
			return this.currentQ.getOPTD().toString();
		else
			
           
			return null;
	}
	
	private void setQuestionView()
	{
		
		// Needs currentQ to be set. The text is "qno" followed by "Q) ", e.g. "3Q) ..." for qno 3.
		txtQuestion.setText(qno+"Q) "+this.currentQ.getQUESTION());
		
			// Every question shown here is a favourite, so the toggle is reset to "on".
			favToggle.setBackgroundResource(R.drawable.togglon);
			isFav = true;
	
	txtoptA.setText("A) "+this.currentQ.getOPTA());
		txtoptB.setText("B) "+this.currentQ.getOPTB());
		txtoptC.setText("C) "+this.currentQ.getOPTC());
		txtoptD.setText("D) "+this.currentQ.getOPTD());
		txtoptE.setText("Rationales:-"+this.currentQ.getEXPLANATION());
		
        // Index order must match optionPosition: 0..3 are the options read by the row handlers and
        // onClick, and 4 holds the rationale text.
        options = new ArrayList();

		options.add(this.currentQ.getOPTA());
		options.add(this.currentQ.getOPTB());
		options.add(this.currentQ.getOPTC());
		options.add(this.currentQ.getOPTD());
		options.add("Rationales:- "+this.currentQ.getEXPLANATION());
		
		
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);
		
	}
		/**
		 * Fills the same views and options list as setQuestionView but without the letter prefixes
		 * or resetting the favourite toggle.
		 */
		private void setQuestionView1()
	{
		
		txtQuestion.setText(qno+") "+this.currentQ.getQUESTION());
		txtoptA.setText(this.currentQ.getOPTA());
		txtoptB.setText(this.currentQ.getOPTB());
		txtoptC.setText(this.currentQ.getOPTC());
		txtoptD.setText(this.currentQ.getOPTD());
		txtoptE.setText("Rationales:- "+this.currentQ.getEXPLANATION());
		
        options = new ArrayList();

		options.add(this.currentQ.getOPTA());
		options.add(this.currentQ.getOPTB());
		options.add(this.currentQ.getOPTC());
		options.add(this.currentQ.getOPTD());
		options.add("Rationales:- "+this.currentQ.getEXPLANATION());
		
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);

	}

	/**
	 * Each call builds a new request and starts loading; show in onClick runs only after isLoaded
	 * reports that this load has finished.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Puts the "cor" image on the radio of the correct option for currentQ; a result of -1 changes
	 * nothing.
	 */
	public void getposition() {
      int c=getCorrectAnswer(currentQ);
      if(c==0)
      {
    	  optA.setBackgroundResource(R.drawable.cor);
      }
      else if(c==1)
      {
    	  optB.setBackgroundResource(R.drawable.cor);
      }
      else if(c==2)
      {
    	  optC.setBackgroundResource(R.drawable.cor);
      }
      else if (c==3) 
      {
    	  optD.setBackgroundResource(R.drawable.cor);
      }
		
	}
	
	
	/**
	 * Shows a dialog on the UI thread, waits one second off it, then dismisses the dialog back on
	 * the UI thread.
	 */
	class LongOperation extends AsyncTask<Object, Void, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			try {
				// The pause keeps the dialog on screen for about a second; an interruption only
				// prints the trace and returns early.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Dismisses whatever dialog the shared field holds, so a second task started meanwhile
			// would have replaced it with its own.
			dialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created here rather than in doInBackground because dialogs must be built and shown
			// on the UI thread.
			dialog = new Dialog(FavActivity.this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.dialog);
			dialog.show();
		}
	}
	
}
