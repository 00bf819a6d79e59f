/*
 * Makes the activity's ad view visible, aligned by the activity's horizontalGravity; unlike
 * AdShowRequestTask, it makes no further call on the view.
 */
package in.pelvatix.legodofwords;

import android.view.View;

class AdShowTask implements Runnable {

    final AdMobActivity activity;

    AdShowTask(AdMobActivity adMobActivity) {
        activity = adMobActivity;
    }

    /**
     * The gravity is reapplied on every show.
     */
    public void run() {
        activity.adView.setHorizontalGravity(activity.horizontalGravity);
        activity.adView.setVisibility(View.VISIBLE);
    }
}
