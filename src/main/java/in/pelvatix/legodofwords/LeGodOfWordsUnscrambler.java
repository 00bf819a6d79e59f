/*
 * Runs the letter-tile unscramble game in two modes picked by GameData.gameMode: 'S' draws from
 * GameData.scramblerWords and counts words solved, while 'T' draws from GameData.unscramblerWords
 * and keeps a score and a word spree. s() builds the scene once, and each tap on the next button
 * runs pickWord, createTiles, shuffleTiles and addTilesToScene in that order; the give-up tap runs
 * reorderTiles to lay out the answer. letterTiles, selectedTiles, guessWord and tilesReady are
 * shared by those steps and by deselectAll. The unlock checks add longer word lists to the active
 * pool when a counter hits a threshold, progress is saved to the default SharedPreferences, and
 * onDestroy submits scores.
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
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.anddev.andengine.e.b_2;
import org.anddev.andengine.opengl.a.a_2;

/**
 * The a(...) override below is the touch callback for the scene; it picks its action by which
 * sprite it receives and by the MotionEvent action.
 */
public class LeGodOfWordsUnscrambler extends AdMobActivity implements ScoreThresholds, org.anddev.andengine.f.b.c {
	/*Game variables*/
	private org.anddev.andengine.e.b.a_2 camera;
	org.anddev.andengine.f.b.f gameScene;
	private SmoothCamera smoothCamera; 
	
	/*Textures*/
	private a_2 mLargeFontTexture;
	private a_2 mSmallFontTexture;
	private a_2 mPlokFontTexture;
	private a_2 mOldengl40FontTexture;
	private a_2 mOldengl24FontTexture;
	private a_2 mVivaldiFontTexture;
	private a_2 mSubmitButtonTexture;
	private a_2 mNextButtonTexture;
	private a_2 mShuffleButtonTexture;
	private a_2 mResetButtonTexture;
	private a_2 mNightBgTexture;
	private a_2 mStarTexture;
	private a_2 mMoonTexture;
	private a_2 mCloudsTexture;
	private a_2 mTimerIconsTexture;
	private a_2 mTimerBgTexture;
	private a_2 mTimerFgTexture;
	private a_2 mBackButtonTexture;
	private a_2 mGiveUpButtonTexture;
	/**
	 * One entry per letter, index 0 for 'a' through 25 for 'z', matching the char - 'a' lookup in
	 * createTiles.
	 */
	private a_2 letterTextures[] = new a_2[26];
	
	/*Texture regions*/
	private org.anddev.andengine.opengl.a.b.d letterRegions[] = new org.anddev.andengine.opengl.a.b.d[26];
	private org.anddev.andengine.opengl.a.b.d mSubmitButtonRegion;
	private org.anddev.andengine.opengl.a.b.d mNextButtonRegion;
	private org.anddev.andengine.opengl.a.b.d mShuffleButtonRegion;
	private org.anddev.andengine.opengl.a.b.d mResetButtonRegion;
	private org.anddev.andengine.opengl.a.b.d mStarRegion;
	private org.anddev.andengine.opengl.a.b.d mMoonRegion;
	private org.anddev.andengine.opengl.a.b.d mCloudsRegion;
	private org.anddev.andengine.opengl.a.b.d mTimerIconsRegion;
	private org.anddev.andengine.opengl.a.b.d mTimerBgRegion;
	private org.anddev.andengine.opengl.a.b.d mTimerFgRegion;
	private org.anddev.andengine.opengl.a.b.d mBackButtonRegion;
	private org.anddev.andengine.opengl.a.b.d mGiveUpButtonRegion;
	private org.anddev.andengine.opengl.a.b.b mNightBgRegion;
	
	/*Background and scene objects*/
	private org.anddev.andengine.f.c.c backgroundSprite;
	private org.anddev.andengine.opengl.d.e largeFont;
	private org.anddev.andengine.opengl.d.e smallFont;
	private org.anddev.andengine.opengl.d.e plokFont;
	private org.anddev.andengine.opengl.d.e oldengl40Font;
	private org.anddev.andengine.opengl.d.e oldengl24Font;
	private org.anddev.andengine.opengl.d.e vivaldiFont;
	org.anddev.andengine.f.c.b backButton;
	org.anddev.andengine.f.c.b giveUpButton;
	private org.anddev.andengine.c.a.b resetSound;
	org.anddev.andengine.c.a.b shuffleSound;
	org.anddev.andengine.c.a.b correctSound;
	org.anddev.andengine.c.a.b wrongSound;
	org.anddev.andengine.c.a.b letterSound;
	private org.anddev.andengine.c.a.b buttonSound;
	org.anddev.andengine.f.e.a wordsUnscrambledText;
	org.anddev.andengine.f.e.a wordSpreeText;
	org.anddev.andengine.f.e.a scoreText;
	org.anddev.andengine.f.e.a timerText;
	org.anddev.andengine.f.e.a gameOverText;
	org.anddev.andengine.f.c.b timerBg;
	TimeBarSprite timerFill;
	org.anddev.andengine.f.c.b timerIcon;
	org.anddev.andengine.f.c.b nextButton;
	ShuffleButton shuffleButton;
	org.anddev.andengine.f.c.b resetButton;
	/**
	 * Fifteen slots cover the largest star count createBackground can pick, which is 11 to 15.
	 */
	org.anddev.andengine.f.c.b starSprites[] = new org.anddev.andengine.f.c.b[15];
	CountdownTimer moonSprite;
	org.anddev.andengine.f.c.b cloudsSprite;
	UnscramblerTouchArea submitButton;
	/**
	 * Passed to giveUpButton together with the twelve 10000 durations when an 'S' word starts.
	 */
	private VibrateListener timerListener = new VibrateListener(this);
	
	/*Tile related stuff*/
	ArrayList letterTiles = new ArrayList();
	/**
	 * Emptied by deselectAll and by pickWord, so a new word never starts with an old selection.
	 */
	ArrayList selectedTiles = new ArrayList();
	
