/*
 * Shuffle control for the classic game: a release while nothing is selected, input is unlocked,
 * nextButton.u() is false and t() is 0 reorders currentWord, recomputes every tile's slot and
 * starts a frame sequence with ResetStateListener as its callback.
 */
package in.pelvatix.legodofwords;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.a_2;

class ClassicTouchArea extends org.anddev.andengine.f.c.b {
	
	/**
	 * Built once in the constructor and reused for every shuffle.
	 */
	private ResetStateListener feedbackCallback;
	private long startTime = -1;
	final LeGodOfWordsClassic classic;

	public ClassicTouchArea(LeGodOfWordsClassic classic, float x, float y,
			org.anddev.andengine.opengl.a.b.d textureRegion) {
		super(x, y, textureRegion);
		this.classic = classic;
		feedbackCallback = new ResetStateListener(this);
	}

	public boolean a(a_2 touchEvent, float localX, float localY) {
		if ((touchEvent.e() == MotionEvent.ACTION_UP) && (!classic.inputLocked)) {
			if(classic.nothingSelected && (!classic.nextButton.u()) && (t() == 0)) {
					//randomly sort the letter tiles into new positions
					classic.currentWord = classic.shuffleLetters(classic.currentWord);
					for(int i = 0; i < classic.letterTiles.size(); i++)
						((ClassicLetterTile) classic.letterTiles.get(i)).moveToSlot(true);
					if (GameData.soundEnabled) classic.shuffleSound.d();
					//set to shuffling sprite
					this.a(new long[]{60, 60, 60, 60,
							60, 60, 60, 60,
							60, 60, 60, 1000,
							1000, 60, 60, 60,
							60, 60, 60, 60,
							60, 60, 60, 60},
							false, feedbackCallback);
					return true;
			}
		}
		return true;
	}

	protected void b(float elapsed) {
		super.b(elapsed);
	}
}
