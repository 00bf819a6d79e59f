package in.pelvatix.legodofwords;

class AdShowTask implements Runnable {

    final AdMobActivity activity;

    AdShowTask(AdMobActivity adMobActivity) {
        activity = adMobActivity;
    }

    /**
     * 0 is View.VISIBLE. The gravity is reapplied on every show.
     */
    public void run() {
        activity.adView.setHorizontalGravity(activity.horizontalGravity);
        activity.adView.setVisibility(0);
    }
}
