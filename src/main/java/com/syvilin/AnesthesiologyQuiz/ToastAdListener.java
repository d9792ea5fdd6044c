package com.syvilin.AnesthesiologyQuiz;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that shows a toast for each ad event it gets.
 */
public class ToastAdListener extends AdListener {
	/**
	 * Held for the listener's lifetime and used for every toast.
	 */
	private final Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// QuizResultScrollviewTest expects this exact text, such as "onAdFailedToLoad(3)".
		Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
	}
}
