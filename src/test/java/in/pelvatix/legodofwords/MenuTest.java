/*
 * Tests the splash and the main menu through Robolectric: loading data and opening the menu, the
 * bouncing letter balls, the sliding mode, quit and instruction screens, the about, rate and
 * leaderboard buttons, and sound. Sprites are read from private fields by name, and the value from
 * their w() is compared with fixed numbers once the roughly 1 s slides are over, which is why
 * idle(1050) follows most presses. started takes the next launched activity, so each launch can be
 * checked just once.
 */
package in.pelvatix.legodofwords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.f.a.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestSupport {

	private static void press(LeGodOfWordsMenu m, String name) {
		tap(m, (d) field(m, name));
	}

	/**
	 * Calls onKeyDown on the activity directly, with no matching key-up event.
	 */
	private static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static float x(LeGodOfWordsMenu m, String name) throws Exception {
		return ((d) field(m, name)).w();
	}

	private static List<String> lines(Context c, String file) throws Exception {
		return Files.readAllLines(c.getFileStreamPath(file).toPath());
	}

	private static String started(Activity a) {
		// Each call takes the next queued intent, so a second call gives null unless another
		// activity was started.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private static LeGodOfWordsMenu select(String button) throws Exception {
		LeGodOfWordsMenu m = startMenu();
		press(m, button);
		idle(1050);
		// After the slide, the mode buttons and back sit at 272 and the main buttons at -528.
		for (String s : new String[] {"standardButton", "timedButton", "backSprite"})
			assertEquals(272, x(m, s), 0);
		for (String s : new String[] {"scramblerButton", "classicButton", "exitButton"})
			assertEquals(-528, x(m, s), 0);
		return m;
	}

	// The splash loads scores and word lists, keeps saved files, and opens the menu once after 4 s.
	@Test
	public void splashLoadsDataThenOpensMenuOnce() throws Exception {
		// Written before the splash starts, so its load reads these values.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putLong("scramblerScore", 42).putInt("scramblerRelaxedModeLevel", 1).putBoolean("soundEnabled", false).commit();
		LeGodOfWordsSplash s = start(LeGodOfWordsSplash.class);
		assertEquals(42, GameData.scramblerScore);
		assertFalse(GameData.soundEnabled);
		List<String> rem = lines(s, "words_rem"), cw = lines(s, "cwords_6");
		// The splash writes both word lists to private files on first run.
		assertEquals(16574, rem.size());
		assertEquals(700, cw.size());
		// The saved level of 1 admits words of up to seven letters.
		assertEquals(rem.stream().filter(w -> w.length() <= 7).count(), GameData.scramblerWords.size());
		assertTrue(GameData.scramblerWords.stream().anyMatch(w -> w.length() == 7));
		for (List<String> bucket : GameData.scramblerWordsByLength)
			assertFalse(bucket.isEmpty());
		assertTrue(GameData.unscramblerWords.size() > 0 && GameData.unscramblerWords.stream().allMatch(w -> w.length() == 6));
		assertEquals(cw, GameData.classicRelaxedWords);
		assertEquals(cw, GameData.classicWords);
		// Nothing opens at 3.5 s; by 4.1 s the menu has started and the splash is finishing; a
		// further second shows no second launch.
		idle(3500);
		assertNull(started(s));
		idle(600);
		assertEquals(LeGodOfWordsMenu.class.getName(), started(s));
		assertTrue(s.isFinishing());
		idle(1000);
		assertNull(started(s));

		// A second run must load this saved file instead of writing it again.
		try (FileOutputStream o = s.openFileOutput("words_rem", 0)) {
			o.write("garden\nplanet\n".getBytes());
		}
		List<Runnable> load = new ArrayList<>();
		// Queued load tasks don't run, so the splash must wait for them: after 5 s no menu has
		// opened.
		ShadowPausedAsyncTask.overrideExecutor(load::add);
		LeGodOfWordsSplash s2 = start(LeGodOfWordsSplash.class);
		idle(5000);
		assertNull(started(s2));
		// Once the load runs, the scrambler list comes from the saved file, and the menu follows
		// within 50 ms.
		load.forEach(Runnable::run);
		assertEquals(Arrays.asList("garden", "planet"), lines(s2, "words_rem"));
		assertEquals(Arrays.asList("garden", "planet"), GameData.scramblerWords);
		assertEquals(cw, GameData.classicRelaxedWords);
		idle(50);
		assertEquals(LeGodOfWordsMenu.class.getName(), started(s2));
	}

	// The letter balls move inside the walls within the speed bounds, and rest while a game is open.
	@Test
	public void lettersBounceInsideWallsAndRestDuringGame() throws Exception {
		LeGodOfWordsMenu m = startMenu();
		MenuBallSprite[] b = field(m, "letterSprites");
		int n = b.length;
		// Between 7 and 11 letter balls.
		assertTrue(n >= 7 && n <= 11);
		// r, half of b[0].o(), is the margin each ball centre must keep from the 800x480 edges.
		float r = b[0].o() / 2;
		float[] x0 = new float[n], y0 = new float[n];
		boolean[] inside = new boolean[n];
		for (int i = 0; i < n; i++) {
			x0[i] = b[i].centreX();
			y0[i] = b[i].centreY();
			// Only balls that start inside the walls are held to the bounds.
			inside[i] = x0[i] >= r && x0[i] <= 800 - r && y0[i] >= r && y0[i] <= 480 - r;
		}
		// 300 steps of 16 ms, about 4.8 s.
		for (int f = 0; f < 300; f++) {
			idle(16);
			for (int i = 0; i < n; i++) {
				float vx = Math.abs(m.letterBodies[i].getLinearVelocity().x), vy = Math.abs(m.letterBodies[i].getLinearVelocity().y);
				float lo = Math.min(vx, vy), hi = Math.max(vx, vy);
				// The smaller speed component must be at least 1.1, and the larger at most 7
				// unless the smaller is exactly 1.5: (2, 8) fails, (1.5, 9) passes.
				assertTrue(vx + "," + vy, lo >= 1.1 && (hi <= 7 || lo == 1.5f));
				if (inside[i])
					assertTrue(b[i].centreX() + "," + b[i].centreY(), b[i].centreX() >= r - 1 && b[i].centreX() <= 801 - r
							&& b[i].centreY() >= r - 1 && b[i].centreY() <= 481 - r);
			}
		}
		for (int i = 0; i < n; i++)
			assertTrue(b[i].centreX() != x0[i] || b[i].centreY() != y0[i]);
		press(m, "scramblerButton");
		idle(1050);
		press(m, "standardButton");
		idle(50);
		// Once a game opens, every body is inactive and its ball stays put for the following
		// second.
		for (int i = 0; i < n; i++) {
			assertFalse(m.letterBodies[i].isActive());
			x0[i] = b[i].centreX();
			y0[i] = b[i].centreY();
		}
		idle(1000);
		for (int i = 0; i < n; i++)
			assertTrue(b[i].centreX() == x0[i] && b[i].centreY() == y0[i]);
	}

	// Scrambler's mode buttons open the scrambler relaxed or timed; back returns to the main buttons.
	@Test
	public void scramblerModes() throws Exception {
		LeGodOfWordsMenu m = select("scramblerButton");
		// started is read straight after each press, before any idle, so the launch is already
		// queued.
		press(m, "standardButton");
		assertEquals(LeGodOfWordsUnscrambler.class.getName(), started(m));
		assertEquals('S', GameData.gameMode);
		press(m, "timedButton");
		assertEquals(LeGodOfWordsUnscrambler.class.getName(), started(m));
		assertEquals('T', GameData.gameMode);
		press(m, "backSprite");
		idle(1050);
		// The main buttons slide back to 272, while the mode buttons go off to 1072.
		assertEquals(272, x(m, "scramblerButton"), 0);
		assertEquals(10, x(m, "instructionsButtonSprite"), 0);
		assertEquals(1072, x(m, "standardButton"), 0);
	}

	// Classic's standard opens classic relaxed; timed only says it is coming.
	@Test
	public void classicModes() throws Exception {
		// Cleared first so that the 'S' can only have come from Standard.
		GameData.altGameMode = 0;
		LeGodOfWordsMenu m = select("classicButton");
		press(m, "timedButton");
		idle(50);
		assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
		assertNull(started(m));
		press(m, "standardButton");
		assertEquals(LeGodOfWordsClassic.class.getName(), started(m));
		assertEquals('S', GameData.altGameMode);
	}

	// Exit or back shows the quit screen; challenge accepted returns, fuuu or back closes the menu.
	@Test
	public void quitScreen() throws Exception {
		LeGodOfWordsMenu m = startMenu();
		press(m, "exitButton");
		idle(1050);
		assertEquals(200, x(m, "quitSprite"), 0);
		assertEquals(1072, x(m, "scramblerButton"), 0);
		press(m, "challengeAcceptedSprite");
		idle(1050);
		assertEquals(-600, x(m, "quitSprite"), 0);
		assertEquals(272, x(m, "scramblerButton"), 0);
		// Back on the main buttons shows the quit screen, the same as Exit.
		back(m);
		idle(1050);
		assertEquals(200, x(m, "quitSprite"), 0);
		press(m, "fuuuSprite");
		// The menu finishes between 1.9 s and 2.1 s after fuuu.
		idle(1900);
		assertFalse(m.isFinishing());
		idle(200);
		assertTrue(m.isFinishing());

		LeGodOfWordsMenu m2 = startMenu();
		back(m2);
		idle(1050);
		// A second Back, with the quit screen up, closes the menu the same way fuuu does.
		back(m2);
		idle(1900);
		assertFalse(m2.isFinishing());
		idle(200);
		assertTrue(m2.isFinishing());
	}

	// Instructions scale in, page with the arrows, leave by the back arrow or key, and unlock once.
	@Test
	public void instructions() throws Exception {
		LeGodOfWordsMenu m = startMenu();
		// The second pass leaves by the Back key, and the single unlocked id shows the unlock
		// happens only on the first visit.
		for (int k = 0; k < 2; k++) {
			press(m, "instructionsButtonSprite");
			// n() goes from 0 to 1 across the 1 s scale-in.
			assertEquals(0, m.instructionsPageSprite.n(), 0);
			idle(1050);
			assertEquals(1, m.instructionsPageSprite.n(), 0);
			assertEquals(0, m.instructionsPageSprite.w(), 0);
			assertEquals(-528, x(m, "scramblerButton"), 0);
			assertEquals(810, x(m, "instructionsButtonSprite"), 0);
			assertEquals(Arrays.asList("1020442"), new ArrayList<>(com.openfeint.api.a_2.unlocked));
			press(m, "wordsRightSprite");
			assertEquals(0, m.instructions2PageSprite.w(), 0);
			assertEquals(800, m.instructionsPageSprite.w(), 0);
			if (k == 0) {
				press(m, "wordsLeftSprite");
				assertEquals(0, m.instructionsPageSprite.w(), 0);
				assertEquals(800, m.instructions2PageSprite.w(), 0);
				press(m, "backArrowSprite");
			} else
				back(m);
			// Checked at once and again after 1050 ms: the buttons are back immediately and stay
			// there.
			assertMenuButtonsBack(m);
			idle(1050);
			assertMenuButtonsBack(m);
			for (d p : new d[] {m.instructionsPageSprite, m.instructions2PageSprite}) {
				assertFalse(p.u());
				assertEquals(800, p.w(), 0);
			}
		}
	}

	private static void assertMenuButtonsBack(LeGodOfWordsMenu m) throws Exception {
		for (String s : new String[] {"scramblerButton", "classicButton", "exitButton"})
			assertEquals(272, x(m, s), 0);
		assertEquals(10, x(m, "instructionsButtonSprite"), 0);
		assertEquals(10, x(m, "aboutUsButtonSprite"), 0);
		assertEquals(92, x(m, "rateMyAppButtonSprite"), 0);
		assertEquals(708, x(m, "openFeintButtonSprite"), 0);
		assertEquals(810, x(m, "backArrowSprite"), 0);
		assertEquals(-99, x(m, "wordsRightSprite"), 0);
	}

	// About shows the version, rate opens the store page, the leaderboard opens the dashboard.
	@Test
	public void aboutRateAndLeaderboard() throws Exception {
		LeGodOfWordsMenu m = startMenu();
		press(m, "aboutUsButtonSprite");
		idle(50);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("v2.4"));
		press(m, "rateMyAppButtonSprite");
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=in.pelvatix.legodofwords", i.getDataString());
		// b() turns true only after the leaderboard press.
		assertFalse(com.openfeint.api.a_2.b());
		press(m, "openFeintButtonSprite");
		assertTrue(com.openfeint.api.a_2.b());
	}

	// The sound item flips and saves sound; button sounds play only while it is on (the game screens test their own).
	@Test
	public void soundToggle() throws Exception {
		LeGodOfWordsMenu m = startMenu();
		org.anddev.andengine.c.a.b sfx = field(m, "buttonSound");
		press(m, "aboutUsButtonSprite");
		// Each About press plays the button sound once while sound is on.
		assertEquals(1, sfx.plays());
		soundItem(m, false);
		press(m, "aboutUsButtonSprite");
		assertEquals(1, sfx.plays());
		soundItem(m, true);
		press(m, "aboutUsButtonSprite");
		assertEquals(2, sfx.plays());
	}
}
