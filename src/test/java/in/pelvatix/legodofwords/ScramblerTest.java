/*
 * Plays the unscrambler in relaxed ('S') and timed ('T') modes, entered from the menu's scrambler
 * buttons: word choice, picking tiles, solving, scores and spree, giving up, time running out,
 * meaning lookups, leaving and sound. open reaches the game, nextWord taps Next, and solve spells
 * scrambledWord in order and submits it. The expected meanings come from running the wn command,
 * and saved values are read both from GameData and from the default preferences. Submitted scores
 * are read from a_2.scores under fixed keys.
 */
package in.pelvatix.legodofwords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.openfeint.api.a_2;

import java.util.*;
import java.util.regex.*;

import org.anddev.andengine.f.a.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScramblerTest extends GameTestSupport {
	/**
	 * resetGame sends HTTP through a proxy on port 9, so a meaning fetch fails unless a test
	 * starts the dictionary server.
	 */
	private static final String NO_NET = "[Hmmm...looks like some problem connecting to the internet...]";

	private static ActivityController<LeGodOfWordsUnscrambler> open(char mode, boolean signIn) {
		LeGodOfWordsMenu menu = startMenu();
		if (signIn) tap(menu, menu.openFeintButtonSprite);
		d b = mode == 'S' ? menu.scramblerButton : menu.classicButton;
		// The point is taken before the slide; once the mode buttons cover the main buttons'
		// places, tapping there picks the mode, which the assertion on gameMode confirms.
		float x = b.centreX(), y = b.centreY();
		tap(menu, menu.scramblerButton);
		idle(1100);
		tap(menu, x, y);
		assertEquals(mode, GameData.gameMode);
		return next(menu, LeGodOfWordsUnscrambler.class);
	}

	/**
	 * Returns the same activity, so calls can be chained.
	 */
	private static LeGodOfWordsUnscrambler nextWord(ActivityController<LeGodOfWordsUnscrambler> c) {
		tap(c.get(), c.get().nextButton);
		return c.get();
	}

	private static LetterTile tile(LeGodOfWordsUnscrambler a, int i) {
		return (LetterTile) a.letterTiles.get(i);
	}

	private static String tiles(LeGodOfWordsUnscrambler a) {
		String s = "";
		for (Object t : a.letterTiles) s += ((LetterTile) t).letter;
		return s;
	}

	private static void atSlots(LeGodOfWordsUnscrambler a) {
		int n = a.letterTiles.size();
		for (int i = 0; i < n; i++) {
			// n tiles share 800 minus the margins: startX 40 with 5 tiles gives a step of 144.
			assertEquals(a.startX + i * (800 - 2 * a.startX) / n, tile(a, i).w(), 0.01);
			assertEquals(262, tile(a, i).x(), 0);
		}
	}

	private static void spell(LeGodOfWordsUnscrambler a, String w) {
		for (char ch : w.toCharArray())
			for (Object o : a.letterTiles)
				if (((LetterTile) o).letter == ch && !((LetterTile) o).selected) {
					tap(a, (LetterTile) o);
					// Unlike the classic helper, this one waits 450 ms per letter so each 0.4 s
					// move ends before the next tap.
					idle(450);
					break;
				}
	}

	private static void solve(LeGodOfWordsUnscrambler a) {
		// The tiles show shuffledWord, and spelling scrambledWord in order gives the answer.
		spell(a, a.scrambledWord);
		tap(a, a.submitButton);
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	private static ActivityController<LeGodOfWordsUnscrambler> secondTimedWord(boolean signIn) {
		ActivityController<LeGodOfWordsUnscrambler> c = open('T', signIn);
		// Solving the first word leaves score and spree above zero; the second Next starts a fresh
		// timer.
		solve(nextWord(c));
		nextWord(c);
		return c;
	}

	// Next starts a shuffled word from the mode's list, its timers and its anagram list.
	@Test
	public void nextStartsShuffledWordFromModeList() {
		for (char mode : new char[] {'S', 'T'}) {
			LeGodOfWordsUnscrambler a = nextWord(open(mode, false));
			String w = a.scrambledWord;
			assertTrue((mode == 'S' ? GameData.scramblerWords : GameData.unscramblerWords).contains(w));
			assertEquals(w.length(), a.letterTiles.size());
			assertEquals(sorted(w), sorted(tiles(a)));
			assertEquals(a.shuffledWord, tiles(a));
			atSlots(a);
			assertTrue(a.timedActive);
			// The give-up button is ready at the start only in relaxed mode.
			assertEquals(mode == 'S', a.giveUpButton.a_());
			List<String> anagrams = new ArrayList<>();
			// The expected anagrams are the other words with the same sorted letters, in bucket
			// order.
			for (List<String> bucket : GameData.unscramblerWordsByLength)
				for (String s : bucket) if (!s.equals(w) && sorted(s).equals(sorted(w))) anagrams.add(s);
			assertEquals(anagrams, a.anagrams);
		}
	}

	// Tiles spell the guess in tap order, the last pick goes back, Reset returns all, Shuffle only with none picked.
	@Test
	public void tilesSpellGuessAndResetAndShuffle() {
		LeGodOfWordsUnscrambler a = nextWord(open('S', false));
		LetterTile t0 = tile(a, 0), t2 = tile(a, 2);
		tap(a, t2);
		idle(450);
		tap(a, t0);
		idle(450);
		assertEquals("" + t2.letter + t0.letter, a.guessWord);
		// The first pick lands at startX; the second sits above row 262 and further right.
		assertEquals(a.startX, t2.w(), 0.01);
		assertTrue(t0.x() < 262 && t0.w() > t2.w());
		// t2 is not the last pick, so tapping it leaves the guess alone.
		tap(a, t2);
		assertEquals("" + t2.letter + t0.letter, a.guessWord);
		touch(a, android.view.MotionEvent.ACTION_DOWN, t0.centreX(), t0.centreY());
		assertTrue(t0.selected);
		touch(a, android.view.MotionEvent.ACTION_UP, t0.centreX(), t0.centreY());
		idle(700);
		assertEquals("" + t2.letter, a.guessWord);
		assertEquals(262, t0.x(), 0);
		List<Object> before = new ArrayList<>(a.letterTiles);
		tap(a, a.shuffleButton);
		idle(3500);
		assertEquals(before, a.letterTiles);
		tap(a, a.resetButton);
		idle(700);
		assertEquals("", a.guessWord);
		atSlots(a);
		// Up to five shuffles, 3.5 s apart, since one may repeat the order.
		for (int i = 0; i < 5 && before.equals(a.letterTiles); i++) {
			tap(a, a.shuffleButton);
			idle(3500);
		}
		assertNotEquals(before, a.letterTiles);
		assertEquals(a.shuffledWord, tiles(a));
		atSlots(a);
	}

	// Relaxed: the solved word is counted, saved, dropped for good, and the threshold unlocks 7 letters.
	@Test
	public void relaxedSolveCountsSavesDropsWordAndUnlocks() throws Exception {
		// 999 already solved, so this solve reaches 1000, the count that unlocks 7-letter words.
		prefs().edit().putLong("scramblerWordsSolved", 999).commit();
		LeGodOfWordsUnscrambler a = nextWord(open('S', false));
		String w = a.scrambledWord;
		solve(a);
		assertEquals(1, a.submitButton.t());
		assertTrue(a.nextButton.u());
		assertEquals(1000, GameData.scramblerWordsSolved);
		assertEquals(1000, prefs().getLong("scramblerWordsSolved", 0));
		assertEquals("Words Unscrambled: 1000", field(a.wordsUnscrambledText, "text"));
		assertFalse(GameData.scramblerWords.contains(w) || GameData.scramblerWordsByLength[0].contains(w));
		idle(100);
		assertEquals("Unlocked 7-letter words!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs().getInt("scramblerRelaxedModeLevel", 0));
		assertTrue(GameData.scramblerWords.stream().anyMatch(s -> s.length() == 7));
		// Reloading through the splash shows that the dropped word and the unlock were both saved.
		startMenu();
		assertFalse(GameData.scramblerWords.contains(w));
		assertTrue(GameData.scramblerWords.stream().anyMatch(s -> s.length() == 7));
	}

	// Timed: spree +1 and score by length, spree and time left, saved and shown; the word leaves the list; the banner hides in play.
	@Test
	public void timedSolveRaisesScoreAndSpree() throws Exception {
		LeGodOfWordsUnscrambler a = nextWord(open('T', false));
		String w = a.scrambledWord;
		int ads = a.adView.requests;
		idle(50);
		assertEquals(android.view.View.GONE, a.adView.getVisibility());
		spell(a, w);
		// spell used 450 ms a letter, so the submit comes 3.5 s into the round.
		idle(3500 - 450 * w.length());
		tap(a, a.submitButton);
		idle(50);
		assertEquals(android.view.View.VISIBLE, a.adView.getVisibility());
		assertEquals(ads + 1, a.adView.requests);
		// For 6 letters: 60 + 50 + (60 - 3) * 5 = 395.
		long score = w.length() * 10 + 50 + (w.length() * 10 - 3) * 5;
		assertEquals(1, a.submitButton.t());
		assertTrue(a.nextButton.u());
		assertEquals(1, GameData.scramblerWordSpree);
		assertEquals(score, GameData.scramblerScore);
		assertEquals(1, prefs().getLong("scramblerWordSpree", 0));
		assertEquals(score, prefs().getLong("scramblerScore", 0));
		assertEquals("Score: " + score, field(a.scoreText, "text"));
		assertEquals("Word Spree: 1", field(a.wordSpreeText, "text"));
		assertFalse(GameData.unscramblerWords.contains(w));
	}

	// A wrong word shows the wrong state; an anagram also hints and lights the moon, which then shows the no-internet meaning.
	@Test
	public void wrongWordAndAnagramHint() {
		ActivityController<LeGodOfWordsUnscrambler> c = open('T', false);
		LeGodOfWordsUnscrambler a = nextWord(c);
		// Up to 60 words are solved until one has an anagram.
		for (int i = 0; i < 60 && a.anagrams.isEmpty(); i++) {
			solve(a);
			nextWord(c);
		}
		tap(a, tile(a, 0));
		idle(450);
		int toasts = ShadowToast.shownToastCount();
		tap(a, a.submitButton);
		assertEquals(2, a.submitButton.t());
		// A one-letter wrong guess gives no toast, and the moon stays unlit with no dialog when
		// tapped.
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertFalse(a.moonSprite.timeWarningPlayed);
		tap(a, a.moonSprite);
		assertNull(dialogMessage());
		tap(a, a.resetButton);
		idle(700);
		spell(a, (String) a.anagrams.get(0));
		tap(a, a.submitButton);
		assertEquals(2, a.submitButton.t());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("It's a right word, but it's not the right word."));
		assertTrue(a.moonSprite.timeWarningPlayed && a.moonSprite.a_());
		tap(a, a.moonSprite);
		idle(100);
		// The lit moon's dialog shows the failed fetch message.
		assertEquals(NO_NET, dialogMessage());
	}

	// Once its countdown has run, give up lays out the answer and brings Next back.
	@Test
	public void giveUpAfterCountdownShowsAnswer() {
		LeGodOfWordsUnscrambler a = nextWord(open('S', false));
		idle(60000);
		tap(a, a.giveUpButton);
		// At 60 s, give up does not end the round; at 121 s it does.
		assertFalse(a.nextButton.u());
		idle(61000);
		tap(a, a.giveUpButton);
		idle(700);
		assertEquals(a.scrambledWord, tiles(a));
		atSlots(a);
		assertTrue(a.nextButton.u());
		assertFalse(a.timedActive);
	}

	// The banner shows at 45 s; the bar running out shows the answer, keeps picks, and resets score and spree, submitted first only when signed in.
	@Test
	public void timedRunOutEndsRoundAndSubmitsWhenSignedIn() {
		for (boolean signIn : new boolean[] {false, true}) {
			LeGodOfWordsUnscrambler a = secondTimedWord(signIn).get();
			long score = GameData.scramblerScore;
			LetterTile t = tile(a, 0);
			tap(a, t);
			idle(45500);
			assertEquals(android.view.View.VISIBLE, a.adView.getVisibility());
			// Brings the total to length * 10 s plus 1 s: 61 s for a 6-letter word.
			idle(a.scrambledWord.length() * 10000 - 44500);
			// After time runs out the tap is ignored, so the pick and the guess stay.
			tap(a, t);
			assertTrue(t.selected);
			assertEquals("" + t.letter, a.guessWord);
			assertEquals(a.scrambledWord, tiles(a));
			atSlots(a);
			assertFalse(a.timedActive);
			assertEquals(0, GameData.scramblerScore + GameData.scramblerWordSpree);
			assertEquals(0, prefs().getLong("scramblerScore", -1) + prefs().getLong("scramblerWordSpree", -1));
			// Only when signed in are the score and a spree of 1 submitted before the reset.
			assertEquals(signIn ? List.of(score) : null, a_2.scores.get("764376"));
			assertEquals(signIn ? List.of(1L) : null, a_2.scores.get("766976"));
		}
	}

	// A fetch that failed is retried at the round's next 10 s tick; once the clouds have crossed, the moon shows the meanings.
	@Test
	public void moonShowsDictionaryMeaningsAfterClouds() throws Exception {
		ActivityController<LeGodOfWordsUnscrambler> c = open('S', false);
		LeGodOfWordsUnscrambler a = nextWord(c);
		// Up to nine words are solved until one has wn glosses.
		for (int i = 0; i < 9 && glosses(a.scrambledWord).isEmpty(); i++) {
			solve(a);
			nextWord(c);
		}
		// The first fetch runs before the server starts, so it fails and must be retried.
		idle(1000);
		dictionary.DictionaryServer server = dictionary.DictionaryServer.proxy();
		try {
			// At 71 s the clouds have not crossed yet; 11 s later the moon shows the glosses.
			idle(70000);
			tap(a, a.moonSprite);
			idle(100);
			assertNull(dialogMessage());
			idle(11000);
			tap(a, a.moonSprite);
			idle(100);
			assertEquals(glosses(a.scrambledWord).toString(), dialogMessage());
		} finally {
			server.stop();
		}
	}

	private static List<String> glosses(String w) throws Exception {
		Process p = new ProcessBuilder("wn", w, "-over").start();
		// Captures the bracketed gloss in each numbered line ending in " -- (...)" and collapses
		// its whitespace.
		Matcher m = Pattern.compile("(?m)^\\d+\\. .*? -- \\((.*)\\)$").matcher(new String(p.getInputStream().readAllBytes()));
		List<String> g = new ArrayList<>();
		while (m.find()) g.add(m.group(1).replaceAll("\\s+", " ").trim());
		return g;
	}

	// A second Next leaves only the new word's tiles, in the list and in the scene.
	@Test
	public void secondNextReplacesTiles() throws Exception {
		LeGodOfWordsUnscrambler a = secondTimedWord(false).get();
		idle(100);
		assertEquals(a.scrambledWord.length(), a.letterTiles.size());
		assertEquals(sorted(a.scrambledWord), sorted(tiles(a)));
		List<Object> inScene = new ArrayList<>();
		// The scene's letter tiles are exactly the new list, in the same order.
		for (Object e : (List<?>) field(a.gameScene.b(), "entities")) if (e instanceof LetterTile) inScene.add(e);
		assertEquals(a.letterTiles, inScene);
		assertTrue(a.timedActive);
		assertEquals("", a.guessWord);
	}

	// Back leaves a timed round, submitting its score only once signed in, and resets it.
	@Test
	public void backLeavingTimedRoundSubmitsOnlyWhenSignedIn() {
		for (boolean signIn : new boolean[] {false, true}) {
			ActivityController<LeGodOfWordsUnscrambler> c = secondTimedWord(signIn);
			long score = GameData.scramblerScore;
			back(c);
			assertEquals(0, GameData.scramblerScore + GameData.scramblerWordSpree);
			assertEquals(0, prefs().getLong("scramblerScore", -1));
			assertEquals(signIn ? List.of(score) : null, a_2.scores.get("764376"));
			assertEquals(signIn ? List.of(1L) : null, a_2.scores.get("766976"));
		}
	}

	private static void back(ActivityController<LeGodOfWordsUnscrambler> c) {
		// A key down and up through dispatchKeyEvent, then the lifecycle runs to destroy so the
		// leaving code runs.
		c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
	}

	// Leaving relaxed mode, after a solve or mid-round, submits words solved when signed in and changed.
	@Test
	public void leavingRelaxedSubmitsSolvedCountWhenChanged() {
		ActivityController<LeGodOfWordsUnscrambler> c = open('S', true);
		solve(nextWord(c));
		tap(c.get(), c.get().backButton);
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		assertEquals(List.of(1L), a_2.scores.get("768026"));
		// Leaving without a new solve submits nothing, so the list stays at one entry.
		nextWord(c = open('S', true));
		back(c);
		assertEquals(List.of(1L), a_2.scores.get("768026"));
		// GameData keeps the count across opens, so this solve makes 2 and leaving submits it.
		solve(nextWord(c = open('S', true)));
		nextWord(c);
		back(c);
		assertEquals(List.of(1L, 2L), a_2.scores.get("768026"));
	}

	// The sound item flips and saves sound; the button sound plays only while it is on.
	@Test
	public void soundItemMutesButtons() {
		ActivityController<LeGodOfWordsUnscrambler> c = open('S', false);
		org.anddev.andengine.c.a.b button = field(c.get(), "buttonSound");
		soundItem(c.get(), false);
		// Sound is off before Next, so that tap plays nothing; after it is on, the solve and Next
		// give exactly one play.
		nextWord(c);
		assertEquals(0, button.plays());
		soundItem(c.get(), true);
		solve(c.get());
		nextWord(c);
		assertEquals(1, button.plays());
	}
}
