/*
 * Handles word submission in the classic game: a touch release looks the typed word up among the
 * unfound words of its length, scores a hit, and marks hit or miss on submitButton with b(1) or
 * b(2). Each update then sets b(0) about a second after submitButton.t() reads 1 or 2, keeping one
 * start time per value.
 */
package in.pelvatix.legodofwords;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.a_2;

class WordTouchSprite extends org.anddev.andengine.f.c.b {

    private long stateTwoStartNanos = -1L;
    private long stateOneStartNanos = -1L;
    final LeGodOfWordsClassic classic;
    boolean matched;

    public WordTouchSprite(LeGodOfWordsClassic classic, float x, float y, org.anddev.andengine.opengl.a.b.d textureRegion) {
        super(x, y, textureRegion);
        this.classic = classic;
    }

    public boolean a(a_2 touchEvent, float touchX, float touchY) {
        // Only a release counts, with input unlocked, both words set, nextButton.u() false and
        // three or more letters typed, as the lists start at length 3.
        if (touchEvent.e() == MotionEvent.ACTION_UP && !classic.inputLocked && classic.typedInput != null && classic.targetWord != null && !classic.nextButton.u() && classic.typedInput.length() >= 3) {
            matched = false;
            // foundWords and tileIndices are parallel arrays of lists indexed by word length minus
            // 3, so a five-letter word searches slot 2.
            for (int i = 0; i < classic.foundWords[classic.typedInput.length() - 3].size(); i++) {
                if (classic.typedInput.equals(classic.foundWords[classic.typedInput.length() - 3].get(i))) {
                    if (GameData.soundEnabled)
                        classic.correctSound.d();
                    classic.submitButton.b(1);
                    classic.tiles[((Integer) classic.tileIndices[classic.typedInput.length() - 3].get(i)).intValue()].a(classic.typedInput);
                    // Removing both entries at one index keeps the lists aligned; the break means
                    // the shifted indices are never read.
                    classic.foundWords[classic.typedInput.length() - 3].remove(i);
                    classic.tileIndices[classic.typedInput.length() - 3].remove(i);
                    // Each letter is worth 10 points, so a four-letter word adds 40 to the round
                    // and to the mode's total.
                    classic.roundPoints += classic.typedInput.length() * 10;
                    // Mode 'S' adds to the relaxed total; any other mode value adds to the timed
                    // total.
                    if (GameData.altGameMode == 'S') {
                        GameData.classicRelaxedScore += classic.typedInput.length() * 10;
                        classic.scoreText.a("Score: " + GameData.classicRelaxedScore);
                    } else {
                        GameData.classicTimedScore += classic.typedInput.length() * 10;
                        classic.scoreText.a("Score: " + GameData.classicTimedScore);
                    }
                    classic.saveScore();
                    if (classic.typedInput.length() == 6 || classic.roundPoints >= classic.pointsRequired) {
                        if (classic.moonSprite.t() != 3) {
                            classic.moonSprite.a(new long[]{80L, 80L, 80L}, 1, 3, false);
                            classic.giveUpButton.r();
                            classic.giveUpButton.a(new long[]{1000L, 1000L}, 12, 13, true);
                        }
                    }
                    matched = true;
                    break;
                }
            }

            if (!matched) {
                if (GameData.soundEnabled)
                    classic.wrongSound.d();
                classic.submitButton.b(2);
            }
        }
        return true;
    }

    @Override
    protected void b(float secondsElapsed) {
        if (classic.submitButton.t() == 2) {
            // && binds tighter than ||, so value 2 is timed in mode 'T' always, and in mode 'S'
            // only while giveUpButton.a_() is true.
            if (GameData.altGameMode == 'S' && classic.giveUpButton.a_() || GameData.altGameMode == 'T') {
                if (stateTwoStartNanos == -1L) {
                    stateTwoStartNanos = System.nanoTime();
                    stateOneStartNanos = -1L;
                } else {
                    long elapsed = (System.nanoTime() - stateTwoStartNanos) / 1000000000L;
                    if (elapsed >= 1L) {
                        classic.submitButton.b(0);
                        stateTwoStartNanos = -1L;
                    }
                }
            }
        } else if (classic.submitButton.t() == 1 && classic.giveUpButton.a_()) {
            // Value 1 is timed only while giveUpButton.a_() is true; starting either timer clears
            // the other.
            if (stateOneStartNanos == -1L) {
                stateTwoStartNanos = -1L;
                stateOneStartNanos = System.nanoTime();
            } else {
                long elapsed = (System.nanoTime() - stateOneStartNanos) / 1000000000L;
                if (elapsed >= 1L) {
                    classic.submitButton.b(0);
                    stateOneStartNanos = -1L;
                }
            }
        }

        super.b(secondsElapsed);
    }
}
