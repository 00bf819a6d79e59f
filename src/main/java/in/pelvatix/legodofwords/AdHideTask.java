package in.pelvatix.legodofwords;

/**
 * Wrapped in a Runnable so it can be posted to the UI thread.
 */
class AdHideTask implements Runnable {

    final AdMobActivity activity;

    AdHideTask(AdMobActivity adMobActivity) {
        activity = adMobActivity;
    }

    public void run() {
        // 8 is View.GONE, so the hidden ad takes no layout space.
        activity.adView.setVisibility(8);
    }
}
