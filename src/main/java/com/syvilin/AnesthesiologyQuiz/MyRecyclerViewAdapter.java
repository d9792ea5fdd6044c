/*
 * Shows one text row for each string in the given array and turns a click on a row into the start
 * of a quiz screen. Positions 0 to 23 start QuizActivity with a "first" extra of position plus one
 * and a "quest" extra from a fixed set of values. Position 24 starts FavActivity only when the
 * favourite count in Utils is above zero, and any later position shows a toast. That count is the
 * one ExternalDbOpenHelper.getFAVAllQuestions stores, so it reflects the database only as of that
 * call.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.CustomViewHolder> {


    /**
     * The labels must stay in the same order as the branches in onBindViewHolder, since a label's
     * index alone picks the screen it opens.
     */
    private String [] list; //data source of the list adapter


    private Context mContext;
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();
    //public constructor
    public MyRecyclerViewAdapter(Context context,String[] aList) {
        list = aList;
        mContext = context;
    }

    //this method is essential to create the reyclerview Adapter of type CustomViewHolder
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the view is created here. Text and click handling are attached in onBindViewHolder,
        // so a recycled holder gets the values of the row it now shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, null);
        //create the viewHolder
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    //this method is used to inject values to UI elements
    //here you can bind different view types of UI elemnts according to your need
    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int position) {
        customViewHolder.textView.setText(list[position]);
        // A new listener is set on every bind and replaces the one a recycled holder carried, so
        // the captured position belongs to the row being shown.
        customViewHolder.relative_layout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Each branch builds its own intent. "first" is always position + 1. "quest" grows
                // by 20 for positions 0 to 9 (20 to 200), by 40 for 10 to 19 (240 to 600) and by
                // 100 for 20 to 22 (700 to 900), then is 1017 for 23 and 24. A click on position
                // 12, for example, sends first 13 and quest 320. Positions past 24 reach the final
                // else and only show "select another".
                if (position == 0) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 1);
                    i.putExtra("quest", 20);
                    mContext.startActivity(i);


                }

                else if (position == 1) {
                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 2);
                    i.putExtra("quest", 40);
                    mContext.startActivity(i);
                }

                else if (position == 2) {
                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 3);
                    i.putExtra("quest", 60);
                    mContext.startActivity(i);
                }
                else if (position==3){
                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 4);
                    i.putExtra("quest", 80);
                    mContext.startActivity(i);
                }
                else if (position==4) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 5);
                    i.putExtra("quest", 100);
                    mContext.startActivity(i);

                }
                else if (position==5) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 6);
                    i.putExtra("quest", 120);
                    mContext.startActivity(i);

                }
                else if (position==6) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 7);
                    i.putExtra("quest", 140);
                    mContext.startActivity(i);

                }
                else if (position==7) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 8);
                    i.putExtra("quest", 160);
                    mContext.startActivity(i);

                }
                else if (position==8) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 9);
                    i.putExtra("quest", 180);
                    mContext.startActivity(i);

                }
                else if (position==9) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 10);
                    i.putExtra("quest", 200);
                    mContext.startActivity(i);

                }
                else if (position==10) {

                    // From this row on, the step between quest values is 40 instead of 20.
                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 11);
                    i.putExtra("quest", 240);
                    mContext.startActivity(i);

                }
                else if (position==11) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 12);
                    i.putExtra("quest", 280);
                    mContext.startActivity(i);

                }
                else if (position==12) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 13);
                    i.putExtra("quest", 320);
                    mContext.startActivity(i);

                }
                else if (position==13) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 14);
                    i.putExtra("quest", 360);
                    mContext.startActivity(i);

                }
                else if (position==14) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 15);
                    i.putExtra("quest", 400);
                    mContext.startActivity(i);

                }
                else if (position==15) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 16);
                    i.putExtra("quest", 440);
                    mContext.startActivity(i);

                }
                else if (position==16) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 17);
                    i.putExtra("quest", 480);
                    mContext.startActivity(i);

                }
                else if (position==17) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 18);
                    i.putExtra("quest", 520);
                    mContext.startActivity(i);

                }
                else if (position==18) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 19);
                    i.putExtra("quest", 560);
                    mContext.startActivity(i);

                }
                else if (position==19) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 20);
                    i.putExtra("quest", 600);
                    mContext.startActivity(i);

                }
                else if (position==20) {

                    // From this row through position 22, the step is 100.
                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 21);
                    i.putExtra("quest", 700);
                    mContext.startActivity(i);

                }
                else if (position==21) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 22);
                    i.putExtra("quest", 800);
                    mContext.startActivity(i);

                }
                else if (position==22) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 23);
                    i.putExtra("quest", 900);
                    mContext.startActivity(i);

                }
                else if (position==23) {

                    Intent i = new Intent(mContext, QuizActivity.class);
                    i.putExtra("first", 24);
                    // Position 23 breaks the step pattern and uses the same quest value as the
                    // favourites row.
                    i.putExtra("quest", 1017);
                    mContext.startActivity(i);
                }
                else if (position==24){
                    // A count of zero or less shows the toast instead of opening FavActivity.
                    if (Utils.getNoOFav()>0) {
                        Intent i = new Intent(mContext, FavActivity.class);
                        // FavActivity receives first 25, which continues the position + 1 rule.
                        i.putExtra("first", 25);
                        i.putExtra("quest", 1017);
                        mContext.startActivity(i);
                    } else {
                        Toast.makeText(mContext, "There is no Favourite Questions", Toast.LENGTH_LONG).show();
                    }
                }




                else
                    Toast.makeText(mContext, "select another", Toast.LENGTH_LONG).show();

            }


        });

    }

    //this method return the number of items present in the list
    @Override
    public int getItemCount() {
        // The count comes from the array, so extra labels add rows even without a matching branch.
        // Those rows fall through to the final else.
        return list.length;
    }

    /**
     * Caches a row's title text and its clickable RelativeLayout, so binding does not search the
     * view tree again.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView textView;
        protected RelativeLayout relative_layout;

        public CustomViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.title);
            this.relative_layout=(RelativeLayout) view.findViewById(R.id.relative);
        }
    }
}
