// Stand-in for Google Mobile Ads' banner AdView (no ad network here): an empty frame that
// inflates from layouts, never shows an ad and so takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing; the real AdView requests a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
