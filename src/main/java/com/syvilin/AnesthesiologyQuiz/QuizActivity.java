/*
 * Runs one multiple-choice test screen. onCreate reads the test position and a question total from
 * the launching Intent, picks the starting index into the question list, loads every question from
 * the bundled SQLite database, and shows the first question. Tapping an option row records
 * optionPosition and colours the row green or red by comparing its text with the answer. Tapping
 * next stores a Quizresult, advances qid, qno and dqno, and then either loads the next question
 * or, once dqno reaches the test's end count, opens Result. currentQ, options, optionPosition and
 * the three counters are shared by all the click handlers. A banner ad loads in onCreate, and an
 * interstitial is shown at fixed qno values whenever one has finished loading.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Implements OnClickListener itself so that the next, rationale and imageView1 buttons share
 * onClick. The option rows and the favourite toggle use their own anonymous listeners.
 */
public class QuizActivity extends Activity implements OnClickListener {
	/**
	 * File name of the question database, passed to ExternalDbOpenHelper in onCreate.
	 */
	private static final String DB_NAME = "anesthesialogytopshah.sqlite";
	ImageButton b;
	private TextView Quesnum;
	/**
	 * Number of questions answered in this launch. It starts at 0, rises on each accepted next
	 * tap, and is compared with the test's end count in selectQuiz.
	 */
	int dqno;
	ExternalDbOpenHelper db;
	List<Question> quesList;
	int score = 0;
	/**
	 * Index into quesList of the question on screen. onCreate sets it from the test position, and
	 * each accepted answer advances it by one.
	 */
	int qid = 0;
	private int maxscore = 0;
	Question currentQ;
	int adsHasToShow = 0;
	/**
	 * Offset of the test's first question. onCreate subtracts it from the quest extra to get
	 * maxqusnumchap.
	 */
	int getdqno = 1;
	SharedPreferences.Editor editor;
	/**
	 * 1-based question number shown to the user. It appears in the question heading and the
	 * counter text, and it drives the interstitial schedule.
	 */
	private int qno = 1;
	Chronometer stopWatch;
	long elapsedMillis;
	/**
	 * Question total passed in by the caller as the quest extra.
	 */
	private int maxqusnum;
	/**
	 * Denominator of the counter text, computed as maxqusnum - getdqno.
	 */
	private int maxqusnumchap;
	int toastStatus;
	private int chapter1quizstart = 0;
	private int chapter2quizstart = 0;
	private int chapter3quizstart = 0;
	private int chapter4quizstart = 0;
	private int chapter5quizstart = 0;
	private int chapter6quizstart = 0;
	private int chapter7quizstart = 0;
	private int chapter8quizstart = 0;
	private int chapter9quizstart = 0;
	private int chapter10quizstart = 0;
	private int chapter11quizstart = 0;
	private int chapter12quizstart = 0;
	private int chapter13quizstart = 0;
	private int chapter14quizstart = 0;
	private int chapter15quizstart = 0;
	private int chapter16quizstart = 0;
	private int chapter17quizstart = 0;
	private int chapter18quizstart = 0;
	private int chapter19quizstart = 0;
	private int chapter20quizstart = 0;
	private int chapter21quizstart = 0;
	private int chapter22quizstart = 0;
	private int chapter23quizstart = 0;
	private int chapter24quizstart = 0;
	/**
	 * Answer counts that end each test: 20 for tests 1 to 10, 40 for 11 to 20, 100 for 21 to 23
	 * and 117 for 24. onClick passes the one for the current position to selectQuiz.
	 */
	private int chapter1quizend = 20;
	private int chapter2quizend = 20;
	private int chapter3quizend = 20;
	private int chapter4quizend = 20;
	private int chapter5quizend = 20;
	private int chapter6quizend = 20;
	private int chapter7quizend = 20;
	private int chapter8quizend = 20;
	private int chapter9quizend = 20;
	private int chapter10quizend = 20;
	private int chapter11quizend = 40;
	private int chapter12quizend = 40;
	private int chapter13quizend = 40;
	private int chapter14quizend = 40;
	private int chapter15quizend = 40;
	private int chapter16quizend = 40;
	private int chapter17quizend = 40;
	private int chapter18quizend = 40;
	private int chapter19quizend = 40;
	private int chapter20quizend = 40;
	private int chapter21quizend = 100;
	private int chapter22quizend = 100;
	private int chapter23quizend = 100;
	private int chapter24quizend = 117;
	/**
	 * java.util.Timer starts its own background thread when it is constructed, which is why
	 * onDestroy cancels it.
	 */
	private Timer timer = new Timer();
	ArrayList<Integer> al;
	Random randomGenerator;
	Dialog dialog;
	ImageView favToggle;
	int image[] = { R.drawable.option1, R.drawable.option2,
			R.drawable.option3, R.drawable.option4, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher };
	int position;
	ListView listview;
	ArrayList<ListitemDetails> finalOptions;
	ArrayList options;
	TextView chapter;
	boolean isFav = false;

