/*
 * Button that reacts to a touch release only when the unscrambler is not busy, its tiles are
 * ready, nextButton.u() is false and t() is 0. It then reshuffles the word and slides every letter
 * tile to its slot. It plays the shuffle sound if sound is on. Finally it runs a 24-step timed
 * animation, and at the end the callback calls b(0).
 */
package in.pelvatix.legodofwords;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.a_2;

class ShuffleButton extends org.anddev.andengine.f.c.b {
	
	final LeGodOfWordsUnscrambler unscrambler;

	private AnimationResetCallback resetListener = new AnimationResetCallback(this);
	
	private long startTime = -1;
	
	public ShuffleButton(LeGodOfWordsUnscrambler unscrambler, float pX,
			float pY, org.anddev.andengine.opengl.a.b.d ttr) {
		super(pX, pY, ttr);

		this.unscrambler = unscrambler;
		
	}

	@Override
	public boolean a(a_2 ste,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (ste.e() == MotionEvent.ACTION_UP
				&& !unscrambler.busy && unscrambler.tilesReady && !unscrambler.nextButton.u() && t() == 0) {
			// moveToSlot places each tile by its current position in letterTiles, so the tiles
			// only move if that order has changed.
			unscrambler.shuffledWord = unscrambler.shuffleTiles(unscrambler.shuffledWord);

			// Animate sprites here
			for (int i = 0; i < unscrambler.letterTiles.size(); i++) {

				((LetterTile) unscrambler.letterTiles.get(i)).moveToSlot(true);
			}

			// Play shuffle sound
			if(GameData.soundEnabled)
				unscrambler.shuffleSound.d();
			
			// Animate shuffle button here
			this.a(new long[]{60,60,60,60,60,60,60,60,60,60,60,1000,1000,60,60,60,60,60,60,60,60,60,60,60}, false, resetListener);
			
			return true;
		}

		else {
			// Both branches return true, so every touch on the button counts as handled.
			return true;
		}
	}

	
	@Override
	protected void b(float dt)
	{
		super.b(dt);
	}
}
