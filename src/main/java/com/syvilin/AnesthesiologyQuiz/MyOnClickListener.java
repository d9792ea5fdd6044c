/*
 * A click listener whose onClick does nothing.
 */
package com.syvilin.AnesthesiologyQuiz;

import android.view.View;

public class MyOnClickListener implements View.OnClickListener {
	public MyOnClickListener() {
	}
	@Override
	public void onClick(View v) {
	}
}
