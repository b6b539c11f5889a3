// Stand-in for the ads library's banner view, which no registry serves: an empty view that never
// shows an ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		// Ignores adSize and adUnitId, which the real view uses to size and request its banner.
		super(activity);
	}

	/** Serves no ad; the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
