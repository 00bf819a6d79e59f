package in.pelvatix.legodofwords;

import android.view.View;

/**
 * Wrapped in a Runnable so it can be posted to the UI thread.
 */
class AdHideTask implements Runnable {

    final AdMobActivity activity;

    AdHideTask(AdMobActivity adMobActivity) {
        activity = adMobActivity;
    }

    public void run() {
        // The hidden ad takes no layout space.
        activity.adView.setVisibility(View.GONE);
    }
}
