/*
 * Runs the game's animated menu as an AndEngine activity: r() loads textures, fonts and the 26
 * letter images, q() sets up an 800 by 480 landscape camera, and s() builds the scene, a physics
 * world of bouncing letter balls, and every button. Navigation is a small state machine held in
 * screenState and driven by the touch handler a(...) and by the back key in onKeyDown. Each
 * transition sets the new state and then starts modifiers that move groups of sprites to targets
 * 800 units apart, the camera width. Choosing a mode writes GameData.gameMode or
 * GameData.altGameMode, clears gameActive and starts the Unscrambler or Classic activity. Sound is
 * gated by GameData.soundEnabled, which toggleSound flips and saves to the default shared
 * preferences.
 */
package in.pelvatix.legodofwords;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.openfeint.api.ui.Dashboard;

import org.anddev.andengine.e.b_2;
import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Implements org.anddev.andengine.f.b.c; its a(...) below is the callback that s() wires to the
 * scene with scene.a(this).
 */
public class LeGodOfWordsMenu extends BaseGameActivity implements ScoreThresholds, org.anddev.andengine.f.b.c {
	/**
	 * Set true in s() when the menu scene is built, and false just before a(...) starts either
	 * game activity.
	 */
	public static boolean gameActive = false;

	private a_2 titleTexture, instructionsTexture, instructions2Texture, newGameTexture, exitTexture, scramblerTexture, classicTexture,
	standardTexture, timedTexture, ratemyappTexture, backTexture, instructionsButtonTexture, aboutUsTexture, wordsLeftTexture,
	wordsRightTexture, openFeintTexture, backButtonTexture, quitTexture, trollDadTexture, trollDadAnimTexture, fuuuTexture, challengeAcceptedTexture;

	private a_2 fontLargeTexture, fontSmallTexture, fontMenuTexture;
	private org.anddev.andengine.opengl.d.e largeFont, smallFont, menuFont;

	/**
	 * Indexed by letter minus 'a' (97): slot 0 is filled from letters/a.png and slot 25 from
	 * letters/z.png in r().
	 */
	private a_2[] letterTextures = new a_2[26];
	private org.anddev.andengine.opengl.a.b.d[] letterRegions = new org.anddev.andengine.opengl.a.b.d[26];

	private org.anddev.andengine.opengl.a.b.d newGameRegion, exitRegion, scramblerRegion, classicRegion, standardRegion, timedRegion, 
	backRegion, backButtonRegion, openFeintRegion, instructionsButtonRegion, aboutUsRegion, rateMyAppRegion, wordsLeftRegion, wordsRightRegion,
	quitRegion, trollDadRegion, trollDadAnimRegion, fuuuRegion, challengeAcceptedRegion;

	private org.anddev.andengine.opengl.a.b.b titleRegion, instructionsRegion, instructions2Region;

	private org.anddev.andengine.f.c.c titleScreenSprite;
	org.anddev.andengine.f.c.c instructionsPageSprite;
	org.anddev.andengine.f.c.c instructions2PageSprite;

	org.anddev.andengine.f.c.b scramblerButton, classicButton, exitButton, backArrowSprite, openFeintButtonSprite,
	instructionsButtonSprite, aboutUsButtonSprite, rateMyAppButtonSprite, wordsRightSprite;
	private org.anddev.andengine.f.c.b standardButton, timedButton, backSprite, wordsLeftSprite,
	quitSprite, trollDadSprite, trollDadAnimSprite, fuuuSprite, challengeAcceptedSprite;

	/**
	 * Created in q() at 800 by 480, the same size the wall rectangles and sprite positions here
	 * are laid out against.
	 */
	private org.anddev.andengine.e.b.a_2 camera;

	private org.anddev.andengine.f.b.f scene;

	private org.anddev.andengine.g.a.a.b physicsWorld;

	/**
	 * Created in initPhysicsWorld and backed by the matching static bodies below.
	 */
	private org.anddev.andengine.f.a.d wallTop, wallBottom, wallLeft, wallRight;
	private Body wallTopBody, wallBottomBody, wallLeftBody, wallRightBody;

	/**
	 * Parallel to letterSprites and sized to the same ballCount; letterBodies[i] is the body built
	 * for letterSprites[i] and tied to it by a connector.
	 */
	Body[] letterBodies;
	private MenuBallSprite[] letterSprites;

	private org.anddev.andengine.c.a.b buttonSound;
	
	/**
	 * Only a(...) and onKeyDown write this; for example a Scrambler release goes 1 to 2, and a
	 * later Standard release reads the 2 to choose the Unscrambler activity.
	 */
	private int screenState = 1; // 1: main screen, 2: unscrambler selection, 3: classic selection, 4: quit screen, 5/6: instruction pages

