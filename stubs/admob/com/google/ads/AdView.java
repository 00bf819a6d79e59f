// Stand-in for the ad banner: a plain empty layout that counts the ad requests it gets.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public int requests;

	public AdView(Activity activity, g size, String publisherId) {
		super(activity);
	}

	public void a(d request) {
		requests++;
	}
}
