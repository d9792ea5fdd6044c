/*
 * Builds the rows of the quiz review list by pairing the ListData at each position with the
 * Quizresult at the same position in a second list. ListData supplies the question number, text,
 * answer and explanation. Quizresult supplies the chosen and correct option indices, which getView
 * turns into letters and a green or red verdict. getCount uses only the first list, so the second
 * must be at least as long and in the same order.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
	 
	Context context;
	List<ListData> rowItems;
	ArrayList<Quizresult> quesLists; 
	
	 
	public MyBaseAdapter(QuizResultScrollview context, List<ListData> items,ArrayList<Quizresult> quesLists) {
		this.context = context;
		this.rowItems = items;
		this.quesLists = quesLists;
	}
 
	/* private view holder class */
	private class ViewHolder {
		TextView question; 
		TextView answer;
		TextView option;
		TextView qno;
        TextView wronganswer;
        TextView expianation;
        TextView wrongoption;
	}
 
	public int getCount() {
		return rowItems.size();
	}
 
	public Object getItem(int position) {
		return rowItems.get(position);
	}
	
	public long getItemId(int position) {
		// indexOf matches by equals and returns the first hit, so this equals position unless an
		// earlier item compares equal.
		return rowItems.indexOf(getItem(position));
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LayoutInflater mInflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;
	
		// Inflation and view lookups happen only for a new row. A recycled row brings its
		// ViewHolder back through the tag.
		if (convertView == null) { 
			convertView = mInflater.inflate(R.layout.layout_list_item, null);
			holder = new ViewHolder();
			holder.question = (TextView) convertView.findViewById(R.id.question);
			holder.answer = (TextView) convertView.findViewById(R.id.answer);
		    holder.qno = (TextView) convertView.findViewById(R.id.qnos);
		    holder.option=(TextView) convertView.findViewById(R.id.option);
		    holder.wrongoption=(TextView) convertView.findViewById(R.id.wrongoption);
		    holder.wronganswer=(TextView) convertView.findViewById(R.id.wronganswer);
            holder.expianation=(TextView) convertView.findViewById(R.id.expianation);
			
		
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
	
		ListData row_pos = (ListData) getItem(position);
	 
		holder.question.setText(row_pos.getQuestion());
		holder.answer.setText(row_pos.getAnswer());
		holder.qno.setText("Question"+row_pos.getQno()+":");
		holder.wronganswer.setText(quesLists.get(position).getWronganswer());
		holder.expianation.setText(row_pos.getExp());
		
		// Option indices 0 to 3 stand for A to D. Equal indices show Correct in green; otherwise
		// the chosen letter shows in red. For example, chosen 0 with correct 2 gives "Your answer:
		// A" beside "Correct answer: C".
		if(quesLists.get(position).getCorrectoption()==quesLists.get(position).getWrongOption())
		{ 
			holder.wrongoption.setText("Your Answer is: Correct");
			holder.wrongoption.setTextColor(Color.GREEN);
			
		}
		else
		{
			
			// Only indices 0 to 3 have a letter; any other index leaves the view's current text as
			// it is.
			if(quesLists.get(position).getWrongOption()==0)
			{
				holder.wrongoption.setText("Your answer: A");
			}
			if(quesLists.get(position).getWrongOption()==1)
			{
				holder.wrongoption.setText("Your answer: B");
			}
			if(quesLists.get(position).getWrongOption()==2)
			{
				holder.wrongoption.setText("Your answer: C");
			}
			if(quesLists.get(position).getWrongOption()==3)
			{
				holder.wrongoption.setText("Your answer: D");
			}
			 
			holder.wrongoption.setTextColor(Color.RED);
			
		}
		// Set for every row with the same 0 to 3 mapping, whatever the verdict above.
		if(quesLists.get(position).getCorrectoption()==0)
		{
			holder.option.setText("Correct answer: A");
		}
		if(quesLists.get(position).getCorrectoption()==1)
		{
			holder.option.setText("Correct answer: B");
		}
		if(quesLists.get(position).getCorrectoption()==2)
		{
			holder.option.setText("Correct answer: C");
		}
		if(quesLists.get(position).getCorrectoption()==3)
		{
			holder.option.setText("Correct answer: D");
		}
	
		return convertView;
	}
 
}