	/**
	 * If loading throws, the exception is only printed and buttonSound is not assigned.
	 */
	private void loadSounds() {
		// Base path for sound assets
		org.anddev.andengine.c.a.c.a("sfx/");

		// Load the button sound
		try {
			buttonSound = org.anddev.andengine.c.a.c.a(a.e(), this, "button.ogg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads GameData.soundEnabled on every call, so a toggle from the options menu applies to the
	 * very next tap.
	 */
	private void playButtonSound()
	{
		if(GameData.soundEnabled) {
			buttonSound.d();
		}
	}

	/**
	 * Toasts must be shown on the UI thread; runOnUiThread posts MenuToastRunnable there. Every
	 * call here passes Toast.LENGTH_SHORT or Toast.LENGTH_LONG as messageType.
	 */
	public void showMessage(String message, int messageType) {
		runOnUiThread(new MenuToastRunnable(this, message, messageType));
	}

	/**
	 * Touch handler for every sprite registered in s(). Most branches act only on a release
	 * (ACTION_UP); on a press (ACTION_DOWN) they only call b(1) on the same sprite. It always
	 * returns true, even when no branch matches.
	 */
	@Override
	public boolean a(org.anddev.andengine.d.a.a_2 e, org.anddev.andengine.f.b.a_2 sprite, float x, float y) {
		if(sprite.equals(scramblerButton)) {
			// The state is set before slideOutMainMenu runs, so a later Standard or Timed release
			// reads 2 and routes to the Unscrambler.
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				scramblerButton.b(0);

				screenState = 2;
				
				slideOutMainMenu();
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				scramblerButton.b(1);
			}
		}

		else if(sprite.equals(classicButton))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				classicButton.b(0);

				// State 3 makes the shared Standard and Timed buttons route to Classic instead of
				// the Unscrambler.
				screenState = 3;
				
				slideOutMainMenu();
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				classicButton.b(1);
			}
		}
		else if(sprite.equals(exitButton))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				exitButton.b(0);
				
				// Exit does not leave at once: it shows the quit screen (state 4), where the fuuu
				// sprite, the challengeAccepted sprite or the back key decide what happens.
				screenState = 4;
				
				slideInSecondaryMenu();
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				exitButton.b(1);
			}
		}
		else if(sprite.equals(standardButton))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				standardButton.b(0);
				
				// The same Standard button serves both mode screens, so screenState chooses the
				// activity; in any other state a release only plays the sound and calls b(0).
				// gameActive is cleared before each startActivity.
				if(screenState == 2)
				{
					GameData.gameMode = 'S';
					gameActive = false;
					startActivity(new Intent(this, LeGodOfWordsUnscrambler.class));
				}
				else if(screenState == 3)
				{
					GameData.altGameMode = 'S';
					gameActive = false;
					startActivity(new Intent(this, LeGodOfWordsClassic.class));
				}
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				standardButton.b(1);
			}
		}
		else if(sprite.equals(timedButton))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				timedButton.b(0);
				
				// Classic has no timed branch here: in state 3 a release only shows a toast and
				// the screen stays as it is.
				if(screenState == 2)
				{
					GameData.gameMode = 'T';
					gameActive = false;
					startActivity(new Intent(this, LeGodOfWordsUnscrambler.class));
				}
				else if(screenState == 3)
				{
					showMessage("Coming soon...", Toast.LENGTH_SHORT);
				}
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				timedButton.b(1);
			}
		}

		else if(sprite.equals(backSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				backSprite.b(0);

				// Returns from either mode screen; slideInMainMenu sends Standard, Timed and Back
				// to 1072 and the main buttons to 272.
				screenState = 1;
				
				slideInMainMenu();
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				backSprite.b(1);
			}
		}

		else if(sprite.equals(fuuuSprite)) {
			// Acts only while trollDadSprite.u() is true and has no press branch. It calls
			// b(false) on trollDadSprite and b(true) on trollDadAnimSprite, then a(500L, false,
			// MenuExitListener), the same sequence onKeyDown runs in state 4.
			if(e.e() == MotionEvent.ACTION_UP && trollDadSprite.u()) {
				playButtonSound();
				trollDadSprite.b(false);
				trollDadAnimSprite.b(true);
				trollDadAnimSprite.a(500L, false, new MenuExitListener(this));
			}
		}

		else if(sprite.equals(challengeAcceptedSprite))
		{
			// Also requires trollDadSprite.u(). It returns to state 1 through
			// slideOutSecondaryMenu, whose targets for the main buttons equal those of
			// slideInMainMenu.
			if(e.e() == MotionEvent.ACTION_UP && trollDadSprite.u()) {
				playButtonSound();
				screenState = 1;
				slideOutSecondaryMenu();
			}
		}
		else if(sprite.equals(instructionsButtonSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				instructionsButtonSprite.b(0);
				// The page is placed at 0,0 and f(0.0f) is called before a b modifier runs from
				// 0.0f to 1.0f; the back arrow and back key later run the reverse, 1.0f to 0.0f.
				screenState = 5;

				// Show the first instructions page
				instructionsPageSprite.d(0.0f, 0.0f);
				instructionsPageSprite.f(0.0f);
				instructionsPageSprite.b(true);
				instructions2PageSprite.b(true);
				instructionsPageSprite.a(new org.anddev.andengine.f.a.a.b(1.0f, 0.0f, 1.0f, new MenuTransitionListener(this)));

				// The achievement object is built from a fixed id, and a(...) is called with
				// MenuAchievementCallback only when its f field is false.
				com.openfeint.api.a.z achievement = new com.openfeint.api.a.z("1020442");
				if(!achievement.f) {
					achievement.a(new MenuAchievementCallback(this));
				}
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				instructionsButtonSprite.b(1);
			}
		}
		else if(sprite.equals(wordsRightSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				// Every position here is 800 from its counterpart: the left arrow moves from -798
				// (its start in s()) to 2, the right arrow goes to -99, and the two pages trade
				// 800 and 0. The e pulse modifier runs on the left arrow only, while D() is called
				// on the right one.
				screenState = 6;
				wordsLeftSprite.d(2.0f, wordsLeftSprite.x());
				wordsRightSprite.d(-99.0f, wordsRightSprite.x());
				wordsLeftSprite.a(new org.anddev.andengine.f.a.a.e(1.0f, 0.25f, 1.0f, new PulseAnimationListener(this)));
				wordsRightSprite.D();

				// Switch to the second instructions page
				instructionsPageSprite.d(800.0f, 0.0f);
				instructions2PageSprite.d(0.0f, 0.0f);
			}
		}
		else if(sprite.equals(wordsLeftSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				// Reverse of the wordsRight branch: the left arrow goes back to -798, the right
				// arrow to 701 (-99 + 800), and the pages go back to 0 and 800; the pulse moves to
				// the right arrow.
				screenState = 5;
				wordsLeftSprite.d(-798.0f, wordsLeftSprite.x());
				wordsRightSprite.d(701.0f, wordsRightSprite.x());
				wordsLeftSprite.D();
				wordsRightSprite.a(new org.anddev.andengine.f.a.a.e(1.0f, 0.25f, 1.0f, new PulseAnimationListener(this)));

				// Switch back to the first instructions page
				instructionsPageSprite.d(0.0f, 0.0f);
				instructions2PageSprite.d(800.0f, 0.0f);
			}
		}
		else if(sprite.equals(backArrowSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				// The state picks which page gets the 1.0f to 0.0f b modifier, so it is read
				// before being reset to 1. The calls that follow put the back arrow, both word
				// arrows and every main-menu button back at the values s() gave them; onKeyDown
				// repeats this block for the back key.
				if(screenState == 5)
					instructionsPageSprite.a(new org.anddev.andengine.f.a.a.b(1.0f, 1.0f, 0.0f, new MenuTransitionListener(this)));
				else if(screenState == 6)
					instructions2PageSprite.a(new org.anddev.andengine.f.a.a.b(1.0f, 1.0f, 0.0f, new MenuTransitionListener(this)));

				screenState = 1;

				backArrowSprite.b(0);
				backArrowSprite.d(810, 388);

				wordsLeftSprite.d(-798, wordsLeftSprite.x());
				wordsRightSprite.d(-99, wordsRightSprite.x());

				wordsLeftSprite.D();
				wordsRightSprite.D();

				scramblerButton.d(272, scramblerButton.x());
				classicButton.d(272, classicButton.x());
				exitButton.d(272, exitButton.x());

				// Put menu buttons back on screen
				instructionsButtonSprite.d(10, instructionsButtonSprite.x());
				aboutUsButtonSprite.d(10, aboutUsButtonSprite.x());
				rateMyAppButtonSprite.d(92, rateMyAppButtonSprite.x());
				openFeintButtonSprite.d(708, openFeintButtonSprite.x());
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				backArrowSprite.b(1);
			}
		}
		else if(sprite.equals(openFeintButtonSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				Dashboard.a();
			}
		}
		else if(sprite.equals(aboutUsButtonSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) {
				playButtonSound();
				aboutUsButtonSprite.b(0);
				showMessage("v2.4\n(c) 2011 by Example Studio, All Rights Reserved. \ncontact@studio.example\nhttp://studio.example", Toast.LENGTH_LONG);
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				aboutUsButtonSprite.b(1);
			}
		}

		else if(sprite.equals(rateMyAppButtonSprite))
		{
			if(e.e() == MotionEvent.ACTION_UP) 
			{
				playButtonSound();
				rateMyAppButtonSprite.b(0);
				// The market: URI names this app's package. startActivity throws
				// ActivityNotFoundException if no installed app handles that scheme.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.pelvatix.legodofwords")));
			}
			else if(e.e() == MotionEvent.ACTION_DOWN) {
				rateMyAppButtonSprite.b(1);
			}
		}

		return true;
	}
	
	public void toggleSound() {
		GameData.soundEnabled = !GameData.soundEnabled;
		
		// The message is chosen after the flip, so it reports the new setting.
		if(GameData.soundEnabled)
			showMessage("Sound on!", Toast.LENGTH_SHORT);
		else
			showMessage("Sound off!", Toast.LENGTH_SHORT);
		
		// commit() writes the new value synchronously under the key soundEnabled.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putBoolean("soundEnabled", GameData.soundEnabled);
		editor.commit();
	}

	/**
	 * Each call starts an f modifier of length 1.0f from the sprite's current w() value to a
	 * target, with x() passed for both remaining arguments. The main buttons go from 272 to -528
	 * (272 - 800), the instructions and about buttons from 10 to -790, and Standard, Timed and
	 * Back from 1072 to 272, so the mode column takes the main column's place.
	 */
	public void slideOutMainMenu()
	{
		scramblerButton.a(new org.anddev.andengine.f.a.a.f(1.0f, scramblerButton.w(), -528, scramblerButton.x(), scramblerButton.x()));
		classicButton.a(new org.anddev.andengine.f.a.a.f(1.0f, classicButton.w(), -528, classicButton.x(), classicButton.x()));
		exitButton.a(new org.anddev.andengine.f.a.a.f(1.0f, exitButton.w(), -528, exitButton.x(), exitButton.x()));

		instructionsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, instructionsButtonSprite.w(), -790, instructionsButtonSprite.x(), instructionsButtonSprite.x()));
		aboutUsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, aboutUsButtonSprite.w(), -790, aboutUsButtonSprite.x(), aboutUsButtonSprite.x()));
		rateMyAppButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, rateMyAppButtonSprite.w(), -708, rateMyAppButtonSprite.x(), rateMyAppButtonSprite.x()));
		openFeintButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, openFeintButtonSprite.w(), -92, openFeintButtonSprite.x(), openFeintButtonSprite.x()));

		standardButton.a(new org.anddev.andengine.f.a.a.f(1.0f, standardButton.w(), 272, standardButton.x(), standardButton.x()));
		timedButton.a(new org.anddev.andengine.f.a.a.f(1.0f, timedButton.w(), 272, timedButton.x(), timedButton.x()));
		backSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, backSprite.w(), 272, backSprite.x(), backSprite.x()));
	}

	/**
	 * Inverse of slideOutMainMenu: the main column and the four small buttons return to their
	 * values from s(), and Standard, Timed and Back return to 1072.
	 */
	public void slideInMainMenu()
	{
		scramblerButton.a(new org.anddev.andengine.f.a.a.f(1.0f, scramblerButton.w(), 272, scramblerButton.x(), scramblerButton.x()));
		classicButton.a(new org.anddev.andengine.f.a.a.f(1.0f, classicButton.w(), 272, classicButton.x(), classicButton.x()));
		exitButton.a(new org.anddev.andengine.f.a.a.f(1.0f, exitButton.w(), 272, exitButton.x(), exitButton.x()));

		instructionsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, instructionsButtonSprite.w(), 10, instructionsButtonSprite.x(), instructionsButtonSprite.x()));
		aboutUsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, aboutUsButtonSprite.w(), 10, aboutUsButtonSprite.x(), aboutUsButtonSprite.x()));
		rateMyAppButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, rateMyAppButtonSprite.w(), 92, rateMyAppButtonSprite.x(), rateMyAppButtonSprite.x()));
		openFeintButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, openFeintButtonSprite.w(), 708, openFeintButtonSprite.x(), openFeintButtonSprite.x()));

		standardButton.a(new org.anddev.andengine.f.a.a.f(1.0f, standardButton.w(), 1072, standardButton.x(), standardButton.x()));
		timedButton.a(new org.anddev.andengine.f.a.a.f(1.0f, timedButton.w(), 1072, timedButton.x(), timedButton.x()));
		backSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, backSprite.w(), 1072, backSprite.x(), backSprite.x()));
	}

	/**
	 * Moves the main column the other way, to 1072 (272 + 800), and the small buttons to their s()
	 * values plus 800. Each quit-screen sprite gains 800 over its start in s(): quitSprite -600 to
	 * 200, trollDadSprite -605 to 195, trollDadAnimSprite -590 to 210, fuuuSprite -415 to 385,
	 * challengeAcceptedSprite -300 to 500.
	 */
	public void slideInSecondaryMenu()
	{
		scramblerButton.a(new org.anddev.andengine.f.a.a.f(1.0f, scramblerButton.w(), 1072, scramblerButton.x(), scramblerButton.x()));
		classicButton.a(new org.anddev.andengine.f.a.a.f(1.0f, classicButton.w(), 1072, classicButton.x(), classicButton.x()));
		exitButton.a(new org.anddev.andengine.f.a.a.f(1.0f, exitButton.w(), 1072, exitButton.x(), exitButton.x()));

		instructionsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, instructionsButtonSprite.w(), 10 + 800, instructionsButtonSprite.x(), instructionsButtonSprite.x()));
		aboutUsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, aboutUsButtonSprite.w(), 10 + 800, aboutUsButtonSprite.x(), aboutUsButtonSprite.x()));
		rateMyAppButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, rateMyAppButtonSprite.w(), 92 + 800, rateMyAppButtonSprite.x(), rateMyAppButtonSprite.x()));
		openFeintButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, openFeintButtonSprite.w(), 708 + 800, openFeintButtonSprite.x(), openFeintButtonSprite.x()));

		quitSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, quitSprite.w(), 200, quitSprite.x(), quitSprite.x()));
		trollDadSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, trollDadSprite.w(), 195, trollDadSprite.x(), trollDadSprite.x()));
		trollDadAnimSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, trollDadAnimSprite.w(), 210, trollDadAnimSprite.x(), trollDadAnimSprite.x()));
		fuuuSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, fuuuSprite.w(), 385, fuuuSprite.x(), fuuuSprite.x()));
		challengeAcceptedSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, challengeAcceptedSprite.w(), 500, challengeAcceptedSprite.x(), challengeAcceptedSprite.x()));
	}

	/**
	 * Undoes slideInSecondaryMenu: the main and small buttons go back to their s() values, and
	 * each quit-screen sprite moves 800 back, for example quitSprite from 200 to -600.
	 */
	public void slideOutSecondaryMenu()
	{
		scramblerButton.a(new org.anddev.andengine.f.a.a.f(1.0f, scramblerButton.w(), 272, scramblerButton.x(), scramblerButton.x()));
		classicButton.a(new org.anddev.andengine.f.a.a.f(1.0f, classicButton.w(), 272, classicButton.x(), classicButton.x()));
		exitButton.a(new org.anddev.andengine.f.a.a.f(1.0f, exitButton.w(), 272, exitButton.x(), exitButton.x()));

		instructionsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, instructionsButtonSprite.w(), 10, instructionsButtonSprite.x(), instructionsButtonSprite.x()));
		aboutUsButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, aboutUsButtonSprite.w(), 10, aboutUsButtonSprite.x(), aboutUsButtonSprite.x()));
		rateMyAppButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, rateMyAppButtonSprite.w(), 92, rateMyAppButtonSprite.x(), rateMyAppButtonSprite.x()));
		openFeintButtonSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, openFeintButtonSprite.w(), 708, openFeintButtonSprite.x(), openFeintButtonSprite.x()));

		quitSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, quitSprite.w(), -600, quitSprite.x(), quitSprite.x()));
		trollDadSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, trollDadSprite.w(), -605, trollDadSprite.x(), trollDadSprite.x()));
		trollDadAnimSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, trollDadAnimSprite.w(), -590, trollDadAnimSprite.x(), trollDadAnimSprite.x()));
		fuuuSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, fuuuSprite.w(), -415, fuuuSprite.x(), fuuuSprite.x()));
		challengeAcceptedSprite.a(new org.anddev.andengine.f.a.a.f(1.0f, challengeAcceptedSprite.w(), -300, challengeAcceptedSprite.x(), challengeAcceptedSprite.x()));
	}

	/**
	 * Needs scene to exist already, because it adds the walls and balls to scene.a() and finally
	 * hands physicsWorld to scene.a(...); s() calls it right after creating the scene.
	 */
	public void initPhysicsWorld() {
		String letters = "abcdefghijklmnopqrstuvwxyz";

		// Create a new physics world
		physicsWorld = new org.anddev.andengine.g.a.a.b(new Vector2(0, 0), true, 3, 2);

		// With an 800 by 480 area, the four rectangles describe a 2-unit band just beyond each
		// edge: top at 480, bottom at -2, left at -2 and right at 800.
		wallTop = new org.anddev.andengine.f.f.a(0, 480, 800, 2);
		wallBottom = new org.anddev.andengine.f.f.a(0, -2, 800, 2);
		wallLeft = new org.anddev.andengine.f.f.a(-2, 0, 2, 480);
		wallRight = new org.anddev.andengine.f.f.a(800, 0, 2, 480);

		wallTop.b(false);
		wallBottom.b(false);
		wallLeft.b(false);
		wallRight.b(false);

		FixtureDef wallFixtureDef = org.anddev.andengine.g.a.a.c.a(10, 0.0f, 0.0f);
		FixtureDef ballFixtureDef = org.anddev.andengine.g.a.a.c.a(1, 1, 0);
		// The walls are static bodies, so they hold still while the dynamic letter balls bounce
		// off them.
		wallTopBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, wallTop,
				BodyType.StaticBody, wallFixtureDef);
		wallBottomBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, wallBottom,
				BodyType.StaticBody, wallFixtureDef);
		wallLeftBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, wallLeft,
				BodyType.StaticBody, wallFixtureDef);
		wallRightBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, wallRight,
				BodyType.StaticBody, wallFixtureDef);

		scene.a().a(wallTop);
		scene.a().a(wallBottom);
		scene.a().a(wallLeft);
		scene.a().a(wallRight);

		int xp, yp;
		char thisLetter;
		// (int)(random * 10) is 0 to 9, % 5 makes it 0 to 4, and +7 gives 7 to 11 balls; for
		// example 0.83 gives 8, then 3, then 10 balls.
		int ballCount = (int) (Math.random() * 10) % 5 + 7;

		letterSprites = new MenuBallSprite[ballCount];
		letterBodies = new Body[ballCount];

		for(int i = 0; i < ballCount; i++) {
			// xp ends up in 0 to 749 and yp in 0 to 399; for example 0.912 gives 912 % 750 = 162.
			xp = (int) (Math.random() * 1000) % 750;
			yp = (int) (Math.random() * 1000) % 400;
			// Pick a letter that hasn't been used yet
			int index = (int) (Math.random() * 10) % letters.length();
			thisLetter = letters.charAt(index);
			// Removing the chosen letter keeps every ball's letter distinct. A lowercase letter
			// has no special meaning in a regular expression, so replaceFirst deletes exactly that
			// one character.
			letters = letters.replaceFirst(thisLetter + "", "");

			// Subtracting 97 ('a') maps the letter to its slot, so 'c' reads letterRegions[2]; i
			// is passed to MenuBallSprite as its index into the parallel arrays.
			letterSprites[i] = new MenuBallSprite(this, xp, yp, letterRegions[thisLetter - 97], i);
			letterSprites[i].f(.5f);
			letterSprites[i].c(0.0f);

			letterSprites[i].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			letterBodies[i] = org.anddev.andengine.g.a.a.c.b(physicsWorld, letterSprites[i], BodyType.DynamicBody, ballFixtureDef);

			letterSprites[i].c(false);

			scene.a().a(letterSprites[i]); // Add the ball sprite to the scene

			// The connector links the sprite to its body and is registered with physicsWorld;
			// without it the body would move but nothing would be reported to the sprite.
			org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(letterSprites[i], letterBodies[i], true, true);

			physicsWorld.a(connector);

			// Give the ball a random diagonal direction
			float dx, dy;
			// An odd digit sends the ball toward (-6, -6) and an even one toward (6, 6), so every
			// ball starts on one of the two diagonals at the same speed.
			if((int) (Math.random() * 10) % 2 == 1) {
				dx = -6f;
				dy = -6f;
			}
			else {
				dx = 6f;
				dy = 6f;
			}
			letterBodies[i].setLinearVelocity(new Vector2(dx, dy));
			// The spin follows the direction sign: 6 / pi is about 1.91 and -6 / pi about -1.91.
			letterBodies[i].setAngularVelocity((float) (dx / Math.PI));
		}

		// physicsWorld is handed to the scene only after every ball and connector has been added.
		scene.a(physicsWorld);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Ignores id and builds the same first-launch information dialog for every request.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_first_app_launch_title)
				.setMessage(R.string.dialog_first_app_launch_message)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.game_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Handles only the first back-key event (repeat count 0) and always returns true for it, even
	 * when the current state makes no change; all other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Code to run when back button is pressed
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			// Currently showing main menu
			if (screenState == 1) {
				screenState = 4;
				
				slideInSecondaryMenu();
			}
			// Currently showing the quit screen
			else if (screenState == 4) {
				// On the quit screen, the back key runs the same trollDad sequence as a fuuu
				// release, and only while trollDadSprite.u() is true.
				if(trollDadSprite.u())
				{
					trollDadSprite.b(false);
					trollDadAnimSprite.b(true);
					trollDadAnimSprite.a(500L, false, new MenuExitListener(this));
				}
			}
			
			else if (screenState == 2) {
				screenState = 1;
				
				slideInMainMenu();
			}
			
			else if (screenState == 3) {
				screenState = 1;
				
				slideInMainMenu();
			}
			
			else if ((screenState == 5 && instructionsPageSprite.n() == 1f) || (screenState == 6 && instructions2PageSprite.n() == 1f)) {
				if(screenState == 5)
					instructionsPageSprite.a(new org.anddev.andengine.f.a.a.b(1.0f, 1f, 0.0f, new MenuTransitionListener(this)));
				else if(screenState == 6)
					instructions2PageSprite.a(new org.anddev.andengine.f.a.a.b(1.0f, 1f, 0.0f, new MenuTransitionListener(this)));
				
				screenState = 1;
				
				backArrowSprite.b(0);
				backArrowSprite.d(810, 388);
				
				wordsLeftSprite.d(-798, wordsLeftSprite.x());
				wordsRightSprite.d(-99, wordsRightSprite.x());
				
				wordsLeftSprite.D();
				wordsRightSprite.D();

				scramblerButton.d(272, scramblerButton.x());
		        classicButton.d(272, classicButton.x());
		        exitButton.d(272, exitButton.x());

		        // Put menu buttons back on screen
		        instructionsButtonSprite.d(10, instructionsButtonSprite.x());
		        aboutUsButtonSprite.d(10, aboutUsButtonSprite.x());
		        rateMyAppButtonSprite.d(92, rateMyAppButtonSprite.x());
		        openFeintButtonSprite.d(708, openFeintButtonSprite.x());
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// R.id.volume is assumed to come from R.menu.game_menu, inflated in
			// onCreateOptionsMenu; any other item goes to the superclass.
			case R.id.volume:
				toggleSound();
				return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void p() {
	}

	/**
	 * The 800 by 480 size set here is the reference for the 800 offsets, wall rectangles and
	 * button positions used elsewhere in this class; the options also fix LANDSCAPE orientation.
	 */
	@Override
	public b_2 q() {
		final float cameraWidth = 800;
		final float cameraHeight = 480;

		// Create our camera object
		camera = new org.anddev.andengine.e.b.a_2(0.0f, 0.0f, cameraWidth, cameraHeight);

		final org.anddev.andengine.e.a.d engineOptions = new org.anddev.andengine.e.a.d(true, org.anddev.andengine.e.a.a_2.LANDSCAPE, new org.anddev.andengine.e.a.a.c(cameraWidth, cameraHeight), camera);

		return new b_2(engineOptions.a(true));
	}

	/**
	 * Only creates and loads textures, fonts and regions; s() builds sprites from these regions,
	 * so it relies on r() having run first.
	 */
	@Override
	public void r() {

		// Base path for graphics assets
		org.anddev.andengine.opengl.a.b.c.a("gfx/");

		// Each texture is a power of two in both directions; the full-screen title and instruction
		// images, drawn at 800 by 480, get 1024 by 512.
		titleTexture = new a_2(1024, 512, org.anddev.andengine.opengl.a.e.f);
		instructionsTexture = new a_2(1024, 512, org.anddev.andengine.opengl.a.e.f);
		instructions2Texture = new a_2(1024, 512, org.anddev.andengine.opengl.a.e.f);
		wordsLeftTexture = new a_2(128, 128, org.anddev.andengine.opengl.a.e.f);
		wordsRightTexture = new a_2(128, 128, org.anddev.andengine.opengl.a.e.f);
		newGameTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		exitTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		scramblerTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		classicTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		standardTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		timedTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		backTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		backButtonTexture = new a_2(256, 128, org.anddev.andengine.opengl.a.e.f);
		openFeintTexture = new a_2(256, 128, org.anddev.andengine.opengl.a.e.f);
		instructionsButtonTexture = new a_2(256, 128, org.anddev.andengine.opengl.a.e.f);
		aboutUsTexture = new a_2(256, 128, org.anddev.andengine.opengl.a.e.f);
		ratemyappTexture = new a_2(256, 128, org.anddev.andengine.opengl.a.e.f);
		quitTexture = new a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		trollDadTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		trollDadAnimTexture = new a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		fuuuTexture = new a_2(128, 128, org.anddev.andengine.opengl.a.e.f);
		challengeAcceptedTexture = new a_2(128, 128, org.anddev.andengine.opengl.a.e.f);
		
		fontLargeTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		fontSmallTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		fontMenuTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);

		largeFont = new org.anddev.andengine.opengl.d.e(fontLargeTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE);
		smallFont = new org.anddev.andengine.opengl.d.e(fontSmallTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.WHITE);

		menuFont = org.anddev.andengine.opengl.d.b.a(fontMenuTexture, this, "font/Plok.ttf", 48, true, Color.WHITE);

		titleRegion = org.anddev.andengine.opengl.a.b.c.a(titleTexture, this, "title_screen.png", 0, 0);
		instructionsRegion = org.anddev.andengine.opengl.a.b.c.a(instructionsTexture, this, "instructions.png", 0, 0);
		instructions2Region = org.anddev.andengine.opengl.a.b.c.a(instructions2Texture, this, "instructions2.png", 0, 0);
		wordsLeftRegion = org.anddev.andengine.opengl.a.b.c.a(wordsLeftTexture, this, "words_left.png", 0, 0, 1, 1);
		wordsRightRegion = org.anddev.andengine.opengl.a.b.c.a(wordsRightTexture, this, "words_right.png", 0, 0, 1, 1);
		newGameRegion = org.anddev.andengine.opengl.a.b.c.a(newGameTexture, this, "menu/newgame.png", 0, 0, 1, 2);
		exitRegion = org.anddev.andengine.opengl.a.b.c.a(exitTexture, this, "menu/exit.png", 0, 0, 1, 2);
		scramblerRegion = org.anddev.andengine.opengl.a.b.c.a(scramblerTexture, this, "menu/scrambler.png", 0, 0, 1, 2);
		classicRegion = org.anddev.andengine.opengl.a.b.c.a(classicTexture, this, "menu/classic.png", 0, 0, 1, 2);
		standardRegion = org.anddev.andengine.opengl.a.b.c.a(standardTexture, this, "menu/standard.png", 0, 0, 1, 2);
		timedRegion = org.anddev.andengine.opengl.a.b.c.a(timedTexture, this, "menu/timed.png", 0, 0, 1, 2);
		backRegion = org.anddev.andengine.opengl.a.b.c.a(backTexture, this, "menu/back.png", 0, 0, 1, 2);
		backButtonRegion = org.anddev.andengine.opengl.a.b.c.a(backButtonTexture, this, "menu/back_button.png", 0, 0, 2, 1);
		openFeintRegion = org.anddev.andengine.opengl.a.b.c.a(openFeintTexture, this, "menu/openfeint.png", 0, 0, 1, 1);
		instructionsButtonRegion = org.anddev.andengine.opengl.a.b.c.a(instructionsButtonTexture, this, "menu/instructions_button.png", 0, 0, 2, 1);
		aboutUsRegion = org.anddev.andengine.opengl.a.b.c.a(aboutUsTexture, this, "menu/aboutus.png", 0, 0, 2, 1);
		rateMyAppRegion = org.anddev.andengine.opengl.a.b.c.a(ratemyappTexture, this, "menu/ratemyapp.png", 0, 0, 2, 1);
		quitRegion = org.anddev.andengine.opengl.a.b.c.a(quitTexture, this, "menu/quit.png", 0, 0, 1, 1);
		trollDadRegion = org.anddev.andengine.opengl.a.b.c.a(trollDadTexture, this, "menu/troll_dad.png", 0, 0, 1, 1);
		trollDadAnimRegion = org.anddev.andengine.opengl.a.b.c.a(trollDadAnimTexture, this, "menu/troll_dad_anim.png", 0, 0, 2, 2);
		fuuuRegion = org.anddev.andengine.opengl.a.b.c.a(fuuuTexture, this, "menu/fuuu.png", 0, 0, 1, 1);
		challengeAcceptedRegion = org.anddev.andengine.opengl.a.b.c.a(challengeAcceptedTexture, this, "menu/challenge_accepted.png", 0, 0, 1, 1);

		for(int i = 0; i < 26; i++) {
			letterTextures[i] = new a_2(128, 128, org.anddev.andengine.opengl.a.e.b);
			// The file name is built from i + 97, giving "letters/a.png" through "letters/z.png".
			// Each letter texture is passed to a.g().a(...) inside the loop, while the
			// others go in one call below.
			letterRegions[i] = org.anddev.andengine.opengl.a.b.c.a(letterTextures[i], this, "letters/" + ((char)(i + 97)) + ".png", 0, 0, 1, 1);
			a.g().a(letterTextures[i]);
		}

		// Load the texture to memory
		a.g().a(titleTexture, instructionsTexture, newGameTexture, instructions2Texture,  exitTexture, scramblerTexture,
				classicTexture, standardTexture, openFeintTexture, timedTexture, backTexture, quitTexture, fuuuTexture, challengeAcceptedTexture,
				trollDadTexture, trollDadAnimTexture, backButtonTexture, instructionsButtonTexture, aboutUsTexture, ratemyappTexture,
				wordsLeftTexture, wordsRightTexture, fontLargeTexture, fontSmallTexture, fontMenuTexture); 

		//Font
		a.h().a(largeFont, smallFont, menuFont);
	}

	/**
	 * Builds the menu in a fixed order: the scene first, then sound, the title and pages, the
	 * physics world, and only then the buttons. Starting positions are chosen so that the slide
	 * methods' targets differ from them by 800.
	 */
	@Override
	public org.anddev.andengine.f.b.f s() {
		// Game is created / is in menu
		gameActive = true;

		scene = new org.anddev.andengine.f.b.f(1);

		loadSounds();

		// The title goes on scene.a(), the same layer as the walls and balls, while every other
		// menu sprite is attached to scene.b() below.
		titleScreenSprite = new MenuButtonSprite(this, 0, 0, 800, 480, titleRegion);
		scene.a().a(titleScreenSprite);
		// Both instruction pages start at 800, just outside the 800-wide camera, until the
		// instructions branch of a(...) places one at 0.
		instructionsPageSprite = new MenuTileSprite(this, 800, 0, 800, 480, instructionsRegion);
		instructions2PageSprite = new MenuIconSprite(this, 800, 0, 800, 480, instructions2Region);
		// -800 + 2 = -798, the value the left arrow returns to whenever the first page or the main
		// menu is shown.
		wordsLeftSprite = new org.anddev.andengine.f.c.b(-800 + 2, 190, wordsLeftRegion);
		wordsRightSprite = new org.anddev.andengine.f.c.b(-99, 190, wordsRightRegion);
		wordsLeftSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		wordsRightSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		wordsLeftSprite.c(0.25f);
		wordsRightSprite.c(0.25f);

		// Called after scene exists but before any button is created, so the balls are added
		// before the menu sprites.
		initPhysicsWorld();

		// 1072 - 800 = 272 puts the main column inside the camera, with rows 92 apart at 180, 272
		// and 364; the mode column uses the same rows at 1072.
		scramblerButton = new org.anddev.andengine.f.c.b(1072 - 800, 180, scramblerRegion);
		classicButton = new org.anddev.andengine.f.c.b(1072 - 800, 180 + 92, classicRegion);
		exitButton = new org.anddev.andengine.f.c.b(1072 - 800, 180 + 184, exitRegion);

		standardButton = new org.anddev.andengine.f.c.b(1072, 180, standardRegion);
		timedButton = new org.anddev.andengine.f.c.b(1072, 180 + 92, timedRegion);
		backSprite = new org.anddev.andengine.f.c.b(1072, 180 + 184, backRegion);

		instructionsButtonSprite = new org.anddev.andengine.f.c.b(10, 398, instructionsButtonRegion);
		aboutUsButtonSprite = new org.anddev.andengine.f.c.b(10, 316, aboutUsRegion);
		rateMyAppButtonSprite = new org.anddev.andengine.f.c.b(92, 398, rateMyAppRegion);

		backArrowSprite = new org.anddev.andengine.f.c.b(810, 388, backButtonRegion);
		openFeintButtonSprite = new org.anddev.andengine.f.c.b(708, 393, openFeintRegion);
		
		quitSprite = new MenuSprite(this, -600, 90, quitRegion);
		trollDadAnimSprite = new org.anddev.andengine.f.c.b(-590, 140, trollDadAnimRegion);
		// trollDadAnimSprite starts with b(false); only the fuuu branch and the state-4 back key
		// call b(true) on it.
		trollDadAnimSprite.b(false);
		trollDadSprite = new org.anddev.andengine.f.c.b(-605, 140, trollDadRegion);
		fuuuSprite = new org.anddev.andengine.f.c.b(-415, 280, fuuuRegion);
		challengeAcceptedSprite = new org.anddev.andengine.f.c.b(-300, 280, challengeAcceptedRegion);

		// Twenty sprites are attached here, including the pages and the quit-screen art.
		scene.b().a(scramblerButton);
		scene.b().a(classicButton);
		scene.b().a(exitButton);
		scene.b().a(standardButton);
		scene.b().a(timedButton);
		scene.b().a(backSprite);
		scene.b().a(instructionsButtonSprite);
		scene.b().a(aboutUsButtonSprite);
		scene.b().a(rateMyAppButtonSprite);
		scene.b().a(openFeintButtonSprite);
		scene.b().a(instructionsPageSprite);
		scene.b().a(instructions2PageSprite);
		scene.b().a(backArrowSprite);
		scene.b().a(wordsLeftSprite);
		scene.b().a(wordsRightSprite);
		scene.b().a(quitSprite);
		scene.b().a(trollDadSprite);
		scene.b().a(trollDadAnimSprite);
		scene.b().a(fuuuSprite);
		scene.b().a(challengeAcceptedSprite);

		// Only these fifteen are registered for touch, matching the fifteen branches of a(...);
		// the pages, quitSprite, trollDadSprite and trollDadAnimSprite are not registered here.
		scene.a(scramblerButton);
		scene.a(classicButton);
		scene.a(exitButton);
		scene.a(standardButton);
		scene.a(timedButton);
		scene.a(backSprite);
		scene.a(instructionsButtonSprite);
		scene.a(aboutUsButtonSprite);
		scene.a(rateMyAppButtonSprite);
		scene.a(backArrowSprite);
		scene.a(wordsLeftSprite);
		scene.a(wordsRightSprite);
		scene.a(openFeintButtonSprite);
		scene.a(fuuuSprite);
		scene.a(challengeAcceptedSprite);

		scene.c(true);
		// Passes this activity, the f.b.c implementer, so that a(...) above is the handler for the
		// sprites just registered.
		scene.a(this);

		return scene;
	}
}
