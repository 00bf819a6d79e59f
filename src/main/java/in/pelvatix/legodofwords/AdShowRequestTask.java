/*
 * Shows the activity's ad view aligned by its current horizontalGravity, then calls a on the view
 * with a fresh com.google.ads.d object.
 */
package in.pelvatix.legodofwords;

import android.view.View;

class AdShowRequestTask implements Runnable {

    final AdMobActivity activity;

    AdShowRequestTask(AdMobActivity adMobActivity) {
        activity = adMobActivity;
    }

    public void run() {
        activity.adView.setHorizontalGravity(activity.horizontalGravity);
        activity.adView.setVisibility(View.VISIBLE);
        activity.adView.a(new com.google.ads.d());
    }
}
