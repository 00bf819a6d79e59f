package in.pelvatix.legodofwords;

import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import org.anddev.andengine.d.a.a_2;

class UnscramblerTouchArea extends org.anddev.andengine.f.c.b {
	final LeGodOfWordsUnscrambler unscrambler;
	private long startTime = -1;

	public UnscramblerTouchArea(LeGodOfWordsUnscrambler unscrambler, float x, float y,
			org.anddev.andengine.opengl.a.b.d textureRegion) {
		super(x, y, textureRegion);
		this.unscrambler = unscrambler;
	}

	/**
	 * Acts only on a release, when not busy, with both words set and nextButton.u() false. It
	 * always returns true.
	 */
	public boolean a(a_2 touchEvent, float localX, float localY) {
		if ((touchEvent.e() == MotionEvent.ACTION_UP) && (!unscrambler.busy) && (unscrambler.guessWord != null)
				&& (unscrambler.scrambledWord != null) && (!unscrambler.nextButton.u())) {
			// scrambledWord holds the answer: it is the entry removed from the word lists below.
			if (unscrambler.guessWord.equals(unscrambler.scrambledWord)) {
				if (GameData.soundEnabled) unscrambler.correctSound.d();
				unscrambler.timedActive = false;
				unscrambler.submitButton.b(1);
				unscrambler.nextButton.d(336, 287);
				unscrambler.nextButton.b(1);
				unscrambler.nextButton.b(true);
				unscrambler.gameScene.a(unscrambler.nextButton);
				unscrambler.shuffleButton.b(false);
				unscrambler.resetButton.b(false);
				unscrambler.backButton.d(708 , unscrambler.backButton.x());
				// Timer frame 5 goes to 8 and frame 4 goes to 7, each with the banner on the right.
				// Any other frame goes to 6, with the banner on the right only if it was frame 3.
				if (GameData.gameMode == 'T') {
					if(unscrambler.timerIcon.t() == 5) {
						unscrambler.timerIcon.b(8);
						unscrambler.horizontalGravity = Gravity.RIGHT;
					} else if(unscrambler.timerIcon.t() == 4) {
						unscrambler.timerIcon.b(7);
						unscrambler.horizontalGravity = Gravity.RIGHT;
					} else {
						if(unscrambler.timerIcon.t() == 3)
							unscrambler.horizontalGravity = Gravity.RIGHT;
						else
							unscrambler.horizontalGravity = Gravity.LEFT;
						unscrambler.timerIcon.b(6);
					}
				}
				unscrambler.setAdVisible(true);
				if(!unscrambler.moonSprite.timeWarningPlayed) {
					unscrambler.moonSprite.timeWarningPlayed = true;
					unscrambler.moonSprite.a(new long[]{80,80,80}, 1, 3, false);
				}
				// The word leaves both the flat list and its length bucket, so neither offers it
				// again. The bucket uses the same length - 6 rule as loading.
				if (GameData.gameMode == 'S') {
					unscrambler.giveUpButton.r();
					GameData.scramblerWords.remove(unscrambler.scrambledWord);
					if(unscrambler.scrambledWord.length() >= 13)
						GameData.scramblerWordsByLength[7].remove(unscrambler.scrambledWord);
					else
						GameData.scramblerWordsByLength[unscrambler.scrambledWord.length() - 6].remove(unscrambler.scrambledWord);
					unscrambler.saveRemainingWords();
					GameData.scramblerWordsSolved++;
					unscrambler.wordsUnscrambledText.a("Words Unscrambled: " + GameData.scramblerWordsSolved);
					unscrambler.saveWordsSolved();
					unscrambler.checkRelaxedUnlock();
				} else {
					// The spree is raised first so it counts this word.
					GameData.scramblerWordSpree += 1;
					// e.g. 7 letters, spree 3, wordTime 40, timerFill.elapsed 10 gives 70 + 150 + 150 =
					// 370. Both timer values are truncated first, and a fill above wordTime
					// lowers the total.
					GameData.scramblerScore += (unscrambler.scrambledWord.length() * 10) + (GameData.scramblerWordSpree * 50)
							+ ((int) unscrambler.wordTime - (int) unscrambler.timerFill.elapsed) * 5;
					unscrambler.saveScores();
					unscrambler.scoreText.a("Score: " + GameData.scramblerScore);
					unscrambler.wordSpreeText.a("Word Spree: " + GameData.scramblerWordSpree);
					unscrambler.showToast("Score saved.", Toast.LENGTH_SHORT);
					// Only the flat list loses the word; unscramblerWordsByLength keeps it.
					GameData.unscramblerWords.remove(unscrambler.scrambledWord);
					//check if timed mode unlocked
					unscrambler.checkTimedUnlock();
				}
				unscrambler.unlockAchievements();
			} else {
				if (GameData.soundEnabled) unscrambler.wrongSound.d();
				unscrambler.submitButton.b(2);
				// A wrong guess found in anagrams gets the hint, and the moon animation starts
				// only if timeWarningPlayed is not already set.
				if(unscrambler.anagrams.contains(unscrambler.guessWord)) {
					unscrambler.showToast("It's a right word, but it's not the right word.\n       Let the moonlight shine upon you!", Toast.LENGTH_LONG);
					if(!unscrambler.moonSprite.timeWarningPlayed) {
						unscrambler.moonSprite.timeWarningPlayed = true;
						unscrambler.moonSprite.a(new long[]{80,80,80}, 1, 3, false);
					}
				}
			}
		}
		return true;
	}

	protected void b(float elapsed) {
		// Returns submitButton from state 2 to 0 once at least one whole second has passed since
		// the first frame meeting this condition. startTime -1 means no timing is in progress.
		if((unscrambler.submitButton.t() == 2) && ((unscrambler.giveUpButton.a_()) || ((GameData.gameMode == 'T') && (!unscrambler.busy)))) {
			if(startTime == -1) {
				startTime = System.nanoTime();
			} else {
				if( (System.nanoTime() - startTime) / 1000000000 >= 1) {
					unscrambler.submitButton.b(0);
					startTime = -1;
				}
			}
		}
		super.b(elapsed);
	}
}