	/*State variables*/
	boolean tilesReady = true;
	/**
	 * Set true when any word starts, in either mode, and false on give-up; onDestroy uses it to
	 * choose which scores to submit and whether the timed progress is reset.
	 */
	boolean timedActive = false;
	/**
	 * While true, a(...) ignores the next, reset and give-up sprites; the moon and back sprites
	 * are checked first and still respond.
	 */
	boolean busy= false;
	
	/*Hint related stuff*/
	ArrayList meanings = new ArrayList();
	ArrayList anagrams = new ArrayList();

	/*Tile placement*/
	private float letterWidth;
	/**
	 * Set by pickWord: 8 for six-letter words, 5 for seven letters and 4 for any other length.
	 */
	float letterSpacing;
	private float wordWidth;
	private float availableWidth;
	private float letterScale;
	/**
	 * Left margin of the first tile, set by pickWord to 90, 50 or 20 by word length; the same
	 * margin is kept on the right.
	 */
	float startX;

	/* Tiles share the screen width (800) minus a margin of startX on each side:
	 * letterWidth = (800 - 2*startX - n*letterSpacing) / n
	 * n = No. of letters
	 * 
	 * letter = 128x128, so scaling factor = letterWidth/128
	*/

	/**Word related members*/
	String scrambledWord;
	/**
	 * Holds the current tile order as letters; shuffleTiles returns it and reorderTiles sets it
	 * back to scrambledWord.
	 */
	String shuffledWord;
	float wordTime; //Approximate time for a word
	/**
	 * Cleared to an empty string by deselectAll and pickWord.
	 */
	String guessWord;
	
	//For time-based variation
	org.anddev.andengine.f.a.a.f cloudsModifier;
	/**
	 * 80 from s() is used for every 'S' word; in 'T' mode the next handler replaces it with 65
	 * percent of wordTime.
	 */
	private float cloudsSeconds=0;
	
	
	/**Dialog related members**/
	private AlertDialog meaningDialog;
	
	/**OpenFeint stuff**/
	private long startWordsSolved;
	
