/*
 * Counts whole seconds from the first update of an active classic round, enables ads once at 45
 * seconds, and k resets the counters for a new round.
 */
package in.pelvatix.legodofwords;

import android.view.Gravity;

class TimedModeSprite extends org.anddev.andengine.f.c.b {

    private boolean alertCycleFlag;
    private float elapsedSeconds;
    final LeGodOfWordsClassic classic;
	private long startNanos = -1;
	private int elapsedTicks = 0;
	private boolean penaltyApplied = false;
    private boolean tenSecondTickPending = true;
    boolean timeExpired = false;

    public TimedModeSprite(LeGodOfWordsClassic classic, float x, float y, org.anddev.andengine.opengl.a.b.d textureRegion) {
        super(x, y, textureRegion);
        this.classic = classic;
    }

    protected void b(float secondsElapsed) {
        if (classic.roundActive) {
            if (startNanos == -1L) {
                startNanos = System.nanoTime();
            }
            // Integer division drops the fraction, so 45.9 seconds after the start gives 45.
            elapsedSeconds = (System.nanoTime() - startNanos) / 1000000000L;
            // adStarted is set here, so ads are enabled once although the value stays 45 for a
            // whole second of updates.
            if ((int) elapsedSeconds == 45 && !classic.adStarted) {
                classic.adStarted = true;
                classic.enableAds();
                if (GameData.altGameMode == 'T') {
                    classic.horizontalGravity = Gravity.RIGHT;
                }
            }
            // At 0 seconds, 0 % 10 is 0, so with alertCycleFlag false the first update already
            // clears tenSecondTickPending.
            if ((int) elapsedSeconds < 60 && tenSecondTickPending) {
                if ((int) elapsedSeconds % 10 == 0 && !alertCycleFlag) {
                    tenSecondTickPending = false;
                } else if ((int) elapsedSeconds % 15 != 0 && alertCycleFlag) {
                    alertCycleFlag = false;
                }
            }
        }
        super.b(secondsElapsed);
    }

    /**
     * Besides the timer fields, clears the classic game's meanings and unusedList and passes 479
     * and 14 to cloudsSprite.d.
     */
    public void k() {
        startNanos = -1L;
        elapsedTicks = 0;
        penaltyApplied = false;
        tenSecondTickPending = true;
        classic.meanings.clear();
        classic.unusedList.clear();
        elapsedSeconds = 0.0F;
        alertCycleFlag = false;
        timeExpired = false;
        b(1);
        classic.cloudsSprite.d(479F, 14F);
    }


}
