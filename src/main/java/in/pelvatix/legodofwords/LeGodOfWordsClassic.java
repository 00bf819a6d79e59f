/*
 * Runs the classic word game screen. The engine callbacks set up the camera, load textures, fonts
 * and sounds, and build a scene with a night background, a HUD in timed mode, 105 hidden-word
 * slots and the buttons. Each round picks a word from the list for the mode in
 * GameData.altGameMode ('S' relaxed, otherwise timed), finds every dictionary word of 3 to 6
 * letters that its letters can spell, and fills the slots with bullet placeholders. The touch
 * handler a(...) drives play: next starts a round, give-up ends it and reveals the words, and the
 * arrows page through the slots. Fields are package-visible and are shared with the helper classes
 * built with this activity.
 */
package in.pelvatix.legodofwords;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.anddev.andengine.e.b_2;
import org.anddev.andengine.opengl.a.a_2;

public class LeGodOfWordsClassic extends AdMobActivity implements ScoreThresholds,
		org.anddev.andengine.f.b.c {
	/**
	 * Created in s(). Every sprite, text and touch area of the screen is attached to it there or
	 * in the round methods below.
	 */
	org.anddev.andengine.f.b.f scene;
	private SmoothCamera smoothCamera;

	// Textures

	private a_2 fontTexture;
	private a_2 smallFontTexture;
	private a_2 bigFontTexture;
	private a_2 pointsFontTexture;
	private a_2 scoreFontTexture;
	private a_2 accentFontTexture;
	private a_2 tileFontTexture;
	private a_2 submitTexture;
	private a_2 nextTexture;
	private a_2 shuffleTexture;
	private a_2 resetTexture;
	private a_2 nightBgTexture, starTexture;
	private a_2 moonTexture, cloudsTexture;
	private a_2 timerIconsTexture, timerBgTexture, timerFgTexture;
	private a_2 backButtonTexture;
	private a_2 giveUpTexture;
	private a_2 wordsLeftTexture, wordsRightTexture;

	// Texture regions

	private org.anddev.andengine.opengl.a.b.d submitRegion;
	private org.anddev.andengine.opengl.a.b.d nextRegion;
	private org.anddev.andengine.opengl.a.b.d shuffleRegion;
	private org.anddev.andengine.opengl.a.b.d resetRegion;
	private org.anddev.andengine.opengl.a.b.d starRegion;
	private org.anddev.andengine.opengl.a.b.d moonRegion, cloudsRegion;
	private org.anddev.andengine.opengl.a.b.d timerIconsRegion, timerBgRegion,
			timerFgRegion;
	private org.anddev.andengine.opengl.a.b.d backButtonRegion;
	private org.anddev.andengine.opengl.a.b.d giveUpRegion;
	private org.anddev.andengine.opengl.a.b.d wordsLeftRegion,
			wordsRightRegion;
	private org.anddev.andengine.opengl.a.b.b nightBgRegion;
	private org.anddev.andengine.f.c.c backgroundSprite;

	// Fonts

	private org.anddev.andengine.opengl.d.e titleFont, smallFont, gameOverFont,
			pointsFont, scoreFont, accentFont, tileFont;

	// Buttons

	org.anddev.andengine.f.c.b backButton, giveUpButton;
	private org.anddev.andengine.f.c.b prevArrow, nextArrow;

	// Sounds

	private org.anddev.andengine.c.a.b resetSound;
	org.anddev.andengine.c.a.b shuffleSound;
	org.anddev.andengine.c.a.b correctSound, wrongSound, letterSound;
	private org.anddev.andengine.c.a.b buttonSound;

	// Dialog

	private AlertDialog meaningDialog;

	// Sprites
	org.anddev.andengine.f.c.b[] stars = new org.anddev.andengine.f.c.b[15];

	/**
	 * Each lowercase letter has one region, at index char minus 97 ('a'). r() fills it from
	 * letters/a.png through letters/z.png, and createLetterTiles reads it the same way.
	 */
	private org.anddev.andengine.opengl.a.b.d[] letterRegions = new org.anddev.andengine.opengl.a.b.d[26];
	private a_2[] letterTextures = new a_2[26];

	/**
	 * Text slots for hidden words, 35 per page over three pages. s() creates them, layoutTiles
	 * fills them with bullets and revealTiles writes the words into them.
	 */
	org.anddev.andengine.f.e.a[] tiles = new org.anddev.andengine.f.e.a[105];

	// Other stuff

	private int currentPage, totalTiles;

	/**
	 * Passed to giveUpButton when a round starts.
	 */
	private ClassicStartCallback timerListener = new ClassicStartCallback(this);

	/**
	 * ClassicLetterTile objects for the current word, in on-screen order. shuffleLetters and
	 * restoreOrder rebuild this list and keep currentWord in step with it.
	 */
	ArrayList letterTiles = new ArrayList();
	ArrayList selectedTiles = new ArrayList();
	/**
	 * nothingSelected makes clearSelection a no-op while it is true. roundActive goes true when
	 * next starts a round and false on give-up, and onDestroy checks it. While inputLocked is
	 * true, the touch handler ignores next, reset and give-up.
	 */
	boolean nothingSelected = true, roundActive = false, inputLocked = false;
	/**
	 * Its toString() is the dialog message, both when the dialog is built and each time it is
	 * shown again.
	 */
	ArrayList meanings = new ArrayList();
	ArrayList unusedList = new ArrayList();
	/**
	 * One list per word length, at index length minus 3. Each round copies the lists from
	 * candidateWords. computeTileCounts reads their sizes and revealTiles reads their words.
	 */
	ArrayList[] foundWords = new ArrayList[4];
	/**
	 * The number of slots each length bucket gets, set by computeTileCounts.
	 */
	private int wordCounts[] = new int[4];
	/**
	 * The slot indices given to each bucket by layoutTiles, in order. The k-th index pairs with
	 * foundWords[i].get(k) in revealTiles.
	 */
	ArrayList[] tileIndices = new ArrayList[4];
	private ArrayList[] candidateWords = new ArrayList[4];
	/**
	 * Set by startRound. It becomes targetWord only when next is pressed.
	 */
	private String selectedWord;
	/**
	 * Both are reset when a round starts. pointsRequired is half the weighted slot count.
	 */
	int roundPoints, pointsRequired;
	/**
	 * The word in its unshuffled order. restoreOrder resets currentWord to it.
	 */
	String targetWord;
	String currentWord;
	/**
	 * Set by pickWord from the length of the word. wordTime is in whole seconds, 10 per letter.
	 */
	float startX, letterSpacing, wordTime;
	/**
	 * wordWidth is the sum of the gaps between tiles, not of the tiles. availableWidth is 800
	 * minus a margin of startX on each side.
	 */
	private float wordWidth, tileWidth, tileScale, availableWidth, layoutOffset;
	String typedInput;
	CountdownSprite timerForeground;
	org.anddev.andengine.f.c.b timerIcon, timerBackground,
			nextButton, resetButton, cloudsSprite;
	ClassicTouchArea shuffleButton;
	TimedModeSprite moonSprite;
	WordTouchSprite submitButton;
	org.anddev.andengine.f.e.a scoreText, timerText, gameOverText;

	/**
	 * Builds the 800 by 480 camera and returns engine options made from the landscape orientation,
	 * an 800 by 480 size and that camera.
	 */
	@Override
	public b_2 q() {
		camera = new org.anddev.andengine.e.b.a_2(0, 0, 800,
				480);
		smoothCamera = new SmoothCamera(0, 0, 800, 480,
				50, 50, 2);
		smoothCamera.a(0, 800, 0, 480);

		return new b_2(
				new org.anddev.andengine.e.a.d(true,
						org.anddev.andengine.e.a.a_2.LANDSCAPE,
						new org.anddev.andengine.e.a.a.c(800, 480),
						camera).a(true));
	}

	private org.anddev.andengine.e.b.a_2 camera;

	/**
	 * Sets the asset base path to "sfx/" and then loads the six sound files in order. If one load
	 * throws, the trace is printed and that field and every field after it stay null.
	 */
	private void loadSounds() {
		org.anddev.andengine.c.a.c.a("sfx/");
		try {
			resetSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "reset.ogg");
			shuffleSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "shuffle.ogg");
			correctSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "correct_word.ogg");
			wrongSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "wrong_word.ogg");
			letterSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "letter.ogg");
			buttonSound = org.anddev.andengine.c.a.c.a(
					a.e(), this, "button.ogg");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The id is ignored. Builds a non-cancelable info dialog whose message is meanings.toString()
	 * and whose OK button goes to ClassicDialogListener.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		meaningDialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle("Meaning:")
				.setCancelable(false)
				.setMessage(meanings.toString())
				.setPositiveButton("OK",
						new ClassicDialogListener(this)).create();
		return meaningDialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.game_menu, menu);
		return true;
	}

	/**
	 * The volume item toggles sound. Every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.volume:

			toggleSound();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Android builds a managed dialog once and reuses it, so the message is set again here each
	 * time the dialog is shown.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		((AlertDialog) dialog).setMessage(meanings.toString());

	}

	/**
	 * Zeroes only the score of the current mode ('S' relaxed, anything else timed) and saves it at
	 * once.
	 */
	public void resetScore() {
		if (GameData.altGameMode == 'S')
			GameData.classicRelaxedScore = 0;
		else
			GameData.classicTimedScore = 0;
		saveScore();
	}

	/**
	 * A score of zero is never posted. Any other score shows a toast and is posted, and
	 * ScorePostCallback receives the outcome.
	 */
	public void submitScore() {

		long score;

		if (GameData.altGameMode == 'S')
			score = GameData.classicRelaxedScore;
		else
			score = GameData.classicTimedScore;
		if (score != 0) {
			showToast("Submitting score...", Toast.LENGTH_SHORT);

			new com.openfeint.api.a.bd(score, null).a(
					new com.openfeint.api.a.k("818176"),
					new ScorePostCallback(this));

		}
	}

	/**
	 * The relaxed list in mode 'S', the classic list otherwise. pickWord uses this count as its
	 * modulus.
	 */
	public int getWordCount() {
		if (GameData.altGameMode == 'S')
			return GameData.classicRelaxedWords.size();
		return GameData.classicWords.size();
	}

	/**
	 * If a round is still running, the score is posted when the service check passes. In relaxed
	 * mode it is then zeroed, after the post, because submitScore reads it and skips zero.
	 */
	@Override
	public void onDestroy() {

		if (roundActive) {
			if (com.openfeint.api.a_2.b())
				submitScore();
			if (GameData.altGameMode == 'S')
				resetScore();
		}
		LeGodOfWordsMenu.gameActive = true;
		super.onDestroy();

	}

	/**
	 * Touch handler for the scene. The arrows, the moon and back work at any time, but next, reset
	 * and give-up only work while inputLocked is false. Most branches act on ACTION_UP, and every
	 * path returns true.
	 */
	@Override
	public boolean a(
			org.anddev.andengine.d.a.a_2 touchEvent,
			org.anddev.andengine.f.b.a_2 touchedArea,
			float localX, float localY) {

		if (touchedArea.equals(prevArrow)) {
			if (touchEvent.e() == MotionEvent.ACTION_UP) {
				playButtonSound();
				// Example: with totalTiles 50 the last page is 49/35 = 1. Pressing back from page
				// 1 passes 701 to nextArrow, swaps slots 35 to 69 for 0 to 34, and, now on page 0,
				// passes -798 to prevArrow, the x it was built with.
				if (currentPage > 0) {

					// Pages hold 35 slots each, and (totalTiles - 1) / 35 is the last page index.
					// Only the slots of the current page are visible.
					if (currentPage == (totalTiles - 1) / 35)
						nextArrow.d(701, nextArrow.x());
					currentPage--;

					// currentPage never passes (totalTiles - 1) / 35, which is at most 104/35 = 2,
					// so both index ranges stay inside the 105 slots.
					for (int i = 0; i < 35; i++) {
						tiles[(currentPage + 1) * 35 + i].b(false);
						tiles[currentPage * 35 + i].b(true);

					}
					if (currentPage == 0)
						prevArrow
								.d(-798, prevArrow.x());

					return true;
				}
			}

		} else if (touchedArea.equals(nextArrow)) {
			if (touchEvent.e() == MotionEvent.ACTION_UP) {
				playButtonSound();
				// With 35 slots or fewer the last page is 0, so this test fails and paging does
				// nothing. With totalTiles 0, Java truncates -1/35 to 0, so nothing pages either.
				if (currentPage < (totalTiles - 1) / 35) {
					if (currentPage == 0)
						prevArrow
								.d(2, prevArrow.x());
					currentPage++;

					for (int i = 0; i < 35; i++) {
						tiles[(currentPage - 1) * 35 + i].b(false);
						tiles[currentPage * 35 + i].b(true);

					}
					if (currentPage == (totalTiles - 1) / 35)
						nextArrow
								.d(-99, nextArrow.x());
					return true;
				}
			}
		} else if (touchedArea.equals(moonSprite)) {
			// On release, game over is shown only once moonSprite.timeExpired is set.
			if (touchEvent.e() == MotionEvent.ACTION_UP) {
				if (moonSprite.timeExpired)
					showGameOver();

			}

		}
		else if (touchedArea.equals(backButton)) {
			if (touchEvent.e() == MotionEvent.ACTION_UP) {
				playButtonSound();
				backButton.b(0);
				finish();
			} else if (touchEvent.e() == MotionEvent.ACTION_DOWN) {
				backButton.b(1);
			}

		} else {
			if (!inputLocked) {
				if (touchedArea.equals(nextButton)) {
					if (touchEvent.e() == MotionEvent.ACTION_UP) {
						playButtonSound();
						// Timed mode sets horizontalGravity to Gravity.LEFT and relaxed mode sets
						// it to Gravity.RIGHT. In either mode the score text is rewritten only
						// when that score is 0.
						if (GameData.altGameMode == 'T') {

							horizontalGravity = Gravity.LEFT;
							if (GameData.classicTimedScore == 0)
								scoreText.a("Score: "
										+ GameData.classicTimedScore);
						} else {

							horizontalGravity = Gravity.RIGHT;
							if (GameData.classicRelaxedScore == 0)
								scoreText.a("Score: "
										+ GameData.classicRelaxedScore);
						}
						setAdVisible(false);
						scene.b(nextButton);
						nextButton.b(false);
						moonSprite.k();

						shuffleButton.b(true);
						resetButton.b(true);
						giveUpButton.b(true);
						backButton.d(810,
								backButton.x());

						// Flags every letter tile for removal; each removes itself from the scene on
						// its next update. createLetterTiles starts from a new, empty list.
						removeLetterTiles(letterTiles.size());
						// The old list still holds the flagged tiles until they remove themselves,
						// so the new round needs a separate list.
						letterTiles = new ArrayList();

						// selectedWord was prepared earlier by startRound, together with its
						// candidate words.
						targetWord = selectedWord;

						// Clearing first stops words from an earlier round from piling up.
						for (int i = 0; i < 4; i++) {
							foundWords[i].clear();

							foundWords[i].addAll(candidateWords[i]);

						}
						// This order is required: layoutTiles reads wordCounts and the tileIndices
						// lists that computeTileCounts has just reset.
						computeTileCounts();
						layoutTiles();
						currentPage = 0;
						roundPoints = 0;
						// Slots are worth 30, 40, 50 and 60 for 3 to 6 letters. Example: counts
						// {4,3,2,1} give (120+120+100+60)/2 = 200. Integer division drops the half
						// of an odd total.
						pointsRequired = (wordCounts[0]
								* 30
								+ wordCounts[1]
								* 40
								+ wordCounts[2]
								* 50 + wordCounts[3]
								* 60) / 2;
						showToast("Points required: " + pointsRequired,
								Toast.LENGTH_SHORT);
						// A single page puts both arrows back at the x values they were built
						// with. Otherwise nextArrow gets 701, the same value the previous-page
						// handler uses.
						if (totalTiles <= 35) {
							prevArrow
									.d(-798, nextArrow.x());
							nextArrow
									.d(-99, nextArrow.x());
						} else
							nextArrow
									.d(701,
											nextArrow.x());

						runOnUiThread(new ClassicTaskStarter(this));

						// Twelve equal 6000L values with 0, 11, 0 and timerListener. The give-up
						// branch below acts only when giveUpButton.t() is 12 or 13.
						giveUpButton
								.a(new long[] {
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L,
										6000L },
										0, 11, 0, timerListener);

						// The tiles are built in target order and then shuffled, and only after
						// that are they placed. addTilesToScene calls moveToSlot on the list, so
						// the shuffled order is what appears on screen.
						createLetterTiles(targetWord);
						currentWord = shuffleLetters(targetWord);
						addTilesToScene();
						scene.a(shuffleButton);

						// Timed mode shows the whole seconds from wordTime, for example 60 for a
						// six-letter word.
						if (GameData.altGameMode == 'T') {
							timerText.a("" + (int) wordTime);
							timerText.b(true);
							timerForeground
									.k();
						}
						roundActive = true;
						return true;
					}
				}

				else if (touchedArea.equals(resetButton)) {
					if (touchEvent.e() == MotionEvent.ACTION_UP) {
						clearSelection();

					}
				} else if (touchedArea.equals(giveUpButton)) {
					if (touchEvent.e() == MotionEvent.ACTION_UP) {
						// Acts only when t() is 12 or 13 and a_() is true, and then sets 13 before
						// ending the round.
						if ((giveUpButton.t() == 12 || giveUpButton
								.t() == 13)
								&& giveUpButton.a_()){
							giveUpButton.a(13);
						// Puts the tiles back in target order before roundActive is cleared and
						// the words are revealed.
						restoreOrder();
						roundActive = false;

						// When moonSprite.t() is 3, the score is kept. Otherwise the score is
						// posted if the service check passes and then zeroed. It must be posted
						// first, because submitScore skips a score of zero.
						if (moonSprite.t() == 3) {
							if (GameData.soundEnabled)
								correctSound.d();
							submitButton.b(1);
							nextButton.b(1);
							showToast("Score saved.",
									Toast.LENGTH_SHORT);

						} else {
							if (GameData.soundEnabled)
								wrongSound.d();
							submitButton.b(2);
							nextButton.b(0);
							if (com.openfeint.api.a_2.b())
								submitScore();
							resetScore();
						}

						// The next button is moved back for the next word, and shuffle and reset
						// are turned off.
						revealTiles();

						nextButton
								.d(336,172);
						nextButton.b(true);
						scene.a(nextButton);
						shuffleButton.b(false);
						resetButton.b(false);
						backButton
								.d(708,
										backButton.x());

					}
					}
				}
			}
		}
		return true;

	}

	/**
	 * There is no range check. pickWord's modulo keeps the index between 0 and count minus 1.
	 */
	public String getWord(int index) {
		if (GameData.altGameMode == 'S')
			return GameData.classicRelaxedWords.get(index);
		return GameData.classicWords.get(index);
	}

	/**
	 * Both lists are reloaded if either one is empty, before super.onResume runs.
	 */
	@Override
	public void onResume() {
		if (GameData.classicRelaxedWords.isEmpty()
				|| GameData.classicWords.isEmpty()) {
			GameData.loadClassicRelaxedWords(this);
			GameData.loadClassicWords(this);

		}

		super.onResume();
	}

	public void playButtonSound() {
		if (GameData.soundEnabled)
			buttonSound.d();
	}

	/**
	 * Acts on the first length entries of letterTiles, and the next handler passes the full size.
	 * Each tile is detached and flagged, and the list itself is not changed.
	 */
	public void removeLetterTiles(int length) {

		for (int i = 0; i < length; i++) {

			scene.b((org.anddev.andengine.f.b.a_2) letterTiles.get(i));
			((ClassicLetterTile) letterTiles.get(i)).removeRequested = true;
		}
	}

	/**
	 * Reads R.raw.cwords line by line. It keeps each line that the letters of word can spell,
	 * using each letter at most once, and files it by length. Example: for "letter", "tree"
	 * matches t, r, e, e and goes to bucket 1, while "teeth" fails on h. A line repeated in the
	 * resource is added again. If reading throws, the trace is printed and the buckets keep what
	 * was found so far.
	 */
	public void loadCandidateWords(String word) {
		for (int i = 0; i < 4; i++)
			candidateWords[i].clear();
		try (BufferedReader file = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.cwords)))) {
			String s;
			// After each success, match goes back to false. After a rejected line, totalMatch goes
			// back to true, so every line starts from the same state.
			boolean match = false, totalMatch = true;

			while ((s = file.readLine()) != null) {
				// Only lines of 3 up to word.length() letters, and at most 6, are tested: one
				// bucket per length. For a six-letter word that means lengths 3 to 6.
				if (s.length() >= 3
						&& s.length() <= Math.min(word.length(), 6)) {

					// given is copied again for each line, so the letters that an earlier line
					// used ('0') are free again.
					char[] dict = s.toCharArray(), given = word.toCharArray();
					for (int i = 0; i < s.length(); i++) {
						for (int k = 0; k < word.length(); k++) {
							if (given[k] == dict[i]) {

								match = true;
								given[k] = '0';
								break;
							}
						}

						if (match == false) {
							totalMatch = false;
							break;
						} else
							match = false;
					}

					// The length test above keeps s.length() - 3 between 0 and 3. A word shorter
					// than 3 letters matches nothing.
					if (totalMatch)
						candidateWords[s.length() - 3].add(s);
					else
						totalMatch = true;

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a ToastRunnable to the UI thread, so any caller can use it.
	 */
	public void showToast(String message, int time) {
		runOnUiThread(new ToastRunnable(this, message, time));
	}

	/**
	 * Each character must be between 'a' and 'z', or pos falls outside letterRegions. Example with
	 * 6 letters: tileWidth = (560 - 48) / 6 ≈ 85.33, tile i sits at x = 120 + i × 93.33, and all
	 * tiles sit at y = 262.
	 */
	public void createLetterTiles(String word) {
		ClassicLetterTile tile;
		float x;
		for (int i = 0; i < word.length(); i++) {
			int pos = word.charAt(i) - 97;
			x = startX + i * (tileWidth + letterSpacing);

			tile = new ClassicLetterTile(this, x, 262, letterRegions[pos],
					word.charAt(i), tileWidth);
			tile.g(0);
			tile.f(tileScale);

			letterTiles.add(tile);

		}

	}

	/**
	 * Does nothing while nothing is selected or while nextButton.u() is true. Otherwise it clears
	 * the selection and typed text and calls moveToSlot(true) on each tile.
	 */
	public void clearSelection() {
		if (!nothingSelected && !nextButton.u()) {
			nothingSelected = true;
			selectedTiles.clear();
			typedInput = "";

			if (GameData.soundEnabled)
				resetSound.d();
			for (int i = 0; i < letterTiles.size(); i++) {
				((ClassicLetterTile) letterTiles.get(i)).selected = false;
				((ClassicLetterTile) letterTiles.get(i))
						.moveToSlot(true);
			}

		}
	}

	/**
	 * Each letter of the target takes the first remaining tile with that letter, so repeated
	 * letters each get their own tile. The emptied list is then refilled in target order and every
	 * tile is moved to its slot.
	 */
	public void restoreOrder() {
		currentWord = targetWord;
		ArrayList tmp = new ArrayList();
		int size = letterTiles.size();
		for (int i = 0; i < currentWord.length(); i++) {
			for (int k = 0; k < size; k++) {
				if (((ClassicLetterTile) letterTiles.get(k)).letter == currentWord
						.charAt(i)) {
					tmp.add(letterTiles.get(k));
					letterTiles.remove(k);
					size--;
					break;
				}
			}

		}
		letterTiles.addAll(tmp);
		for (int i = 0; i < letterTiles.size(); i++)
			((ClassicLetterTile) letterTiles.get(i))
					.moveToSlot(true);
	}

	/**
	 * Each step removes one tile at a random index and adds it to tmp and to newWord. For size 6,
	 * limit is 1,000,000 and the index is between 0 and 5. From size 10 up, 10^size no longer fits
	 * in an int, so the cast caps it at Integer.MAX_VALUE, and the result stays within range.
	 */
	public String shuffleLetters(String word) {
		String newWord = "";
		ArrayList tmp = new ArrayList();
		int size = letterTiles.size();

		while (size != 0) {
			int limit = (int) Math.pow(10, size);
			int value = (int) (Math.random() * limit) % size;

			tmp.add(letterTiles.get(value));
			newWord += ((ClassicLetterTile) letterTiles.get(value)).letter;
			letterTiles.remove(value);
			size--;
		}
		letterTiles.addAll(tmp);
		return newWord;
	}

	/**
	 * Flips the flag, shows a toast and saves the new value under "soundEnabled" with commit().
	 */
	public void toggleSound() {
		GameData.soundEnabled = !GameData.soundEnabled;
		if (GameData.soundEnabled)
			showToast("Sound on!", Toast.LENGTH_SHORT);
		else {
			showToast("Sound off!", Toast.LENGTH_SHORT);

		}
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("soundEnabled", GameData.soundEnabled);
		editor.commit();
	}

	/**
	 * -This function creates the night background, the distant stars, the
	 * moon and the clouds
	 **/

	public void createBackground() {
		// 11 to 15 stars are placed, which the 15-entry stars array holds. Each candidate has x
		// between 50 and 749 and y between 0 and 199. It is retried when an earlier star lies
		// within 30 on both axes, as measured by w() and x().
		backgroundSprite = new ClassicButtonSprite(this, 0,
				0, 800, 480, nightBgRegion);
		scene.a().a(backgroundSprite);
		int limit = (int) (Math.random() * 10) % 5 + 11, count = 0;
		while (count < limit) {
			int x = (int) (Math.random() * 1000) % 700 + 50;
			int y = (int) (Math.random() * 1000) % 200;
			boolean noCollision = true;
			for (int i = 0; i < count; i++) {
				if ((Math.abs(stars[i].w() - x) < 30)
						&& (Math.abs(stars[i].x() - y) < 30))
					noCollision = false;

			}
			if (noCollision) {

				stars[count] = new org.anddev.andengine.f.c.b(x,
						y, starRegion.clone());
				// A result of 1 gives scale 0.5, 2 gives 0.75, and 0 leaves the scale unchanged.
				switch ((int) (Math.random() * 10) % 3) {
				case 1:
					stars[count].f(0.5f);
					break;
				case 2:
					stars[count].f(0.75f);
					break;
				}
				scene.a().a(stars[count]);
				// The first value is 10,000 to 29,000, picked again for each star.
				int flicker = ((int) (Math.random() * 100) % 20 + 10) * 1000;
				stars[count].a(new long[] { flicker, 60, 60, 150, 150,
						60, 60, 100 });
				count++;
			}

		}
		moonSprite = new TimedModeSprite(this, 514, 30, moonRegion);
		moonSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		moonSprite.b(1);
		scene.a().a(moonSprite);
		cloudsSprite = new org.anddev.andengine.f.c.b(479,
				14, cloudsRegion);

		cloudsSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.a().a(cloudsSprite);

	}

	/**
	 * -This function creates the sprites that compose HUD (timer, points)
	 * -
	 **/

	public void createHud() {
		// s() calls this before startRound, when wordTime is still 0. The next handler sets the
		// real value when a round starts.
		timerText = new org.anddev.andengine.f.e.a(
				380, 64, pointsFont, "" + (int) wordTime, 4);

		timerText.b(false);
		timerBackground = new org.anddev.andengine.f.c.b(20,
				2, timerBgRegion);
		timerBackground.c(0.2f);
		timerForeground = new CountdownSprite(this, 35, 17,
				timerFgRegion);
		timerForeground.f(0, 0);

		timerIcon = new org.anddev.andengine.f.c.b(738,
				8, timerIconsRegion);

		scene.b().a(timerText);
		scene.b().a(timerBackground);
		scene.b().a(timerForeground);
		scene.b().a(timerIcon);

	}

	/**
	 * -Picks a random word from the list and computes the tile layout for it
	 * 
	 * @return the word
	 **/

	public String pickWord() {

		// Clears any selection left over before a new word is chosen.
		selectedTiles.clear();
		typedInput = "";
		nothingSelected = true;
		String word;
		int listWords = getWordCount();
		// limit is the power of ten above the list size: for 2500 words, 4 digits give 10000 and
		// the index is (random × 10000) % 2500. An empty list makes the % throw
		// ArithmeticException.
		int limit = (int) Math.pow(10, ("" + listWords).length());
		word = getWord((int) (Math.random() * limit)
				% listWords);

		// Six letters get a margin of 120 and gaps of 8, seven get 50 and 5, and any other length
		// gets 20 and 4. Example: 8 letters give tileWidth = (760 - 32) / 8 = 91 and tileScale =
		// 91/128, 128 being the width of each letter texture.
		if (word.length() == 6) {
			startX = 120;
			letterSpacing = 8;

		} else if (word.length() == 7) {
			startX = 50;
			letterSpacing = 5;
		} else {
			startX = 20;
			letterSpacing = 4;
		}

		availableWidth = 800 - startX * 2;
		wordWidth = word.length() * (letterSpacing);
		tileWidth = (availableWidth - (wordWidth)) / word.length();
		tileScale = tileWidth / 128;
		// Ten seconds per letter: six letters give 60.
		wordTime = word.length() * 10;

		return word;
	}

	/**
	 * The candidates depend on the chosen word, so loadCandidateWords must run after pickWord.
	 */
	public void startRound() {

		selectedWord = pickWord();
		loadCandidateWords(selectedWord);

	}

	@Override
	public void r() {
		org.anddev.andengine.opengl.a.b.c.a("gfx/");

		nightBgTexture = new a_2(1024, 512,
				org.anddev.andengine.opengl.a.e.f);
		starTexture = new a_2(64, 32,
				org.anddev.andengine.opengl.a.e.f);

		moonTexture = new a_2(512, 512,
				org.anddev.andengine.opengl.a.e.b);
		cloudsTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.b);

		backButtonTexture = new a_2(256, 128,
				org.anddev.andengine.opengl.a.e.f);
		giveUpTexture = new a_2(512, 256,
				org.anddev.andengine.opengl.a.e.f);
		wordsLeftTexture = new a_2(128, 128,
				org.anddev.andengine.opengl.a.e.f);
		wordsRightTexture = new a_2(128,
				128,
				org.anddev.andengine.opengl.a.e.f);

		timerBgTexture = new a_2(1024, 64,
				org.anddev.andengine.opengl.a.e.f);
		timerFgTexture = new a_2(1024, 64,
				org.anddev.andengine.opengl.a.e.f);
		timerIconsTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);

		submitTexture = new a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);

		nextTexture = new a_2(256, 128,
				org.anddev.andengine.opengl.a.e.f);

		shuffleTexture = new a_2(512, 512,
				org.anddev.andengine.opengl.a.e.f);
		resetTexture = new a_2(128, 128,
				org.anddev.andengine.opengl.a.e.f);

		fontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);
		smallFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);
		bigFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);
		pointsFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);
		scoreFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);
		tileFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);

		accentFontTexture = new a_2(256, 256,
				org.anddev.andengine.opengl.a.e.f);

		titleFont = new org.anddev.andengine.opengl.d.e(
				fontTexture, Typeface.create(
						Typeface.DEFAULT, Typeface.BOLD), 32, true,
				Color.WHITE);
		smallFont = new org.anddev.andengine.opengl.d.e(
				smallFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				16, true, Color.WHITE);
		gameOverFont = org.anddev.andengine.opengl.d.b.a(
				bigFontTexture, this, "font/Plok.ttf", 48, true,
				Color.WHITE);
		pointsFont = org.anddev.andengine.opengl.d.b.a(pointsFontTexture, this,
				"font/Oldengl.ttf", 40, true, Color.WHITE);
		scoreFont = org.anddev.andengine.opengl.d.b.a(scoreFontTexture, this,
				"font/Oldengl.ttf", 24, true, Color.WHITE);
		accentFont = org.anddev.andengine.opengl.d.b.a(accentFontTexture, this,
				"font/Vivaldii.ttf", 40, true, Color.WHITE);
		tileFont = org.anddev.andengine.opengl.d.b.a(tileFontTexture, this,
				"font/Britanic.ttf", 22, true, Color.WHITE);

		nightBgRegion = org.anddev.andengine.opengl.a.b.c.a(
				nightBgTexture, this, "bg/night.png", 0, 0);

		starRegion = org.anddev.andengine.opengl.a.b.c.a(starTexture, this,
				"bg/star.png", 0, 0, 4, 2);
		moonRegion = org.anddev.andengine.opengl.a.b.c.a(moonTexture, this,
				"bg/moon.png", 0, 0, 2, 2);
		cloudsRegion = org.anddev.andengine.opengl.a.b.c.a(cloudsTexture,
				this, "bg/clouds.png", 0, 0, 1, 1);

		backButtonRegion = org.anddev.andengine.opengl.a.b.c.a(
				backButtonTexture, this, "menu/back_button.png", 0, 0, 2, 1);
		giveUpRegion = org.anddev.andengine.opengl.a.b.c.a(
				giveUpTexture, this, "giveup.png", 0, 0, 5, 3);
		wordsLeftRegion = org.anddev.andengine.opengl.a.b.c.a(
				wordsLeftTexture, this, "words_left.png", 0, 0, 1, 1);

		wordsRightRegion = org.anddev.andengine.opengl.a.b.c
				.a(wordsRightTexture, this, "words_right.png", 0, 0, 1, 1);

		timerBgRegion = org.anddev.andengine.opengl.a.b.c.a(
				timerBgTexture, this, "timer_bg.png", 0, 0, 1, 1);
		timerFgRegion = org.anddev.andengine.opengl.a.b.c.a(
				timerFgTexture, this, "timer_fg.png", 0, 0, 1, 1);
		timerIconsRegion = org.anddev.andengine.opengl.a.b.c.a(
				timerIconsTexture, this, "timer_icons.png", 0, 0, 3, 3);

		submitRegion = org.anddev.andengine.opengl.a.b.c.a(
				submitTexture, this, "submit.png", 0, 0, 2, 2);

		nextRegion = org.anddev.andengine.opengl.a.b.c.a(nextTexture, this,
				"next.png", 0, 0, 2, 1);

		shuffleRegion = org.anddev.andengine.opengl.a.b.c.a(
				shuffleTexture, this, "shuffle.png", 0, 0, 4, 6);
		resetRegion = org.anddev.andengine.opengl.a.b.c.a(resetTexture, this,
				"reset.png", 0, 0, 1, 1);

		for (int i = 0; i < 26; i++) {

			letterTextures[i] = new a_2(128, 128,
					org.anddev.andengine.opengl.a.e.f);
			letterRegions[i] = org.anddev.andengine.opengl.a.b.c.a(letterTextures[i], this,
					"letters/" + (char) (i + 97) + ".png", 0, 0, 1, 1);
			a.g().a(letterTextures[i]);

		}

		a.g().a(timerIconsTexture, timerBgTexture, timerFgTexture,
				shuffleTexture, resetTexture, nightBgTexture, starTexture,
				moonTexture, cloudsTexture, backButtonTexture, giveUpTexture,
				wordsLeftTexture, wordsRightTexture, nextTexture,
				submitTexture, fontTexture, smallFontTexture, bigFontTexture,
				pointsFontTexture, scoreFontTexture, accentFontTexture,
				tileFontTexture);
		a.h().a(titleFont,
				smallFont, gameOverFont, pointsFont, scoreFont, accentFont,
				tileFont);

	}

	@Override
	public org.anddev.andengine.f.b.f s() {
		layoutOffset = 100;
		int textOffset = 0;
		scene = new org.anddev.andengine.f.b.f(2);

		loadSounds();
		createBackground();

		if (GameData.altGameMode == 'T') {
			createHud();
			textOffset = 60;
		}
		scene.c(true);
		scene.a(this);
		for (int i = 0; i < 4; i++) {
			foundWords[i] = new ArrayList();
			candidateWords[i] = new ArrayList();
			tileIndices[i] = new ArrayList();

		}
		startRound();

		// 105 word slots: 5 rows by 7 columns per page, three pages
		for (int i = 0; i < 7 * 15; i++) {
			// Slots fill columns top to bottom. Example: i = 12 gives j = 2, row 2, col 2, so
			// (170, 104). i = 47 lands on the same spot on page two.
			int j = i / 5, row = i % 5, col = j % 7;

			tiles[i] = new org.anddev.andengine.f.e.a(
					col * 72 + 26, row * 20 + 64, tileFont,
					"", 40);
			if (i >= 35)
				tiles[i].b(false);
			scene.b().a(tiles[i]);
		}

		gameOverText = new org.anddev.andengine.f.e.a(
				800, 0, gameOverFont, "Game Over");

		gameOverText.b(false);

		// The arrows start at x -798 and -99, the same values the paging code passes back to them.
		nextButton = new org.anddev.andengine.f.c.b(336,
				287, nextRegion);
		shuffleButton = new ClassicTouchArea(this, 136, 386, shuffleRegion);
		resetButton = new org.anddev.andengine.f.c.b(536,
				386, resetRegion);
		backButton = new org.anddev.andengine.f.c.b(708,
				388, backButtonRegion);
		giveUpButton = new org.anddev.andengine.f.c.b(10,
				388, giveUpRegion);
		prevArrow = new org.anddev.andengine.f.c.b(-798,
				144, wordsLeftRegion);
		prevArrow.f(0.5f);
		nextArrow = new org.anddev.andengine.f.c.b(-99,
				144, wordsRightRegion);
		nextArrow.f(0.5f);

		submitButton = new WordTouchSprite(this, 344, 367, submitRegion);
		submitButton.f(0, 0);
		submitButton.f(0.65f);

		scene.b().a(submitButton);

		shuffleButton.b(false);
		resetButton.b(false);
		giveUpButton.b(false);
		scene.b().a(nextButton);
		scene.b().a(shuffleButton);
		scene.b().a(resetButton);
		scene.b().a(backButton);
		scene.b().a(prevArrow);
		scene.b().a(nextArrow);
		scene.a(submitButton);
		scene.a(nextButton);
		scene.a(shuffleButton);
		scene.a(resetButton);
		scene.a(backButton);
		scene.a(prevArrow);
		scene.a(nextArrow);
		// Relaxed mode uses pointsFont for the score text and timed mode uses the smaller
		// scoreFont.
		if (GameData.altGameMode == 'S') {
			scoreText = new org.anddev.andengine.f.e.a(2,
					textOffset + 10, pointsFont, ("Score: " + GameData.classicRelaxedScore), 40);
			scene.b().a(giveUpButton);
			scene.a(giveUpButton);
		} else
			scoreText = new org.anddev.andengine.f.e.a(2,
					textOffset + 10, scoreFont, ("Score: " + GameData.classicTimedScore), 40);
		scene.b().a(scoreText);
		return scene;
	}

	/**
	 * Shares out up to 105 slots among the buckets, longest words first. While count is 15 or
	 * less, each bucket takes up to 5 per pass, and after that a bucket may fill all the remaining
	 * room. Example: sizes {20,10,6,2}. Pass one gives 2, 5, 5 and 5 (count 17). Pass two gives 1,
	 * 5 and 15, reaching 38, and stops with total 0.
	 */
	public void computeTileCounts() {

		for (int i = 0; i < 4; i++) {
			wordCounts[i] = 0;
			tileIndices[i].clear();
		}
		int values[] = { foundWords[0].size(), foundWords[1].size(),
				foundWords[2].size(), foundWords[3].size() };
		int count = 0, total = values[0] + values[1] + values[2] + values[3];

		// Each pass either gives out at least one slot or ends the loop, because total > 0 means
		// some bucket still has words and count < 105 leaves quantity positive.
		while (count < 7 * 15) {
			if (total <= 0)
				break;

			for (int i = 3; i >= 0; i--) {
				int quantity;
				if (count <= 15) {
					quantity = 5;
				} else
					quantity = (7 * 15) - count;
				if (values[i] > 0 && quantity > 0) {

					if (values[i] >= quantity) {
						wordCounts[i] += quantity;
						count += quantity;
						total -= quantity;
						values[i] -= quantity;

					} else {
						wordCounts[i] += values[i];
						count += values[i];
						total -= values[i];
						values[i] -= values[i];
					}

				}

			}

		}
		totalTiles = count;
	}

	/**
	 * Gives consecutive slots, shortest bucket first, each showing one bullet per letter. Example:
	 * counts {20,10,6,2} give slots 0 to 19 three bullets, 20 to 29 four, 30 to 35 five, and 36 to
	 * 37 six.
	 */
	public void layoutTiles() {
		clearTileText();
		String text;
		int index = 0;
		for (int i = 0; i < 4; i++) {
			for (int k = 0; k < wordCounts[i]; k++) {
				text = "";
				for (int j = 0; j < i + 3; j++) {
					text += "•";
				}
				tiles[index].a(text);
				tileIndices[i].add(index++);
			}
		}
	}

	/**
	 * Empties every slot and calls b(true) on slots 0 to 34 and b(false) on the rest, so the round
	 * starts on page 0.
	 */
	public void clearTileText() {

		for (int i = 0; i < 7 * 15; i++) {
			tiles[i].a("");
			if (i >= 35)
				tiles[i].b(false);
			else
				tiles[i].b(true);
		}
	}

	/**
	 * Writes the k-th word of each bucket, in upper case, into the bucket's k-th slot. Words
	 * beyond the slots computeTileCounts gave a bucket are not shown.
	 */
	public void revealTiles() {

		for (int i = 0; i < 4; i++) {
			for (int k = 0; k < tileIndices[i].size(); k++) {
				String word = ((String) foundWords[i].get(k)).toUpperCase();
				tiles[(Integer) tileIndices[i].get(k)].a(word);
			}
		}
	}

	/**
	 * Calls moveToSlot(false) on each tile in list order, then attaches it and registers it for
	 * touch.
	 */
	public void addTilesToScene() {
		for (int i = 0; i < letterTiles.size(); i++) {
			ClassicLetterTile tile = (ClassicLetterTile) letterTiles
					.get(i);

			tile.moveToSlot(false);
			scene.b().a(tile);
			scene.a(tile);

		}
		submitButton.b(0);

	}

	/**
	 * Posts ShowDialogTask to the UI thread.
	 */
	public void showGameOver() {

		runOnUiThread(new ShowDialogTask(this));
	}

	/**
	 * Saves only the current mode's score under its own key, with commit().
	 */
	public void saveScore() {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		if (GameData.altGameMode == 'S')
			editor.putLong("classicRelaxedScore", GameData.classicRelaxedScore);
		else
			editor.putLong("classicTimedScore", GameData.classicTimedScore);
		editor.commit();
	}

	/**
	 * Empty, so this callback does nothing.
	 */
	@Override
	public void p() {

	}

}
