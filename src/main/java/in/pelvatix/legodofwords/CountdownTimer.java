/*
 * Per-frame sprite that drives the timed unscrambler round while timedActive is set. It counts
 * whole seconds from the first active frame. A warning animation plays once when the cloud
 * modifier's c() holds, and in mode 'S' this also shows the ad. Ads are enabled once at second 45,
 * and AsyncStartRunnable is posted to the UI thread on a 10-second mark. k() clears all of this
 * per-round state, so the next active frame starts a new count.
 */
package in.pelvatix.legodofwords;

import android.view.Gravity;

class CountdownTimer extends org.anddev.andengine.f.c.b {

	private float elapsedSeconds;

	/**
	 * -1 means the round has not started; the first frame with timedActive set fills it in.
	 */
	private long startTime = -1;

	final LeGodOfWordsUnscrambler unscrambler;

	boolean milestoneHit;

	int tickCount = 0;

	boolean bonusGiven = false;

	/**
	 * Once cleared, the whole tick block is skipped until k() sets it again.
	 */
	boolean tickArmed = true;
	
	boolean timeWarningPlayed = false;
	
	//-------------------------------------------------------------------------

	public CountdownTimer(LeGodOfWordsUnscrambler unscrambler,
			float pX, float pY, org.anddev.andengine.opengl.a.b.d ttr) {

		super(pX, pY, ttr);

		this.unscrambler = unscrambler;
	}
	
	//------------------------------------------------------------------------

	@Override
	protected void b(float dt)
	{
		if(unscrambler.timedActive)
		{
			// Initialize the timer start point
			if (startTime == -1) {
				startTime = System.nanoTime();
			}
			
			// Play the time warning animation once
			if(unscrambler.cloudsModifier.c() && !timeWarningPlayed)
			{
				this.a(new long[] {80,80,80},1,3,false);
				
				timeWarningPlayed = true;
				
				if(GameData.gameMode == 'S')
					unscrambler.setAdVisible(true);
			}
			
			// Update elapsed timer
			elapsedSeconds = (System.nanoTime() - startTime) / 1000000000;

			// Enable ads after 45 seconds
			if ((int) elapsedSeconds == 45 && !unscrambler.adStarted) {
				
				unscrambler.adStarted = true;
				
				unscrambler.enableAds();
				
				if(GameData.gameMode == 'T')
				{
					unscrambler.horizontalGravity = Gravity.RIGHT;
				}
			}
			
			if ((int) elapsedSeconds < 60) {
				
				if (tickArmed)
				{
					// ticks every 10 seconds
					if ((int) elapsedSeconds % 10 == 0 && !milestoneHit) {
						tickArmed = false;
						// runOnUiThread hands the Runnable to Android's UI thread instead of
						// running it inside this engine update.
						unscrambler.runOnUiThread(new AsyncStartRunnable(this));
					} 
					
					// rearms every 15 seconds
					else if ((int) elapsedSeconds % 15 != 0 && milestoneHit) {
						milestoneHit = false;
					}
				}				
			}
		}
		
		// The base update always runs, so the sprite keeps animating even when no round is active.
		super.b(dt);
	}

	@Override
	public void k()
	{
		// Resets all per-round state and clears unscrambler.meanings and unscrambler.anagrams.
		startTime = -1;
		tickCount = 0;
		bonusGiven = false;
		tickArmed = true;
		unscrambler.meanings.clear();
		unscrambler.anagrams.clear();
		elapsedSeconds = 0;
		milestoneHit = false;
		timeWarningPlayed = false;
		this.b(1);
		unscrambler.cloudsSprite.b(unscrambler.cloudsModifier);
		unscrambler.cloudsSprite.d(479, 14);
	}	
}
