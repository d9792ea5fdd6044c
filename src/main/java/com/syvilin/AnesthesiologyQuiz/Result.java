/*
 * Shows the end-of-quiz scoreboard. It reads the per-question results, the quiz length and the
 * elapsed time from the launching Intent, counts the correct answers, and fills in the score, the
 * totals and an mm:ss time. It also loads a banner ad and an interstitial. The home and review
 * buttons each start a LongOperation that checks for the interstitial about two seconds later, and
 * then launch the next screen. The review button hands the results list and both scores to
 * QuizResultScrollview.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.database.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Result extends Activity implements OnClickListener, Serializable {

	private static final long serialVersionUID = 1L;
	List<Question> quesList;
	int score = 0;
	int qid = 0,position;
	Question currentQ;
	TextView txtQuestion,txtans;
	RadioButton rda, rdb, rdc, rdd;
	ArrayList<Integer> quizlistid;
	Button butNext,butans;
	/**
	 * Static, so one value is shared by every Result instance in the process.
	 */
	public static int maxScore;
	 InterstitialAd mInterstitialAd;
	 ArrayList<Quizresult> quizList;
	 ArrayList<Quizresult> quizresult;
	TextView txtres;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		getActionBar().hide();
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId("");
		// After an interstitial is dismissed, another is requested so a fresh one can be ready for
		// the next button press.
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
	    
	
		ImageButton home = (ImageButton)findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener(){
			public void onClick(View arg0) {
				Intent intent = new Intent(Result.this, MainActivity.class);
				// The task starts before startActivity, and its delay runs off the main thread, so
				// the next screen opens at once and the ad check follows about two seconds later.
				new LongOperation().execute("");
				startActivity(intent);
			}});
			
			Button review = (Button)findViewById(R.id.button);
			review.setOnClickListener(new OnClickListener(){
				public void onClick(View arg0) {
					Intent intent = new Intent(Result.this, QuizResultScrollview.class);
					// The review screen gets the same Quizresult list as a Serializable extra,
					// plus maxScore and the score counted below.
					intent.putExtra("listInfo", quizList);
					intent.putExtra("maxScore", maxScore);
					intent.putExtra("score", score);
					new LongOperation().execute("");
					startActivity(intent);
					 
				}});
			
		// The launching Intent must carry extras, since getExtras() is used directly. "listInfo"
		// must hold a Quizresult list because the loop below iterates it.
		quizlistid = (ArrayList<Integer>)this.getIntent().getSerializableExtra("listInfo1");
		position = getIntent().getExtras().getInt("key1");
		long time  = getIntent().getExtras().getLong("time");
		int quizLength = getIntent().getExtras().getInt("max");
		TimeUnit.MILLISECONDS.toMinutes(time); 
		quizList = (ArrayList<Quizresult>)this.getIntent().getSerializableExtra("listInfo");
		 Chronometer  chrono = (Chronometer)findViewById(R.id.chrono);
		 chrono.setTextSize(30);
		 chrono.setTextColor(Color.parseColor("#48A21D"));
		  // Shows whole minutes, then the leftover seconds: 125000 ms gives 2 minutes and 125 −
		  // 120 = 5 seconds, shown as 02:05.
		  chrono.setText(String.format("%02d:%02d",
				    TimeUnit.MILLISECONDS.toMinutes(time),
				    (TimeUnit.MILLISECONDS.toSeconds(time) - 
				    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)))
				));
		 
		 
		  TextView textres = (TextView)findViewById(R.id.textResult);
			 TextView scoreText = (TextView)findViewById(R.id.textView2);
			 TextView total = (TextView)findViewById(R.id.textView3);
			 TextView correctanswer = (TextView)findViewById(R.id.correctanswer);
			 TextView wronganswer = (TextView)findViewById(R.id.wronganswer);
		
		// The score is the number of entries flagged correct, so list order does not matter.
		for(int k=0;k < quizList.size(); k++) {
			Quizresult result = quizList.get(k);
			if(result.getIsCorrectAnswer()){
				score+=1;
			}
		}
		textres.setText("Quiz-Scoreboard");
		textres.setTextSize(30);
		// Anything not counted as correct counts as wrong. A 25-question quiz with 18 correct
		// shows 7 wrong, whether the other answers were wrong or never recorded in the list.
		int wrongCount = quizLength - score;
		
		// The large figure shows the score: correct answers over total.
		scoreText.setText(score + "/" + quizLength);
		total.setText("Total Questions -" + quizLength);
		total.setTextColor(Color.BLUE);
		correctanswer.setText("Correct Answers -" + score);
		correctanswer.setTextColor(Color.GREEN);
		wronganswer.setText("Wrong Answers -" + wrongCount);
		wronganswer.setTextColor(Color.RED);
		scoreText.setTextSize(40);
		scoreText.setTextColor(Color.GREEN);
		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_result, menu);
		return true;
	}
	public void onClick(View v) {
		
		switch (v.getId()) {

		}
	}
	/**
	 * Loads the next interstitial. LongOperation shows an ad only if a load like this one has
	 * finished.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")            
	    .build();	
	    mInterstitialAd.loadAd(adRequest);
	  }
	
	 // Waits briefly, then shows the interstitial if one has loaded
	 class LongOperation extends AsyncTask<Object, Object, Object> {

	        /**
	         * Sleeps off the UI thread so the wait does not freeze the screen. An interruption
	         * only ends the wait early.
	         */
	        @Override
	        protected Object doInBackground(Object... params) {
	            try {
	                Thread.sleep(2000);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	            return null;

	        }

	        @Override
	        protected void onPostExecute(Object result) {
	            super.onPostExecute(result);
	            if(mInterstitialAd.isLoaded())
		    		mInterstitialAd.show();
	        }

	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	        }
	           
	    }
}
