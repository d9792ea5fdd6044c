/*
 * Shows the review list after a quiz. It takes the Quizresult entries passed in the intent, looks
 * up each question's text, answer and explanation among all questions read from the database, and
 * gives both lists, in the same order, to MyBaseAdapter. The home button starts MainActivity and,
 * through a background task, shows an interstitial ad about two seconds later if one has loaded.
 * The back text only finishes this activity.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class QuizResultScrollview extends Activity implements
        AdapterView.OnItemClickListener {
    ListView listView;
    List<ListData> rowItems;
    ArrayList<Quizresult> quizList;
    Question currentQ;
    TextView qno;
    TextView qnos;
    ImageButton home;
    private InterstitialAd mInterstitial;
    List<Question> quesList ;

    private static final String DB_NAME = "anesthesialogytopshah.sqlite";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);
        ImageButton home = (ImageButton) findViewById(R.id.homebutton);

        TextView quit = (TextView) findViewById(R.id.backbutton);

        // Loading starts when the screen opens; LongOperation shows the ad later only if isLoaded
        // reports it ready.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("");
        mInterstitial.setAdListener(new ToastAdListener(this) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        mInterstitial.loadAd(new AdRequest.Builder().build());
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(QuizResultScrollview.this,MainActivity.class);
                // execute returns at once and the wait runs on a background thread, so
                // MainActivity starts immediately and the ad can appear afterwards.
                new LongOperation().execute("");
                startActivity(intent);

            }
        });
        quit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back to the scoreboard that opened this list, with its total, time and counts.
                finish();

            }
        });
        // get the intent values from calling activity
        Intent intent = this.getIntent();
        // getExtras returns null when the caller passed no extras, so this screen needs them. A
        // missing score or maxScore reads as 0.
        Bundle extras = intent.getExtras();
        int score = extras.getInt("score");
        int total = extras.getInt("maxScore");

        qnos=(TextView) findViewById(R.id.qnos);

        // create ListData objects

        rowItems = new ArrayList<ListData>();

        // Has to be the ArrayList<Quizresult> stored under listInfo. The cast is unchecked, so a
        // wrong element type fails only when an item is read.
        quizList = (ArrayList<Quizresult>) getIntent().getSerializableExtra("listInfo");

        ExternalDbOpenHelper db = new ExternalDbOpenHelper(this, DB_NAME);

        quesList = db.getAllQuestions();

        for (int i=0;i<quizList.size();i++)
        {
            // getQuizid is used as a 0-based index into the query result, not matched against sno.
            // Quizid 3 picks the fourth row returned, and a value at or beyond the row count
            // throws IndexOutOfBoundsException.
            currentQ = quesList.get(quizList.get(i).getQuizid());

            ListData item = new ListData(quizList.get(i).getQno(), currentQ.getQUESTION(),currentQ.getANSWER(),currentQ.getEXPLANATION());

            rowItems.add(item);
        }
        listView = (ListView) findViewById(R.id.list);

        // rowItems was built in quizList order, so position i in both lists describes the same
        // question, as MyBaseAdapter expects.
        MyBaseAdapter adapter = new MyBaseAdapter(this, rowItems, quizList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position is 0-based, hence the +1 for display. The item text comes from ListData's
        // toString.
        Toast.makeText(getApplicationContext(),
                "Item " + (position + 1) + ": " + rowItems.get(position),
                Toast.LENGTH_SHORT).show();

    }


    // Waits briefly, then shows the interstitial ad if it has loaded
    class LongOperation extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // The sleep runs on the background thread, so the screen is not blocked during the
                // wait. An interrupt only cuts the wait short.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread after the wait. If the ad has not loaded by
            // then, nothing is shown.
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