	/**
	 * Sets the "sfx/" base path and then loads the six ogg files in order; an exception stops the
	 * remaining loads and is only printed, leaving the later sound fields unset.
	 */
	private void loadSounds() {
		org.anddev.andengine.c.a.c.a("sfx/");
		try {
			resetSound = org.anddev.andengine.c.a.c.a(a.e(), this, "reset.ogg");
			shuffleSound = org.anddev.andengine.c.a.c.a(a.e(), this, "shuffle.ogg");;
			correctSound = org.anddev.andengine.c.a.c.a(a.e(), this, "correct_word.ogg"); 
			wrongSound = org.anddev.andengine.c.a.c.a(a.e(), this, "wrong_word.ogg");
			letterSound = org.anddev.andengine.c.a.c.a(a.e(), this, "letter.ogg");
			buttonSound = org.anddev.andengine.c.a.c.a(a.e(), this, "button.ogg");
		} 
		catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void p() {}

	/**
	 * Builds an 800 by 480 camera and landscape options around it; the options take this.camera,
	 * and smoothCamera is only built here.
	 */
	@Override
	public b_2 q() {
		this.camera = new org.anddev.andengine.e.b.a_2(0f, 0f, 800f, 480f);
		this.smoothCamera = new SmoothCamera(0f, 0f, 800f, 480f, 50f, 50f, 2f);
		this.smoothCamera.a(0f,800f,0f,480f); 	
		final org.anddev.andengine.e.a.d engineOptions = new org.anddev.andengine.e.a.d(true, org.anddev.andengine.e.a.a_2.LANDSCAPE, new org.anddev.andengine.e.a.a.c(800f,480f),this.camera).a(true);
		return new b_2(engineOptions);
	}

	/**
	 * Clears both timed-mode counters and writes them at once, so the stored values match memory.
	 */
	public void resetScores() {
		GameData.scramblerScore = 0;
		GameData.scramblerWordSpree = 0;
		saveScores();
	}

	/**
	 * Sets the "gfx/" base path, creates each asset object with its size, and loads fonts and
	 * images into them; each object is passed to a.g() or a.h() at the end of this method.
	 */
	@Override
	public void r() {
		org.anddev.andengine.opengl.a.b.c.a("gfx/");
		this.mNightBgTexture = new a_2(1024,512,org.anddev.andengine.opengl.a.e.f);
		this.mStarTexture = new a_2(64,32,org.anddev.andengine.opengl.a.e.f);
		this.mMoonTexture = new a_2(512,512,org.anddev.andengine.opengl.a.e.b);
		this.mCloudsTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.b);
		this.mBackButtonTexture = new a_2(256,128,org.anddev.andengine.opengl.a.e.f);
		this.mGiveUpButtonTexture = new a_2(512,256,org.anddev.andengine.opengl.a.e.f);
		this.mTimerBgTexture = new a_2(1024,64,org.anddev.andengine.opengl.a.e.f);
		this.mTimerFgTexture = new a_2(1024,64,org.anddev.andengine.opengl.a.e.f);
		this.mTimerIconsTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mSubmitButtonTexture = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
		this.mNextButtonTexture = new a_2(256,128,org.anddev.andengine.opengl.a.e.f);
		this.mShuffleButtonTexture = new a_2(512,512,org.anddev.andengine.opengl.a.e.f);
		this.mResetButtonTexture = new a_2(128,128,org.anddev.andengine.opengl.a.e.f);
		this.mLargeFontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mSmallFontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mPlokFontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mOldengl40FontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mOldengl24FontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		this.mVivaldiFontTexture = new a_2(256,256,org.anddev.andengine.opengl.a.e.f);
		// The two system-font objects use bold default typefaces at 32 and 16; the four below load
		// TTF files from the font/ folder.
		this.largeFont = new org.anddev.andengine.opengl.d.e(this.mLargeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE); 
		this.smallFont = new org.anddev.andengine.opengl.d.e(this.mSmallFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.WHITE); 
		this.plokFont = org.anddev.andengine.opengl.d.b.a(this.mPlokFontTexture, this, "font/Plok.ttf", 48f, true, Color.WHITE);
		this.oldengl40Font = org.anddev.andengine.opengl.d.b.a(this.mOldengl40FontTexture, this, "font/Oldengl.ttf", 40f, true, Color.WHITE);
		this.oldengl24Font = org.anddev.andengine.opengl.d.b.a(this.mOldengl24FontTexture, this, "font/Oldengl.ttf", 24f, true, Color.WHITE);
		this.vivaldiFont = org.anddev.andengine.opengl.d.b.a(this.mVivaldiFontTexture, this, "font/Vivaldii.ttf", 40f, true, Color.WHITE);

		this.mNightBgRegion = org.anddev.andengine.opengl.a.b.c.a(this.mNightBgTexture, this, "bg/night.png", 0, 0);
		this.mStarRegion = org.anddev.andengine.opengl.a.b.c.a(this.mStarTexture, this, "bg/star.png", 0, 0, 4, 2);
		this.mMoonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mMoonTexture, this, "bg/moon.png", 0, 0, 2, 2);
		this.mCloudsRegion = org.anddev.andengine.opengl.a.b.c.a(this.mCloudsTexture, this, "bg/clouds.png", 0, 0, 1, 1);
		this.mBackButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mBackButtonTexture, this, "menu/back_button.png", 0, 0, 2, 1);
		this.mGiveUpButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mGiveUpButtonTexture, this, "giveup.png", 0, 0, 5, 3);
		this.mTimerBgRegion = org.anddev.andengine.opengl.a.b.c.a(this.mTimerBgTexture, this, "timer_bg.png", 0, 0, 1, 1);
		this.mTimerFgRegion = org.anddev.andengine.opengl.a.b.c.a(this.mTimerFgTexture, this, "timer_fg.png", 0, 0, 1, 1);
		this.mTimerIconsRegion = org.anddev.andengine.opengl.a.b.c.a(this.mTimerIconsTexture, this, "timer_icons.png", 0, 0, 3, 3);
		this.mSubmitButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mSubmitButtonTexture, this, "submit.png", 0, 0, 2, 2);
		this.mNextButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mNextButtonTexture, this, "next.png", 0, 0, 2, 1);
		this.mShuffleButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mShuffleButtonTexture, this, "shuffle.png", 0, 0, 4, 6);
		this.mResetButtonRegion = org.anddev.andengine.opengl.a.b.c.a(this.mResetButtonTexture, this, "reset.png",0, 0, 1, 1);
		
		// (char)(i+97) turns 0..25 into 'a'..'z', so the loop reads letters/a.png through
		// letters/z.png, one 128 by 128 object per letter.
		for (int i=0; i<26; i++) {
			letterTextures[i] = new a_2(128,128,org.anddev.andengine.opengl.a.e.f);
			letterRegions[i] = org.anddev.andengine.opengl.a.b.c.a(letterTextures[i], this, "letters/" + (char)(i+97) + ".png", 0, 0, 1, 1);
			a.g().a(letterTextures[i]);
		}
		a.g().a(this.mTimerIconsTexture,this.mTimerBgTexture, this.mTimerFgTexture, this.mShuffleButtonTexture, this.mResetButtonTexture, this.mNightBgTexture, this.mStarTexture, this.mMoonTexture, this.mCloudsTexture, this.mBackButtonTexture, this.mGiveUpButtonTexture, this.mNextButtonTexture, this.mSubmitButtonTexture, this.mLargeFontTexture, this.mSmallFontTexture, this.mPlokFontTexture, this.mOldengl40FontTexture, this.mOldengl24FontTexture, this.mVivaldiFontTexture);
		a.h().a(this.largeFont, this.smallFont, this.plokFont, this.oldengl40Font, this.oldengl24Font, this.vivaldiFont);
	}

	/**
	 * Builds the submission from GameData.scramblerScore and a fixed id string, with
	 * ScoreSubmitCallback as the result handler.
	 */
	public void submitTimedScore() {
		new com.openfeint.api.a.bd(GameData.scramblerScore, null).a(new com.openfeint.api.a.k("764376"), new ScoreSubmitCallback(this));		
	}

	/**
	 * Same pattern as submitTimedScore, but with the word spree, a different id and
	 * ScoreSendCallback.
	 */
	public void submitSpreeScore() {
		new com.openfeint.api.a.bd(GameData.scramblerWordSpree, null).a(new com.openfeint.api.a.k("766976"), new ScoreSendCallback(this));		
	}

	/**
	 * Same pattern for the 'S' mode words-solved count, with ScoreUploadCallback.
	 */
	public void submitSolvedScore() {
		new com.openfeint.api.a.bd(GameData.scramblerWordsSolved, null).a(new com.openfeint.api.a.k("768026"), new ScoreUploadCallback(this));		
	}

	/**
	 * Returns early when tilesReady is already true or nextButton.u() returns true; otherwise
	 * clears the selection and guess, plays the reset sound if enabled, and sends each tile back
	 * with moveToSlot(true).
	 */
	public void deselectAll() {
		if (tilesReady == true || nextButton.u()) return;
		tilesReady = true;
		selectedTiles.clear();
		guessWord = "";
		if (GameData.soundEnabled) resetSound.d();
		for (int i=0; i<letterTiles.size(); i++) {
			((LetterTile)letterTiles.get(i)).selected = false;
			((LetterTile)letterTiles.get(i)).moveToSlot(true);
		}
	}

	/**
	 * Puts the tiles back in scrambledWord order, which is the picked source word. Each tile is
	 * removed once matched, so repeated letters take distinct tiles: tiles o,n,o,n for "noon"
	 * become n,o,o,n. remaining shrinks with each removal so j stays inside the tiles not yet moved.
	 */
	public void reorderTiles() {
		// The answer becomes the current order, so later reads of shuffledWord give the solved
		// word.
		shuffledWord = scrambledWord;

		ArrayList temp = new ArrayList();
		int remaining = letterTiles.size();
		//Iterate through shuffledWord, find matching letter in letterTiles, move it to end of list
		for(int i=0; i < shuffledWord.length(); i++) {
			for(int j=0; j < remaining; j++) {
				if( ((LetterTile)letterTiles.get(j)).letter == shuffledWord.charAt(i) ) {
					temp.add(letterTiles.get(j));
					letterTiles.remove(j);
					remaining--;
					break;	
				}
			}
		}
		// letterTiles now holds only tiles that no letter matched, which is none when the tiles
		// were created from scrambledWord, so the list ends up exactly in answer order.
		letterTiles.addAll(temp);
		for (int i=0; i<letterTiles.size(); i++) {
			((LetterTile)letterTiles.get(i)).moveToSlot(true);
		}
	}

	/**
	 * Chooses the list by mode, the same way getWordAt does, so the count and the index always
	 * refer to one list.
	 */
	public int getWordCount() {
		if (GameData.gameMode == 'S') return GameData.scramblerWords.size();
		return GameData.unscramblerWords.size();
	}
	
	/**
	 * Uses == so each unlock fires only when the solved count equals a threshold exactly, and the
	 * level check stops a repeat at the same count. Level n pairs with scoreThresholds[n-1] and
	 * scramblerWordsByLength[n]: when scramblerWordsSolved equals scoreThresholds[0], the level
	 * becomes 1, the level is saved, and list 1 (seven letters) joins the active pool. At most one
	 * branch runs per call.
	 */
	public void checkRelaxedUnlock() {
		if (GameData.scramblerWordsSolved == scoreThresholds[0] && GameData.scramblerRelaxedModeLevel != 1) {
			GameData.scramblerRelaxedModeLevel = 1;
			showToast("Unlocked 7-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[1]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[1] && GameData.scramblerRelaxedModeLevel != 2) { 
			GameData.scramblerRelaxedModeLevel = 2;
			showToast("Unlocked 8-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[2]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[2] && GameData.scramblerRelaxedModeLevel != 3) { 
			GameData.scramblerRelaxedModeLevel = 3;
			showToast("Unlocked 9-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[3]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[3] && GameData.scramblerRelaxedModeLevel != 4) { 
			GameData.scramblerRelaxedModeLevel = 4;
			showToast("Unlocked 10-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[4]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[4] && GameData.scramblerRelaxedModeLevel != 5) { 
			GameData.scramblerRelaxedModeLevel = 5;
			showToast("Unlocked 11-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[5]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[5] && GameData.scramblerRelaxedModeLevel != 6) { 
			GameData.scramblerRelaxedModeLevel = 6;
			showToast("Unlocked 12-letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[6]);
		}
		else if (GameData.scramblerWordsSolved == scoreThresholds[6] && GameData.scramblerRelaxedModeLevel != 7) {
			GameData.scramblerRelaxedModeLevel = 7;
			showToast("Unlocked 13-22 letter words!", Toast.LENGTH_SHORT);
			saveRelaxedLevel();
			GameData.scramblerWords.addAll(GameData.scramblerWordsByLength[7]);
		}
	}

	/**
	 * Same ladder as checkRelaxedUnlock, but driven by the word spree and growing unscramblerWords
	 * for 'T' mode; onDestroy resets this level to 0 when it leaves during an active timed word.
	 */
	public void checkTimedUnlock() {
		if (GameData.scramblerWordSpree == scoreThresholds[0] && GameData.scramblerTimedModeLevel != 1) { 
			GameData.scramblerTimedModeLevel = 1;
			showToast("Unlocked 7-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[1]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[1] && GameData.scramblerTimedModeLevel != 2) { 
			GameData.scramblerTimedModeLevel = 2;
			showToast("Unlocked 8-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[2]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[2] && GameData.scramblerTimedModeLevel != 3) { 
			GameData.scramblerTimedModeLevel = 3;
			showToast("Unlocked 9-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[3]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[3] && GameData.scramblerTimedModeLevel != 4) { 
			GameData.scramblerTimedModeLevel = 4;
			showToast("Unlocked 10-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[4]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[4] && GameData.scramblerTimedModeLevel != 5) { 
			GameData.scramblerTimedModeLevel = 5;
			showToast("Unlocked 11-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[5]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[5] && GameData.scramblerTimedModeLevel != 6) { 
			GameData.scramblerTimedModeLevel = 6;
			showToast("Unlocked 12-letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[6]);
		}
		else if (GameData.scramblerWordSpree == scoreThresholds[6] && GameData.scramblerTimedModeLevel != 7) { 
			GameData.scramblerTimedModeLevel = 7;
			showToast("Unlocked 13-22 letter words!", Toast.LENGTH_SHORT);
			saveTimedLevel();
			GameData.unscramblerWords.addAll(GameData.unscramblerWordsByLength[7]);
		}
	}
	
	/**
	 * Each else-if chain grants only the highest tier reached on a call; for example, 5000 words
	 * solved in 'S' mode unlocks only the 4000 tier. The top 'S' tier is 16574, the same count of
	 * lines that loadMatchingWords reads.
	 */
	public void unlockAchievements() {
		if (GameData.gameMode == 'S') {
			if (GameData.scramblerWordsSolved >= 16574) { unlockAchievement("1018632"); }
			else if (GameData.scramblerWordsSolved >= 14000) { unlockAchievement("1018622"); }
			else if (GameData.scramblerWordsSolved >= 12000) { unlockAchievement("1018612"); }
			else if (GameData.scramblerWordsSolved >= 8000) { unlockAchievement("1018602"); }
			else if (GameData.scramblerWordsSolved >= 6000) { unlockAchievement("1018592"); }
			else if (GameData.scramblerWordsSolved >= 4000) { unlockAchievement("1018582"); }
			else if (GameData.scramblerWordsSolved >= 2000) { unlockAchievement("1018572"); }
			else if (GameData.scramblerWordsSolved >= 1000) { unlockAchievement("1018552"); }
			else if (GameData.scramblerWordsSolved >= 500) { unlockAchievement("1018562"); }
			else if (GameData.scramblerWordsSolved >= 100) { unlockAchievement("1018542"); }
		}
		else if (GameData.gameMode == 'T') {
			if (GameData.scramblerScore >= 10000000) { unlockAchievement("1018702"); }
			else if (GameData.scramblerScore >= 1000000) { unlockAchievement("1018692"); }
			else if (GameData.scramblerScore >= 500000) { unlockAchievement("1018682"); }
			else if (GameData.scramblerScore >= 50000) { unlockAchievement("1018672"); }
			else if (GameData.scramblerScore >= 10000) { unlockAchievement("1018662"); }
		}
	}
	
	public void playButtonSound() {
		if (GameData.soundEnabled) buttonSound.d();
	}

	/**
	 * Works on the first n tiles, so n must not exceed letterTiles.size(); each tile goes to
	 * gameScene.b and gets dragging set to true.
	 */
	public void hideTiles(int n) {
		for (int i=0; i<n; i++) {
			gameScene.b((org.anddev.andengine.f.b.a_2) letterTiles.get(i));
			((LetterTile)letterTiles.get(i)).dragging = true;
		}
	}

	/**
	 * The index is word.charAt(i) - 'a', so the word must hold only lowercase a to z or the array
	 * lookup fails. For six letters, pickWord gives startX 90, spacing 8 and letterWidth (620 -
	 * 48) / 6 = 95.33, so tile 2 starts at x = 90 + 2 * 103.33 = 296.67, and every tile starts at
	 * y 262.
	 */
	public void createTiles(String word) {
		org.anddev.andengine.opengl.a.b.d currentRegion;
		float localX;
		for (int i=0; i<word.length(); i++) {
			int index = word.charAt(i) - 'a';
			localX = i * (letterWidth+letterSpacing);
			currentRegion = letterRegions[index];
			LetterTile tile = new LetterTile(this, startX + localX, 262, currentRegion, word.charAt(i), letterWidth);
			tile.g(0f);
			tile.f(letterScale);
			letterTiles.add(tile);
		}
	}

	/**
	 * runOnUiThread lets any thread call this, because Android toasts are created on the UI
	 * thread.
	 */
	public void showToast(String msg, int duration) {
		runOnUiThread(new UnscramblerToastRunnable(this, msg, duration));
	}

	@Override
	public boolean a(final org.anddev.andengine.d.a.a_2 event, org.anddev.andengine.f.b.a_2 pSprite, float pX, float pY) {
		// The meaning dialog opens only on release, and only after moonSprite.timeWarningPlayed
		// has become true.
		if (pSprite.equals(this.moonSprite)) { 
			if (event.e() == MotionEvent.ACTION_UP) {
				if (moonSprite.timeWarningPlayed) showMeaningDialog();
			}
		}
		else if (pSprite.equals(this.backButton)) { //Back button
			// Release passes 0 to backButton.b, plays the button sound and finishes the activity;
			// press passes 1.
			if (event.e() == MotionEvent.ACTION_UP) {
				playButtonSound();
				backButton.b(0);
				finish();
			}
			else if (event.e() == MotionEvent.ACTION_DOWN) {
				backButton.b(1);
			}
		}
		else if (!busy) {
			if (pSprite.equals(this.nextButton) && event.e() == MotionEvent.ACTION_UP) { 
				playButtonSound();
				// 'T' mode sets horizontalGravity to LEFT and any other mode sets it to RIGHT,
				// before setAdVisible(false).
				if (GameData.gameMode == 'T') horizontalGravity = Gravity.LEFT;
				else horizontalGravity = Gravity.RIGHT;
				setAdVisible(false);
				gameScene.b(this.nextButton);
				this.nextButton.b(false);
				this.moonSprite.k();
				this.shuffleButton.b(true);
				this.resetButton.b(true);
				this.giveUpButton.b(true);
				this.backButton.d(810,backButton.x());
				hideTiles(letterTiles.size());
				// The hidden tiles remove themselves from the scene on their next update; the new
				// word's tiles go into a new, empty list.
				letterTiles = new ArrayList();
				// pickWord must run before cloudsSeconds and createTiles, because it sets startX,
				// letterSpacing, letterWidth, letterScale and wordTime for the new word's length.
				scrambledWord = pickWord();
				runOnUiThread(new ScoreUploadStarter(this));
				// Six letters give wordTime 60, so cloudsSeconds is 39. In 'S' mode cloudsSeconds
				// keeps its last value, which is 80 from s().
				if (GameData.gameMode == 'T') cloudsSeconds = wordTime*0.65f;
				// A new modifier is made for each word, so a changed cloudsSeconds takes effect at
				// the next word.
				cloudsModifier = new org.anddev.andengine.f.a.a.f(cloudsSeconds,479,629,14,14);
				cloudsSprite.a(cloudsModifier);
				if (GameData.gameMode == 'S') { 
					giveUpButton.a(new long[]{10000,10000,10000,10000,10000,10000,10000,10000,10000,10000,10000,10000},0,11,0,timerListener);
				}
				createTiles(scrambledWord);
				// Must follow createTiles, because shuffleTiles reorders letterTiles in place and
				// returns the new letter order.
				shuffledWord = shuffleTiles(scrambledWord);
				addTilesToScene();
				gameScene.a(this.shuffleButton);
				if (GameData.gameMode == 'T') {
					// In 'T' mode the timer text starts at wordTime as a whole number, for example
					// 60 for six letters.
					timerText.a("" + (int)wordTime);
					timerText.b(true);
					timerFill.k();
				}
				// Set for 'S' words as well, which onDestroy relies on when it picks a branch.
				timedActive = true;
			}
			else if (pSprite.equals(this.resetButton) && event.e() == MotionEvent.ACTION_UP) { 
				deselectAll();
			} 
			else if (pSprite.equals(this.giveUpButton) && event.e() == MotionEvent.ACTION_UP) { 
				// Acts only when giveUpButton.t() is 12 or 13 and giveUpButton.a_() is true; then
				// it shows the answer, marks the word inactive, plays the wrong sound if enabled
				// and brings back the next button.
				if ((giveUpButton.t() == 12 || giveUpButton.t() == 13 )&& giveUpButton.a_()) {
					giveUpButton.a(13);
					reorderTiles();
					timedActive = false;
					if (GameData.soundEnabled) wrongSound.d();
					submitButton.b(2);
					nextButton.d(336,172);
					nextButton.b(1);
					nextButton.b(true);
					gameScene.a(this.nextButton);
					shuffleButton.b(false);
					resetButton.b(false);
					this.backButton.d(708, backButton.x());
				}
			}
		}
		return true;
	}

	/**
	 * Uses the same mode test as getWordCount; the index must be below that count.
	 */
	public String getWordAt(int index) {
		if (GameData.gameMode == 'S') return GameData.scramblerWords.get(index);
		return GameData.unscramblerWords.get(index);
	}

	/**
	 * Draws tiles without replacement: for i from the tile count down to 1, it picks an index in
	 * [0, i), moves that tile to tmp and appends its letter. With six tiles the first draw scales
	 * Math.random() by 1,000,000 and takes % 6. For i of 10 or more the int cast of 10^i clamps to
	 * Integer.MAX_VALUE, and % i still keeps the index in range. An empty list returns an empty
	 * string.
	 */
	public String shuffleTiles(String word) {
		int power;
		int lotto;
		String shuffled = "";
		ArrayList tmp = new ArrayList();
		for (int i = letterTiles.size(); i!=0; i--) {
			power = (int)Math.pow(10,i);	
			lotto = ((int)(Math.random() * power)) % i;
			tmp.add(letterTiles.get(lotto));
			shuffled += ""+((LetterTile)letterTiles.get(lotto)).letter;
			letterTiles.remove(lotto);
		}
		letterTiles.addAll(tmp);
		return shuffled;
	}

	/**
	 * Picks a random word and sets layout and time for its length. The index is a random number
	 * below 10^(digits in wordCount) taken % wordCount; with 350 words, power is 1000. An empty
	 * list makes % 0 throw, which is why onResume reloads empty lists. For eight letters, startX
	 * 20 and spacing 4 give letterWidth (760 - 32) / 8 = 91, letterScale about 0.711 and wordTime
	 * 80. Words shorter than six letters use the last branch.
	 */
	public String pickWord() {
		selectedTiles.clear();
		guessWord = "";
		tilesReady = true;
		int wordCount = getWordCount();
		int power = (int)Math.pow(10,(""+wordCount).length());
		String srcWord = getWordAt(((int)(Math.random() * power)) % wordCount);
		if (srcWord.length() == 6) { startX = 90; letterSpacing = 8; }
		else if (srcWord.length() == 7) { startX = 50; letterSpacing = 5; }
		else { startX = 20; letterSpacing = 4; }
		availableWidth = 800 - (startX*2);
		wordWidth = srcWord.length() * letterSpacing;
		letterWidth = (availableWidth-wordWidth)/srcWord.length();
		letterScale = letterWidth/128;
		wordTime = (srcWord.length()*10);
		return srcWord;
	}

	/**
	 * Each tile first gets moveToSlot(false), then is passed to gameScene.b().a and gameScene.a;
	 * submitButton.b(0) runs once after the loop.
	 */
	public void addTilesToScene() {
		for (int i=0; i<letterTiles.size(); i++) {
			LetterTile tile = ((LetterTile)letterTiles.get(i));
			tile.moveToSlot(false);
			this.gameScene.b().a(tile);
			this.gameScene.a(tile);
		}
		submitButton.b(0);
	}

	/**
	 * Reads exactly 16574 lines; if the resource is shorter, readLine returns null, the exception
	 * is printed, and the matches found so far are still returned. A line of equal length matches
	 * when each of its letters can be removed from a copy of gameWord once, so "silent" matches
	 * "listen", but "lissen" fails on its second 's'. found is reset after each miss. The count in
	 * matches is not returned, and the first copy of gameWord itself is removed from the result.
	 */
	public ArrayList loadMatchingWords(String gameWord) {
		String line;
		int matches = 0;
		boolean found = true; 
		ArrayList words = new ArrayList();
		try (BufferedReader in = new BufferedReader(new InputStreamReader( getResources().openRawResource(R.raw.unscrambler)))) {
			for (int i=0; i<16574; i++) {
				line = in.readLine();
				if (line.length() == gameWord.length()) {
					char[] chars = line.toCharArray();
					String temp = gameWord;

					for(int j=0; j < gameWord.length(); j++) {
						if (temp.contains(String.valueOf(chars[j]))) temp = temp.replaceFirst(String.valueOf(chars[j]),"");
						else { found = false; break; }
					}
					if (found) {
						matches++;
						words.add(line);
					}
					else found = true;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		words.remove(gameWord);
		return words;
	}

	/**
	 * Collects the text of every element with class "definition" on the fetched page, with any
	 * trailing colon removed. bonusGiven is set before the empty check, so an empty page sets it
	 * and still takes the failure path. Any failure adds one to moonSprite.tickCount, sets
	 * tickArmed and returns a single fallback message, so the list is never empty.
	 */
	public ArrayList fetchDefinitions(String word) {
		String url = "http://oxforddictionaries.com/search?q="+word;
		ArrayList ret = new ArrayList();
		try {
			for (org.jsoup.nodes.Element e : org.jsoup.Jsoup.connect(url).get().getElementsByClass("definition")) ret.add(e.text().replaceAll(":$",""));
			moonSprite.bonusGiven = true;
			if (ret.isEmpty()) throw new Exception();
		}
		catch (Exception e) {
			moonSprite.tickCount++;
			moonSprite.tickArmed = true;
			ret.add("Hmmm...looks like some problem connecting to the internet...");
		}
		return ret;
	}

	/**
	 * Calls a(...) with AchievementUnlockCallback only when the achievement object's f flag is
	 * false.
	 */
	public void unlockAchievement(String id) {
		com.openfeint.api.a.z achievement = new com.openfeint.api.a.z(id);
		if (!achievement.f) achievement.a(new AchievementUnlockCallback(this));
	}

	/**
	 * Flips the flag, shows a toast with the new state and commits it under "soundEnabled".
	 */
	public void toggleSound() {
		GameData.soundEnabled = !GameData.soundEnabled;
		if(GameData.soundEnabled) showToast("Sound on!", Toast.LENGTH_SHORT);
		else showToast("Sound off!", Toast.LENGTH_SHORT);
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("soundEnabled",GameData.soundEnabled);
		editor.commit();
	}

	/**
	 * Places 11 to 15 stars at x from 50 to 749 and y from 0 to 199. A position is rejected when
	 * an earlier star's w() is within 30 of x and its x() is within 30 of y; i only moves forward
	 * on an accepted position, so the loop keeps drawing until every star is placed.
	 */
	public void createBackground() {
		this.backgroundSprite = new UnscramblerButtonSprite(this, 0f,0f, 800f, 480f, this.mNightBgRegion);
		this.gameScene.a().a(this.backgroundSprite);
		int scaleChoice;
		int x, y; 
		int starCount = ((int)(Math.random() * 10) % 5) + 11;
		for (int i=0; i<starCount; ) {	
			x = ((int)(Math.random() * 1000) % 700) + 50;		
			y = ((int)(Math.random() * 1000) % 200);
			boolean overlap = false;
			for (int j=0; j<i; j++) 
				if (Math.abs(starSprites[j].w()-x)<30 && Math.abs(starSprites[j].x()-y)<30) overlap = true;
			if (!overlap) {
				this.starSprites[i] = new org.anddev.andengine.f.c.b(x, y, mStarRegion.clone());			
				// A choice of 0 keeps the default scale, 1 sets 0.5 and 2 sets 0.75; case 2 is
				// last, so its missing break changes nothing.
				scaleChoice = ((int)(Math.random()*10)%3);
				switch (scaleChoice) {
				case 1: starSprites[i].f(0.5f); break; 
				case 2: starSprites[i].f(0.75f); 
				}	
				this.gameScene.a().a(this.starSprites[i]);																					

				//Blinking animation for starSprites	
				int startDelay = ((((int)(Math.random() * 100) % 20)) + 10)*1000; //Start after 10-29 secs
				// Eight durations per star: the random start delay followed by seven short values.
				long durations[] = {startDelay,60,60,150,150,60,60,100};
				this.starSprites[i].a(durations);
				i++;
			}
		}
		// The moon is added both to gameScene.a() and through gameScene.a, so a(...) can receive
		// it and compare it against moonSprite.
		this.moonSprite = new CountdownTimer(this, 514, 30, this.mMoonRegion); 
		this.moonSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);	//Alpha blending
		this.moonSprite.b(1);			//Start on tile 1
		this.gameScene.a().a(this.moonSprite);
		this.gameScene.a(this.moonSprite);

		this.cloudsSprite = new org.anddev.andengine.f.c.b(479, 14, this.mCloudsRegion);
		this.cloudsSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.gameScene.a().a(this.cloudsSprite);

	}

	/**
	 * Built only in 'T' mode. wordTime is still 0 here, and timerText stays hidden until the
	 * first word starts.
	 */
	public void createHud() {
		// Four characters wide, enough for the whole-second values shown once a word starts.
		timerText = new org.anddev.andengine.f.e.a(380,64, oldengl40Font, "" + (int)wordTime, 4);
		timerText.b(false);

		timerBg = new org.anddev.andengine.f.c.b(20,2,this.mTimerBgRegion);
		timerBg.c(0.2f); 

		timerFill = new TimeBarSprite(this, 35, 17, mTimerFgRegion);
		timerFill.f(0f, 0f);

		timerIcon = new org.anddev.andengine.f.c.b(738,8,mTimerIconsRegion);

		this.gameScene.b().a(timerText);
		this.gameScene.b().a(timerBg);
		this.gameScene.b().a(timerFill);
		this.gameScene.b().a(timerIcon);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.game_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only R.id.volume is handled here; other items go to the superclass.
		switch (item.getItemId()) {
		case R.id.volume:
			toggleSound();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Android's managed dialogs call this only on the first showing; onPrepareDialog below sets
	 * the message again before each showing, so later meanings are shown too.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		meaningDialog = new AlertDialog.Builder(this).
		setIcon(android.R.drawable.ic_dialog_info).
		setTitle("Meaning:").
		setCancelable(false).
		setMessage(meanings.toString()).
		setPositiveButton("OK", new NoOpDialogListener(this)).
		create();	
		return meaningDialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		((AlertDialog)dialog).setMessage(meanings.toString());
	}

	/**
	 * Runs on the UI thread so that the dialog can be opened from the touch callback.
	 */
	public void showMeaningDialog() {
		runOnUiThread(new ShowDialogRunnable(this));
	}

	/**
	 * Rewrites the private file "words_rem" with every word from all eight scramblerWordsByLength
	 * lists, one per line, in list order.
	 */
	public void saveRemainingWords() { 
		try {
			FileOutputStream fOut = openFileOutput("words_rem",MODE_PRIVATE);
			OutputStreamWriter out = new OutputStreamWriter(fOut);
			for (int j=0; j<8; j++) {
				for (int i=0; i<GameData.scramblerWordsByLength[j].size(); i++) {
					out.write(GameData.scramblerWordsByLength[j].get(i) + "\n");
				}
			}
			out.close();
			fOut.close();
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Stored as an int under "scramblerRelaxedModeLevel"; called right after each relaxed unlock.
	 */
	public void saveRelaxedLevel() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putInt("scramblerRelaxedModeLevel",GameData.scramblerRelaxedModeLevel);
		editor.commit();
	}

	public void saveTimedLevel() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putInt("scramblerTimedModeLevel",GameData.scramblerTimedModeLevel);
		editor.commit();
	}
	
	/**
	 * Sets the timed level back to 0 and writes it at once.
	 */
	public void resetTimedLevel() {
		GameData.scramblerTimedModeLevel = 0;
		saveTimedLevel();
	}

	/**
	 * Stored as a long under "scramblerWordsSolved".
	 */
	public void saveWordsSolved() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putLong("scramblerWordsSolved",GameData.scramblerWordsSolved);
		editor.commit();
	}

	public void saveScores() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putLong("scramblerScore",GameData.scramblerScore);
		editor.putLong("scramblerWordSpree",GameData.scramblerWordSpree);
		editor.commit();
	}

	/**
	 * Reloads both word lists when either one is empty, and does it before super.onResume, so
	 * pickWord never draws from an empty list.
	 */
	@Override
	public void onResume() {
		System.out.println("Checking data");
		if (GameData.scramblerWords.isEmpty() || GameData.unscramblerWords.isEmpty()) {
			GameData.loadScramblerWords(this);
			GameData.loadUnscramblerWords(this);
			System.out.println("Populating scrambler data");
		}
		super.onResume();
	}

	/**
	 * Builds the game scene; cloudsSeconds must be set before any word starts, and
	 * startWordsSolved is taken here so onDestroy can tell whether the count changed.
	 */
	@Override
	public org.anddev.andengine.f.b.f s() {
		cloudsSeconds = 80;
		gameScene = new org.anddev.andengine.f.b.f(2);
		loadSounds();
		createBackground();
		int textOffset = 0;
		// Only 'T' mode builds the timer HUD, and its text lines start 60 units lower to clear it.
		if (GameData.gameMode == 'T') {
			createHud();
			textOffset = 60;
		}
		else {
			startWordsSolved = GameData.scramblerWordsSolved;
		}
		gameScene.c(true);
		gameScene.a(this);

		gameOverText = new org.anddev.andengine.f.e.a(800, 0, plokFont, "Game Over");
		gameOverText.b(false);
		gameScene.b().a(gameOverText);

		wordsUnscrambledText = new org.anddev.andengine.f.e.a(2, textOffset + 10 , oldengl40Font, "Words Unscrambled: " +GameData.scramblerWordsSolved, 40);
		scoreText = new org.anddev.andengine.f.e.a(2, textOffset + 10, oldengl24Font, "Score: " + GameData.scramblerScore, 40);
		// The spree line is offset by scoreText.c() so that it sits below the score line.
		wordSpreeText = new org.anddev.andengine.f.e.a(2, textOffset + 10 + scoreText.c() , oldengl24Font, "Word Spree: " + GameData.scramblerWordSpree, 40);

		this.nextButton = new org.anddev.andengine.f.c.b(336,287, this.mNextButtonRegion);
		this.shuffleButton = new ShuffleButton(this, 136,386, this.mShuffleButtonRegion);
		this.resetButton = new org.anddev.andengine.f.c.b(536,386, this.mResetButtonRegion);
		this.backButton = new org.anddev.andengine.f.c.b(708,388, this.mBackButtonRegion);
		this.giveUpButton = new org.anddev.andengine.f.c.b(10,388,this.mGiveUpButtonRegion);
		this.submitButton = new UnscramblerTouchArea(this,344,367, this.mSubmitButtonRegion);
		this.submitButton.f(0f, 0f); 
		this.submitButton.f(0.65f); 
		gameScene.b().a(this.submitButton);

		// These three start with b(false); the next handler passes true once a word starts, and
		// give-up passes false again for shuffle and reset.
		this.shuffleButton.b(false);
		this.resetButton.b(false);
		this.giveUpButton.b(false);

		gameScene.b().a(this.nextButton);
		gameScene.b().a(this.shuffleButton);
		gameScene.b().a(this.resetButton);
		gameScene.b().a(this.backButton);
		this.gameScene.a(this.submitButton);
		this.gameScene.a(this.nextButton);
		this.gameScene.a(this.shuffleButton);
		this.gameScene.a(this.resetButton);
		this.gameScene.a(this.backButton);
		

		if (GameData.gameMode == 'S'){
			gameScene.b().a(wordsUnscrambledText);
			gameScene.b().a(giveUpButton);
			this.gameScene.a(this.giveUpButton);	
			// The message uses the threshold at the current level, so level 0 shows
			// scoreThresholds[0]; the < 7 guard keeps the index within 0 to 6.
			if (GameData.scramblerRelaxedModeLevel < 7) showToast("Next level at " + scoreThresholds[GameData.scramblerRelaxedModeLevel] + " words!",Toast.LENGTH_LONG);
		}
		else {
			gameScene.b().a(scoreText);
			gameScene.b().a(wordSpreeText);
		}

		return this.gameScene;
	}

	@Override
	public void onDestroy() {
		// With a timed word active, 'T' mode submits score and spree when
		// com.openfeint.api.a_2.b() is true and the score is not 0, then clears the scores and
		// timed level whether or not it submitted.
		if (timedActive) {
			if (GameData.gameMode == 'T') { 
				if (com.openfeint.api.a_2.b() && GameData.scramblerScore != 0) {
					showToast("Submitting score...", Toast.LENGTH_SHORT);
					submitTimedScore();
					submitSpreeScore();
				}
				resetScores();
				resetTimedLevel();
			}
			else { 
				// 'S' mode submits only when the count is not 0 and has changed since s(), the
				// same test as in the branch below, so timedActive does not affect 'S' submission.
				if (com.openfeint.api.a_2.b() && GameData.scramblerWordsSolved != 0 && GameData.scramblerWordsSolved != startWordsSolved) {
					showToast("Submitting score...", Toast.LENGTH_SHORT);
					submitSolvedScore();
				}
			}
		}
		else {
			if (GameData.gameMode == 'S') {
				if (com.openfeint.api.a_2.b() && GameData.scramblerWordsSolved != 0 && GameData.scramblerWordsSolved != startWordsSolved) {
					showToast("Submitting score...", Toast.LENGTH_SHORT);
					submitSolvedScore();
				}
			}
		} 
		
		// Set after any submission has been started, just before the superclass teardown.
		LeGodOfWordsMenu.gameActive = true;
		super.onDestroy();		
	}

}
