package in.pelvatix.legodofwords;

import android.view.Gravity;

/**
 * Countdown bar for a round that lasts classic.wordTime seconds.
 */
class CountdownSprite extends org.anddev.andengine.f.c.b {

    final LeGodOfWordsClassic classic;
    private long startNanos = -1L;
    private float barWidth;
    private float elapsedSeconds;
    private float lastElapsedSecond;

    public CountdownSprite(LeGodOfWordsClassic classic, float x, float y, org.anddev.andengine.opengl.a.b.d textureRegion) {
        super(x, y, textureRegion);
        this.classic = classic;
    }

    protected void b(float elapsed) {
        if (classic.roundActive) {
            if (startNanos == -1L)
                startNanos = System.nanoTime();
            // Only whole seconds are counted, because the nanosecond division is done on longs.
            elapsedSeconds = (System.nanoTime() - startNanos) / 1000000000L;
            // The bar, icon and text update only when the whole second changes, not on every
            // frame.
            if (elapsedSeconds <= classic.wordTime && elapsedSeconds != lastElapsedSecond) {
                // The 730F factors cancel out, leaving the fraction of time remaining. With
                // wordTime 60 and 15 seconds gone, this gives 0.75.
                barWidth = (730F / classic.wordTime * (classic.wordTime - elapsedSeconds)) / 730F;
                e(barWidth);
                // With wordTime 60, the stage checks below move the icon on after 10, 20, 30, 40
                // and 50 seconds.
                classic.timerIcon.d((o() + 20F + 20F) - 32F, 8F);
                // The timer icon moves through six stages as the time runs out
                if ((int) elapsedSeconds <= 0.16666666666666666 * classic.wordTime) {
                    if (classic.timerIcon.t() != 0)
                        classic.timerIcon.b(0);
                } else if ((int) elapsedSeconds <= 0.3333333333333333 * classic.wordTime) {
                    if (classic.timerIcon.t() != 1)
                        classic.timerIcon.b(1);
                } else if ((int) elapsedSeconds <= 0.5 * classic.wordTime) {
                    if (classic.timerIcon.t() != 2)
                        classic.timerIcon.b(2);
                } else if ((int) elapsedSeconds <= 0.6666666666666666 * classic.wordTime) {
                    if (classic.timerIcon.t() != 3)
                        classic.timerIcon.b(3);
                } else if ((int) elapsedSeconds <= 0.8333333333333334 * classic.wordTime) {
                    if (classic.timerIcon.t() != 4)
                        classic.timerIcon.b(4);
                } else if ((int) elapsedSeconds <= classic.wordTime) {
                    if (classic.timerIcon.t() != 5)
                        classic.timerIcon.b(5);
                }
                // Shows the remaining whole seconds, for example 45 when wordTime is 60 and 15
                // have passed.
                classic.timerText.a("" + (int) (classic.wordTime - elapsedSeconds));
                lastElapsedSecond = elapsedSeconds;
            }
            // This runs once per round. inputLocked blocks re-entry, and roundActive false stops
            // all later updates.
            if (elapsedSeconds >= classic.wordTime && !classic.inputLocked) {
                classic.inputLocked = true;
                classic.horizontalGravity = Gravity.RIGHT;
                classic.setAdVisible(false);
                e(0.0F);
                classic.timerIcon.d(8F, 8F);
                classic.timerText.a("0");
                classic.restoreOrder();
                classic.resetScore();
                classic.backButton.d(708F, classic.backButton.x());
                classic.roundActive = false;
            }
        }
        super.b(elapsed);
    }

    /**
     * Resetting startNanos makes the next active round restart timing from its first frame.
     */
    public void k() {
        f(1.0F);
        startNanos = -1L;
    }
}
