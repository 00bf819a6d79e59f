package in.pelvatix.legodofwords;

import android.view.Gravity;
import android.widget.Toast;

import com.openfeint.api.a_2;

/**
 * Bar that shrinks over wordTime seconds. At timeout it ends the timed round, submitting scores
 * under the conditions below and then resetting them.
 */
class TimeBarSprite extends org.anddev.andengine.f.c.b

{

	private long startTime = -1;

	private float lastSecond;

	private float barWidth;

	final LeGodOfWordsUnscrambler unscrambler;

	float elapsed;

	public TimeBarSprite(LeGodOfWordsUnscrambler unscrambler, float pX, float pY,
			org.anddev.andengine.opengl.a.b.d ttr) {
		super(pX, pY, ttr);

		this.unscrambler = unscrambler;
	}

	@Override
	protected void b(float dt) {

		if(unscrambler.timedActive)
		{
			if (startTime == -1) {
				startTime = System.nanoTime();
			}
			
			// The long division gives whole seconds.
			elapsed = (System.nanoTime() - startTime) / 1000000000;

			// Update once per elapsed second
			if (elapsed <= unscrambler.wordTime
					&& elapsed != lastSecond) {

				// This reduces to (wordTime - elapsed) / wordTime because the 730 cancels. For
				// example, 60 and 15 give 0.75.
				barWidth = ((((730 / unscrambler.wordTime) * ((unscrambler.wordTime
						- elapsed))) / 730));

				// Timer Scaling
				this.e(barWidth);

				// Timer Icon & Text Update
				unscrambler.timerIcon.d(o() + 20 + 20 - 32, 8);

				// Frames 0 to 5 step through sixths of wordTime. With 60: frame 0 up to 10 s,
				// frame 1 up to 20 s, and so on, frame 5 up to 60 s.
				if ((int) elapsed <= (int) (0.16666666666666666 * unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 0) {
						unscrambler.timerIcon.b(0);
					}

				} else if ((int) elapsed <= (int) (0.3333333333333333 * unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 1) {
						unscrambler.timerIcon.b(1);
					}

				} else if ((int) elapsed <= (int) (0.5 * unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 2) {
						unscrambler.timerIcon.b(2);
					}

				} else if ((int) elapsed <= (int) (0.6666666666666666 * unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 3) {
						unscrambler.timerIcon.b(3);
					}

				} else if ((int) elapsed <= (int) (0.8333333333333334 * unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 4) {
						unscrambler.timerIcon.b(4);
					}
				} else if ((int) elapsed <= (int) (unscrambler.wordTime)) {
					if (unscrambler.timerIcon.t() != 5) {
						unscrambler.timerIcon.b(5);
					}
				}

				unscrambler.timerText.a(""+(int)(unscrambler.wordTime - elapsed));

				lastSecond = elapsed;
			}

			// Game timeout
			if (elapsed >= unscrambler.wordTime && !unscrambler.busy) {
				unscrambler.busy = true;

				// Play Wrong sound
				if(GameData.soundEnabled)
					unscrambler.wrongSound.d();

				unscrambler.submitButton.b(2);

				unscrambler.horizontalGravity = Gravity.RIGHT;
				
				unscrambler.setAdVisible(false);
				
				
				// Reset timer
				this.e(0);
				unscrambler.timerIcon.d(8, 8);
				unscrambler.timerText.a("0");

				unscrambler.reorderTiles();
				
				// Submit score before reset occurs
				if(a_2.b() && GameData.scramblerScore != 0)
				{
					unscrambler.showToast("Submitting score...", Toast.LENGTH_SHORT);
					
					unscrambler.submitTimedScore();
					unscrambler.submitSpreeScore();	
				}

				// Reset scores
				unscrambler.resetScores();

				// Move back button
				unscrambler.backButton.d(708, unscrambler.backButton.x());

				// Stops both this bar and CountdownTimer until timedActive is set again.
				unscrambler.timedActive = false;
			}
		}
		
		super.b(dt);
	}

	@Override
	public void k() {
		this.f(1);
		// Setting startTime back to -1 makes the next round start a new clock.
		startTime = -1;
	}
}