	/**
	 * Index of the chosen option, 0 to 3 for A to D. The start value 4 and the value 5 set after
	 * each new question both mean nothing is chosen, so getSelection returns null for them.
	 */
	private int optionPosition = 4;
	ListitemDetails listitem;
	TextView txtQuestion, txtoptA, txtoptB, txtoptC, txtoptD, txtoptE,
			txtres, txtans;
	ImageButton butNext, butans;
	ImageView optA, optB, optC, optD;
	RadioGroup grp;
	RadioButton rda, rdb, rdc, rdd;
	/**
	 * One Quizresult per accepted answer, in answer order, handed to Result when the test ends.
	 */
	ArrayList<Quizresult> list;
	RelativeLayout optionA, optionB, optionC, optionD, optionE, optionF;
	InterstitialAd mInterstitialAd;
	String color = "#ffffff";
	long startTime;
	long countUp;
	int minutes;
	int seconds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);

		ActionBar actionBar = getActionBar();
		// hiding the action bar
		actionBar.hide();

		// The interstitial is created once per screen. The listener below starts a new load after
		// each ad closes, so a fresh ad can be ready for the next scheduled qno.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		favToggle = (ImageView) findViewById(R.id.test);
		chapter = (TextView) findViewById(R.id.chapter);
		b = (ImageButton) findViewById(R.id.imageView1);
		b.setOnClickListener(this);

		stopWatch = (Chronometer) findViewById(R.id.chrono);
		stopWatch.setTextSize(30);
		stopWatch.setTextColor(Color.parseColor("#54F607"));

		// The chronometer starts here, and its base is what showElapsedTime measures from.
		startTime = SystemClock.elapsedRealtime();

		stopWatch.start();

		// Both lists start empty for every launch, so results never carry over between tests.
		list = new ArrayList<Quizresult>();
		al = new ArrayList<Integer>();

		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the Intent has no extras, so the caller must supply them. A
		// missing first key reads as 0 and selects position 0.
		position = extras.getInt("first");
		maxqusnum = extras.getInt("quest");

		// INITIALIZATION AS PER CHAPTERS
		switch (position) {
		// Position 0 sets no label and leaves maxqusnumchap at 0 and getdqno at 1. Like test 1, it
		// starts from index 0 and stores 1 under count_key in this activity's preferences.
		case 0:

			qid = chapter1quizstart;
			getPreferences(Context.MODE_PRIVATE).edit()
					.putInt("count_key", 1).commit();
			qid = 0;
			break;
		// Test 1 starts at list index 0 with offset 0, so the counter reads 1 over the full quest
		// value.
		case 1:
			chapter.setText("TEST-1");
			qid = chapter1quizstart;

			getdqno = 0;
			getPreferences(Context.MODE_PRIVATE).edit()
					.putInt("count_key", 1).commit();
			qid = 0;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		// The later literal assignment is the one that takes effect, so test 2 starts at index 20.
		// For example, a quest extra of 100 gives 100 - 20 = 80 and a counter of 1/80.
		case 2:
			chapter.setText("TEST-2");
			qid = chapter2quizstart;
			qid = 20;
			getdqno = 20;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 3:
			chapter.setText("TEST-3");
			qid = chapter3quizstart;
			qid = 40;
			getdqno = 40;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 4:
			chapter.setText("TEST-4");
			qid = chapter4quizstart;
			qid = 60;
			getdqno = 60;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 5:
			chapter.setText("TEST-5");
			qid = chapter5quizstart;
			qid = 80;
			getdqno = 80;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 6:
			chapter.setText("TEST-6");
			qid = chapter6quizstart;
			qid = 100;
			getdqno = 100;
			maxqusnumchap = maxqusnum - getdqno;

			break;
		case 7:
			chapter.setText("TEST-7");
			qid = chapter7quizstart;
			qid = 120;
			getdqno = 120;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 8:
			chapter.setText("TEST-8");
			qid = chapter8quizstart;
			qid = 140;
			getdqno = 140;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 9:
			chapter.setText("TEST-9");
			qid = chapter9quizstart;
			qid = 160;
			getdqno = 160;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 10:
			chapter.setText("TEST-10");
			qid = chapter10quizstart;
			qid = 180;
			getdqno = 180;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 11:
			chapter.setText("TEST-11");
			qid = chapter11quizstart;
			qid = 200;
			getdqno = 200;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		// From test 12 the offsets rise in steps of 40 (240, 280 … 560), and tests 21 to 24 start
		// at 600, 700, 800 and 900.
		case 12:
			chapter.setText("TEST-12");
			qid = chapter12quizstart;
			qid = 240;
			getdqno = 240;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 13:
			chapter.setText("TEST-13");
			qid = chapter13quizstart;
			qid = 280;
			getdqno = 280;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 14:
			chapter.setText("TEST-14");
			qid = chapter14quizstart;
			qid = 320;
			getdqno = 320;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 15:
			chapter.setText("TEST-15");
			qid = chapter15quizstart;
			qid = 360;
			getdqno = 360;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 16:
			chapter.setText("TEST-16");
			qid = chapter16quizstart;
			qid = 400;
			getdqno = 400;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 17:
			chapter.setText("TEST-17");
			qid = chapter17quizstart;
			qid = 440;
			getdqno = 440;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 18:
			chapter.setText("TEST-18");
			qid = chapter18quizstart;
			qid = 480;
			getdqno = 480;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 19:
			chapter.setText("TEST-19");
			qid = chapter19quizstart;
			qid = 520;
			getdqno = 520;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 20:
			chapter.setText("TEST-20");
			qid = chapter20quizstart;
			qid = 560;
			getdqno = 560;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 21:
			chapter.setText("TEST-21");
			qid = chapter21quizstart;
			qid = 600;
			getdqno = 600;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 22:
			chapter.setText("TEST-22");
			qid = chapter22quizstart;
			qid = 700;
			getdqno = 700;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 23:
			chapter.setText("TEST-23");
			qid = chapter23quizstart;
			qid = 800;
			getdqno = 800;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 24:
			chapter.setText("TEST-24");
			qid = chapter24quizstart;
			qid = 900;
			getdqno = 900;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		}
		// All questions are read into memory once. Because qid indexes this list directly, the
		// list's order decides which questions each test covers.
		db = new ExternalDbOpenHelper(this, DB_NAME);
		quesList = db.getAllQuestions();
		// qid must be smaller than the number of rows returned; otherwise get throws
		// IndexOutOfBoundsException before the screen is built.
		currentQ = quesList.get(qid);

		txtQuestion = (TextView) findViewById(R.id.question);
		txtoptA = (TextView) findViewById(R.id.optionAtext);
		txtoptB = (TextView) findViewById(R.id.optionBtext);
		txtoptC = (TextView) findViewById(R.id.optionCtext);
		txtoptD = (TextView) findViewById(R.id.optionDtext);
		txtoptE = (TextView) findViewById(R.id.optionEtext);

		optA = (ImageView) findViewById(R.id.optionA);
		optB = (ImageView) findViewById(R.id.optionB);
		optC = (ImageView) findViewById(R.id.optionC);
		optD = (ImageView) findViewById(R.id.optionD);
		butNext = (ImageButton) findViewById(R.id.next);
		butans = (ImageButton) findViewById(R.id.back);
		// The rationale button is shown from the start. Tapping it reveals optionE and txtoptE
		// until the next option tap or next tap hides them again.
		butans.setVisibility(View.VISIBLE);
		txtans = (TextView) findViewById(R.id.correctans);

		Quesnum = (TextView) findViewById(R.id.quesno);

		// For example, qno 1 with maxqusnumchap 80 shows 1/80.
		Quesnum.setText(qno + "/" + maxqusnumchap);
		Quesnum.setTextColor(Color.parseColor("#48A21D"));
		// setQuestionView must run after the text views are found. It also fills options, which
		// every option handler indexes by optionPosition.
		setQuestionView();
		butans.setOnClickListener(this);
		butNext.setOnClickListener(this);

		optionA = (RelativeLayout) findViewById(R.id.layoutoptionA);
		optionB = (RelativeLayout) findViewById(R.id.layoutoptionB);
		optionC = (RelativeLayout) findViewById(R.id.layoutoptionC);
		optionD = (RelativeLayout) findViewById(R.id.layoutoptionD);
		optionE = (RelativeLayout) findViewById(R.id.layoutoptionE);
		optionF = (RelativeLayout) findViewById(R.id.layoutoptionF);
		// The rationale row starts hidden. Only the rationale button in onClick makes it visible.
		optionE.setVisibility(View.GONE);
		// The four option handlers follow one pattern. Each records the chosen index, resets the
		// other option backgrounds, bolds the chosen text, updates the elapsed time and colours
		// the chosen row green or red. This check ignores case, as the score in onClick does.
		optionA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				optionPosition = 0;
				optionE.setVisibility(View.GONE);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptA.setTypeface(Typeface.DEFAULT_BOLD);
				showElapsedTime();
				if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
					optionA.setBackgroundColor((getResources()
							.getColor(R.color.action_bar)));
					// On a correct pick every radio icon is reset to radioyes. On a wrong pick
					// only the chosen row's icon becomes radiono.
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionA.setBackgroundColor((getResources()
							.getColor(R.color.red)));
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radiono);
				}
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);

			}

		});

		// Flips the favourite state of the question on screen and writes it to the database under
		// currentQ's ID. setQuestionView resets isFav from the question row each time a question
		// is shown.
		favToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isFav) {
					favToggle.setBackgroundResource(R.drawable.toggloff);
					db.updateUnFavCount(currentQ.getID(), 0);

					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							List<Question> quesListfav = db
									.getFAVAllQuestions();
						}
					});
					isFav = false;
				} else if (isFav == false) {
					favToggle.setBackgroundResource(R.drawable.togglon);
					db.updateFavCount(currentQ.getID(), 1);
					isFav = true;
				}
				Log.d("test", String.valueOf(favToggle));
			}
		});
		optionB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				optionPosition = 1;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				txtoptB.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
					optionB.setBackgroundColor((getResources()
							.getColor(R.color.action_bar)));
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionB.setBackgroundColor((getResources()
							.getColor(R.color.red)));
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
		optionC.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				optionPosition = 2;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptC.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
					optionC.setBackgroundColor((getResources()
							.getColor(R.color.action_bar)));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionC.setBackgroundColor((getResources()
							.getColor(R.color.red)));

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
		optionD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				optionPosition = 3;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptD.setTypeface(Typeface.DEFAULT_BOLD);

				if (currentQ.getANSWER().equalsIgnoreCase(options.get(optionPosition).toString())) {
					optionD.setBackgroundColor((getResources()
							.getColor(R.color.action_bar)));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionD.setBackgroundColor((getResources()
							.getColor(R.color.red)));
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

	/**
	 * nextInt's bound is exclusive, so qid becomes a uniformly chosen index from 0 to 1016.
	 */
	private void RandomInteger() {
		randomGenerator = new Random();
		qid = randomGenerator.nextInt(1017);
	}

	/**
	 * Reads count_key, using val as the default when nothing is stored, adds one and commits. For
	 * example, a stored 1 becomes 2, and with no stored value and val 5 the result is 6.
	 */
	public void incrementNumber(int val) {
		editor = getPreferences(Context.MODE_PRIVATE).edit();
		int val1 = getPreferences(Context.MODE_PRIVATE).getInt("count_key", val);
		val1 = val1 + 1;
		getPreferences(Context.MODE_PRIVATE).edit()
				.putInt("count_key", val1).commit();
	}

	/**
	 * Reads count_key, falling back to the current qid, and also copies the value into qid. With 1
	 * stored, qid becomes 1 whatever it was before.
	 */
	public int getNumber() {
		int val1 = getPreferences(Context.MODE_PRIVATE).getInt("count_key", qid);
		System.out.println("The count value is " + val1);
		qid = val1;
		return val1;
	}

	/**
	 * elapsedMillis is the milliseconds since the chronometer's base. It is refreshed on every
	 * option tap, and that stored value is what selectQuiz later sends to Result.
	 */
	public void showElapsedTime() {
		elapsedMillis = SystemClock.elapsedRealtime() - stopWatch.getBase();
		long f = elapsedMillis - 3600 * 1000 * 2;

		int h = (int) (f - (6 * 60 * 1000));

		seconds = h / 1000;
		minutes = (int) (f / 1000) / 60;
	}

	@Override
	public void onClick(View v) {

		// The record is created before the counters move, so it holds the index of the question
		// being answered rather than the next one.
		Quizresult l = new Quizresult();
		l.setQuizid(qid);

		switch (v.getId()) {
		case R.id.next:
			txtoptE.setVisibility(View.INVISIBLE);
			// qid, qno, dqno and the ad counter advance before the answer is checked; qid, qno and
			// dqno are undone below when no option is chosen.
			qid++;
			qno++;
			dqno++;
			adsHasToShow++;

			// qno values 7, 14 … 504 (every seventh) and 740 to 1280 in steps of ten trigger an
			// ad. Because qno restarts at 1 on each launch, a 20-question test passes 7 and 14. If
			// no ad has loaded yet, the tap goes on without one.
			if (qno == 7 || qno == 14 || qno == 21 || qno == 28 || qno == 35
					|| qno == 42 || qno == 49 || qno == 56 || qno == 63
					|| qno == 70 || qno == 77 || qno == 84 || qno == 91
					|| qno == 98 || qno == 105 || qno == 112 || qno == 119
					|| qno == 126 || qno == 133 || qno == 140 || qno == 147
					|| qno == 154 || qno == 161 || qno == 168 || qno == 175
					|| qno == 182 || qno == 189 || qno == 196 || qno == 203
					|| qno == 210 || qno == 217 || qno == 224 || qno == 231
					|| qno == 238 || qno == 245 || qno == 252 || qno == 259
					|| qno == 266 || qno == 273 || qno == 280 || qno == 287
					|| qno == 294 || qno == 301 || qno == 308 || qno == 315
					|| qno == 322 || qno == 329 || qno == 336 || qno == 343
					|| qno == 350 || qno == 357 || qno == 364 || qno == 371
					|| qno == 378 || qno == 385 || qno == 392 || qno == 399
					|| qno == 406 || qno == 413 || qno == 420 || qno == 427
					|| qno == 434 || qno == 441 || qno == 448 || qno == 455
					|| qno == 462 || qno == 469 || qno == 476 || qno == 483
					|| qno == 490 || qno == 497 || qno == 504 || qno == 740
					|| qno == 750 || qno == 760 || qno == 770 || qno == 780
					|| qno == 790 || qno == 800 || qno == 810 || qno == 820
					|| qno == 830 || qno == 840 || qno == 850 || qno == 860
					|| qno == 870 || qno == 880 || qno == 890 || qno == 900
					|| qno == 910 || qno == 920 || qno == 930 || qno == 940
					|| qno == 950 || qno == 960 || qno == 970 || qno == 980
					|| qno == 990 || qno == 1000 || qno == 1010 || qno == 1020
					|| qno == 1030 || qno == 1040 || qno == 1050 || qno == 1060
					|| qno == 1070 || qno == 1080 || qno == 1090 || qno == 1100
					|| qno == 1110 || qno == 1120 || qno == 1130 || qno == 1140
					|| qno == 1150 || qno == 1160 || qno == 1170 || qno == 1180
					|| qno == 1190 || qno == 1200 || qno == 1210 || qno == 1220
					|| qno == 1230 || qno == 1240 || qno == 1250 || qno == 1260
					|| qno == 1270 || qno == 1280) {

				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}

			}

			// The counter shows the incremented qno straight away. The else branch rewrites it
			// after undoing the step.
			Quesnum.setText(qno + "/" + maxqusnumchap);

			// checkAnswer is true only when optionPosition is 0 to 3, meaning an option was tapped
			// since the last question loaded.
			if (checkAnswer()) {
				butans.setVisibility(View.VISIBLE);
				l.setQno(dqno);
				toastStatus = 0;
				// Scoring compares the chosen option's text with the answer text, ignoring case,
				// so the result does not depend on option order in the row.
				if (currentQ
						.getANSWER()
						.equalsIgnoreCase(
								options.get(optionPosition).toString())) {
					// On a correct answer both option fields hold the chosen index, and
					// setWronganswer receives the answer text itself.
					score++;
					l.setIsCorrectAnswer(true);
					l.setCorrectoption(optionPosition);
					l.setWrongOption(optionPosition);
					l.setWronganswer(currentQ.getANSWER());
				} else {
					// On a wrong answer the correct index comes from getCorrectAnswer, and the
					// wrong text is the chosen option's text.
					l.setIsCorrectAnswer(false);
					l.setWrongOption(optionPosition);
					l.setCorrectoption(getCorrectAnswer(currentQ));
					l.setWronganswer(options.get(optionPosition).toString());
				}

				// The record is added before selectQuiz runs, so the last answer is included in
				// the list passed to Result.
				list.add(l);

				// position selects the test's question count. Position 0 runs like test 1.
				switch (position) {
				case 0:
				case 1:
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
				}
			} else {
				// toastStatus counts the next taps rejected since the last accepted answer. An
				// accepted answer sets it back to 0.
				toastStatus++;

				// Takes back the increments so the unanswered question stays and is recorded
				// under its own number.
				qno--;
				qid--;
				dqno--;
				Quesnum.setText(qno + "/" + maxqusnumchap);

				if (toastStatus != 0) {
					Toast.makeText(getApplicationContext(),
							"Select any one of the given options",
							Toast.LENGTH_LONG).show();
				}

			}
			break;

		case R.id.back:
			// Shows the rationale row and its text for the current question.
			optionE.setVisibility(View.VISIBLE);
			txtoptE.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * Compares the answer with each option in the order A to D, ignoring case. A later match
	 * overwrites an earlier one, so if options C and D share the answer text the result is 3. With
	 * no match it returns -1.
	 */
	private int getCorrectAnswer(Question q) {
		int answer = -1;
		if (q.getANSWER().equalsIgnoreCase(q.getOPTA())) {
			answer = 0;
		}
		if (q.getANSWER().equalsIgnoreCase(q.getOPTB())) {
			answer = 1;
		}
		if (q.getANSWER().equalsIgnoreCase(q.getOPTC())) {
			answer = 2;
		}
		if (q.getANSWER().equalsIgnoreCase(q.getOPTD())) {
			answer = 3;
		}
		return answer;
	}

	/**
	 * While fewer than quizEnd questions have been answered, loads quesList[qid] and clears all
	 * selection styling. After that it opens Result with the test position, the per-question
	 * records, the elapsed time and the count shown, then stops the clock and closes this screen.
	 * Results are passed as an Intent extra, so Quizresult must be serializable or parcelable.
	 */
	private void selectQuiz(int dqno, int quizEnd) {

		if (dqno < quizEnd) {

			// qid has already been advanced in onClick, so this loads the following question.
			// Setting optionPosition to 5 forces a new option tap before next is accepted.
			currentQ = quesList.get(qid);
			optionPosition = 5;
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

			Intent i = new Intent(QuizActivity.this, Result.class);
			i.putExtra("key1", position);
			i.putExtra("listInfo", list);
			// elapsedMillis is the value from the last option tap. The chronometer is stopped only
			// on this path, just after Result is started.
			i.putExtra("time", elapsedMillis);
			i.putExtra("max", maxqusnumchap);
			startActivity(i);
			stopWatch.stop();
			finish();
		}
	}

	/**
	 * Loads the next question like the first branch of selectQuiz, but fills the views through
	 * setQuestionView1. It has no end-of-test branch and does not sync the favourite toggle.
	 */
	private void selectQuiz1(int dqno, int quizEnd) {

		if (dqno < quizEnd) {

			currentQ = quesList.get(qid);
			optionPosition = 5;
			setQuestionView1();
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
		}
	}

	/**
	 * Valid only while optionPosition is 0 to 3; the values 4 and 5 make getSelection return null.
	 */
	private boolean checkAnswer() {
		String selection = getSelection();
		return selection != null;
	}

	/**
	 * Maps optionPosition to the current question's option text. Any value outside 0 to 3 leaves
	 * selection null.
	 */
	private String getSelection() {
		String selection = null;

		if (optionPosition == 0) {
			selection = currentQ.getOPTA().toString();
		} else if (optionPosition == 1) {
			selection = currentQ.getOPTB().toString();
		} else if (optionPosition == 2) {
			selection = currentQ.getOPTC().toString();

		} else if (optionPosition == 3) {
			selection = currentQ.getOPTD().toString();
		}
		return selection;
	}

	private void setQuestionView() {
		// The heading joins qno with the question text; for question 3 it reads 3Q) followed by
		// the text.
		txtQuestion.setText((qno) + "Q) " + currentQ.getQUESTION());

		// A stored value of "1" marks a favourite; any other value, including null, shows the
		// toggle off.
		if ("1".equals(currentQ.getIsFav())) {
			favToggle.setBackgroundResource(R.drawable.togglon);
			isFav = true;
		} else {
			favToggle.setBackgroundResource(R.drawable.toggloff);
			isFav = false;
		}

		txtoptA.setText("A) " + currentQ.getOPTA());
		txtoptB.setText("B) " + currentQ.getOPTB());
		txtoptC.setText("C) " + currentQ.getOPTC());
		txtoptD.setText("D) " + currentQ.getOPTD());
		txtoptE.setText("Rationales:-" + currentQ.getEXPLANATION());
		// Indexes 0 to 3 hold the raw option texts, matching optionPosition and the checks in the
		// option handlers. Index 4 holds the rationale text.
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationales:- " + currentQ.getEXPLANATION());
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);
	}

	/**
	 * Same as setQuestionView but without the A) to D) prefixes on the options and without reading
	 * the favourite state.
	 */
	private void setQuestionView1() {
		txtQuestion.setText(qno + ") " + currentQ.getQUESTION());
		txtoptA.setText(currentQ.getOPTA());
		txtoptB.setText(currentQ.getOPTB());
		txtoptC.setText(currentQ.getOPTC());
		txtoptD.setText(currentQ.getOPTD());
		txtoptE.setText("Rationales:- " + currentQ.getEXPLANATION());
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationales:- " + currentQ.getEXPLANATION());
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);
	}

	/**
	 * Shows a dialog for about one second. onPreExecute builds and shows it on the UI thread,
	 * doInBackground sleeps on a worker thread, and onPostExecute dismisses the shared dialog
	 * field.
	 */
	class LongOperation extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// dialog is set in onPreExecute, which runs before onPostExecute for the same task, so
			// it has been built by the time this line runs.
			dialog.dismiss();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(QuizActivity.this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.dialog);
			dialog.show();

		}

	}

	/**
	 * Each request is built with addTestDevice, so a device matching that ID gets test ads.
	 * Loading is asynchronous, which is why onClick checks isLoaded before calling show.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}

	// Marks the correct option of the current question.
	public void getposition() {
		// When getCorrectAnswer returns -1, no case matches and no option is marked.
		switch (getCorrectAnswer(currentQ)) {
		case 0:

			optA.setBackgroundResource(R.drawable.cor);

			break;
		case 1:
			optB.setBackgroundResource(R.drawable.cor);

			break;
		case 2:
			optC.setBackgroundResource(R.drawable.cor);

			break;
		case 3:
			optD.setBackgroundResource(R.drawable.cor);

			break;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	protected void onDestroy() {
		// Stops the Timer's background thread before the activity is torn down.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		db.getFAVAllQuestions();
	}

}
