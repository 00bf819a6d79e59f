/*
 * Drives the classic game the way a player would: open goes through the menu and starts a round,
 * then taps and clock time move it on. The words and bucket helpers work out the expected words
 * straight from the raw cwords resource. Assertions compare the game's slots, scores and arrows
 * with those expected lists. ctl and g hold the activity from the latest open, so every test calls
 * open before any helper that reads g. Saved scores are checked both in GameData and in the
 * default shared preferences.
 */
package in.pelvatix.legodofwords;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.anddev.andengine.f.a.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassicTest extends GameTestSupport {
	/**
	 * Kept so a test can run pause, stop and destroy itself and then check what leaving the round
	 * saved or submitted.
	 */
	private ActivityController<LeGodOfWordsClassic> ctl;
	private LeGodOfWordsClassic g;

	@Test // Next starts a round with its tiles, slots, points required and arrows; the next word is prepared
	public void nextStartsRound() throws Exception {
		open(false);
		String t = g.targetWord;
		assertTrue(GameData.classicRelaxedWords.contains(t));
		// The target must be six letters, and the tiles must hold exactly its letters in some
		// order.
		assertEquals(6, t.length());
		assertEquals(sorted(t), sorted(letters()));
		assertEquals(letters(), g.currentWord);
		List<String> w = words(t);
		// n walks the slots in bucket order and pts adds (i + 3) * 10 per word: two 3-letter words
		// and one 4-letter word fill slots 0 to 2 with 30 + 30 + 40 = 100 points.
		int n = 0, pts = 0;
		for (int i = 0; i < 4; i++) {
			List<String> b = bucket(w, i);
			assertEquals(b, g.foundWords[i]);
			for (int k = 0; k < b.size(); k++, pts += (i + 3) * 10)
				assertEquals("•".repeat(i + 3), text(g.tiles[n++]));
		}
		assertEquals(n, (int) field(g, "totalTiles"));
		// The slot just past the last word stays blank.
		assertEquals("", text(g.tiles[n]));
		// Only the first 35 of the 105 slots, which is page 0, give true from u().
		for (int i = 0; i < 105; i++)
			assertEquals(i < 35, g.tiles[i].u());
		idle(50);
		// Half of all the round's word points must be won: 100 points of words gives "Points
		// required: 50".
		assertEquals("Points required: " + pts / 2, ShadowToast.getTextOfLatestToast());
		// nextArrow sits at 701 only when there are more than 35 slots, so there is a second page;
		// otherwise it is at -99.
		assertEquals(n > 35 ? 701 : -99, ((d) field(g, "nextArrow")).w(), 0);
		// The following round's word and its candidate buckets are already chosen while this round
		// runs.
		String s = field(g, "selectedWord");
		assertTrue(GameData.classicRelaxedWords.contains(s));
		List<?>[] c = field(g, "candidateWords");
		for (int i = 0; i < 4; i++)
			assertEquals(bucket(words(s), i), c[i]);
	}

	@Test // The sound item flips and saves sound; the button sound plays only while it is on
	public void soundItemMutesButtons() {
		open(false);
		org.anddev.andengine.c.a.b button = field(g, "buttonSound");
		int played = button.plays();
		soundItem(g, false);
		endRound();
		// With sound off, the buttons endRound taps play nothing; with it on, the same taps add
		// exactly one play.
		assertEquals(played, button.plays());
		soundItem(g, true);
		endRound();
		assertEquals(played + 1, button.plays());
	}

	@Test // Picks spell the guess in tap order, the last pick goes back, Reset returns all, Shuffle only when none is picked
	public void picks() {
		open(false);
		ClassicLetterTile a = tile(2), b = tile(0), c = tile(4);
		tap(g, a);
		tap(g, b);
		tap(g, c);
		// typedInput grows in tap order, not tile order.
		assertEquals("" + a.letter + b.letter + c.letter, g.typedInput);
		// 450 ms outlasts the 0.4 s pick move; a tile deselects only after its moveModifier has
		// finished.
		idle(450);
		// b is not the last pick, so tapping it changes nothing.
		tap(g, b);
		assertTrue(b.selected);
		// The tile reacts only to ACTION_UP, so a touch down alone keeps c picked.
		touch(g, android.view.MotionEvent.ACTION_DOWN, c.centreX(), c.centreY());
		assertTrue(c.selected);
		touch(g, android.view.MotionEvent.ACTION_UP, c.centreX(), c.centreY());
		assertFalse(c.selected);
		// Only c's letter is dropped from the end of the guess.
		assertEquals("" + a.letter + b.letter, g.typedInput);
		idle(700);
		// 700 ms outlasts the 0.65 s return move, which ends at 262.
		assertEquals(262, c.x(), 0);
		List<Object> order = new ArrayList<>(g.letterTiles);
		// Shuffle is ignored while any tile is still picked.
		tap(g, g.shuffleButton);
		assertEquals(order, g.letterTiles);
		tap(g, g.resetButton);
		idle(700);
		assertEquals("", g.typedInput);
		atSlots();
		// A shuffle can give back the same order, so up to three are tried, with 3.5 s each for
		// the move to settle.
		for (int i = 0; i < 3 && order.equals(g.letterTiles); i++) {
			tap(g, g.shuffleButton);
			idle(3500);
		}
		assertNotEquals(order, g.letterTiles);
		assertEquals(letters(), g.currentWord);
		atSlots();
	}

	@Test // A word of the round scores 10 a letter and is saved; a repeated or unknown word gives the wrong state; points required win
	public void submit() throws Exception {
		open(false);
		// Plays rounds until the 3 to 5-letter words alone can reach pointsRequired, so the loop
		// below can win without the 6-letter target.
		for (int i = 0; i < 50 && !enoughShortWords(); i++)
			endRound();
		long s = GameData.classicRelaxedScore;
		int pts = 0;
		List<String> w = new ArrayList<>();
		for (int i = 0; i < 3; i++)
			w.addAll(g.foundWords[i]);
		String last = null;
		for (String x : w) {
			if (pts >= g.pointsRequired)
				break;
			// Reset and wait for the tiles before spelling each word, so letters picked earlier
			// don't block it.
			tap(g, g.resetButton);
			idle(700);
			// The word's slot is looked up in tileIndices at the same position the word has in its
			// foundWords bucket.
			int slot = (Integer) g.tileIndices[x.length() - 3].get(g.foundWords[x.length() - 3].indexOf(x));
			spell(x);
			tap(g, g.submitButton);
			// submitButton.t() reads 1 after an accepted word and 2 after a rejected one.
			assertEquals(1, g.submitButton.t());
			assertEquals(x, text(g.tiles[slot]));
			// Each accepted word adds 10 points a letter, so a 4-letter word adds 40, and the
			// total is saved at once.
			score(s += x.length() * 10);
			assertEquals("Score: " + s, text(g.scoreText));
			pts += x.length() * 10;
			idle(300);
			// moonSprite.t() reaches 3 exactly when the points won reach pointsRequired.
			assertEquals(pts >= g.pointsRequired, g.moonSprite.t() == 3);
			last = x;
		}
		assertEquals(3, g.moonSprite.t());
		assertTrue(g.giveUpButton.a_() && g.giveUpButton.t() >= 12);
		// No reset follows the last submit, so that word is still typed and sending it again tests
		// the repeat case.
		assertEquals(last, g.typedInput);
		tap(g, g.submitButton);
		assertEquals(2, g.submitButton.t());
		score(s);
		tap(g, g.resetButton);
		idle(700);
		List<String> all = words(g.targetWord);
		String t = letters(), u = null;
		// i counts in base 6 over tile positions: i = 8 gives x 0, y 1, z 2. Three distinct
		// positions whose letters are not a word of the round give the unknown guess.
		for (int i = 0; u == null; i++) {
			int x = i / 36, y = i / 6 % 6, z = i % 6;
			String v = "" + t.charAt(x) + t.charAt(y) + t.charAt(z);
			if (x != y && y != z && x != z && !all.contains(v))
				u = v;
		}
		spell(u);
		tap(g, g.submitButton);
		assertEquals(2, g.submitButton.t());
		score(s);
	}

	@Test // Give up after the countdown reveals every word, submits and resets; after a win it keeps the score; Back leaves
	public void giveUp() throws Exception {
		open(true);
		// The loop runs from long to short words and overwrites w, so w ends as the first word of
		// the shortest non-empty bucket.
		String w = null;
		for (int i = 2; i >= 0; i--)
			if (!g.foundWords[i].isEmpty())
				w = (String) g.foundWords[i].get(0);
		spell(w);
		tap(g, g.submitButton);
		long s = w.length() * 10;
		score(s);
		idle(71000);
		// At 71 s, give up has no effect and the round stays active; 3 s later the button is
		// ready.
		tap(g, g.giveUpButton);
		assertTrue(g.roundActive);
		idle(3000);
		assertTrue(g.giveUpButton.a_() && g.giveUpButton.t() >= 12);
		tap(g, g.giveUpButton);
		List<String> all = words(g.targetWord);
		// Unfound words show up upper-cased in their slots; the found word matches when case is
		// ignored.
		for (int i = 0; i < all.size(); i++) {
			String x = text(g.tiles[i]);
			assertEquals(all.get(i).toUpperCase(), all.get(i).equals(w) ? x.toUpperCase() : x);
		}
		// Giving up submits the earned score once under that key, then resets the saved score to
		// 0.
		assertEquals(List.of(s), com.openfeint.api.a_2.scores.get("818176"));
		score(0);
		assertEquals(2, g.submitButton.t());
		tap(g, g.nextButton);
		assertEquals("Score: 0", text(g.scoreText));
		// Spelling the whole target wins at once: 60 points and the moon at t() 3.
		spell(g.targetWord);
		tap(g, g.submitButton);
		idle(300);
		assertEquals(3, g.moonSprite.t());
		tap(g, g.giveUpButton);
		idle(50);
		assertEquals("Score saved.", ShadowToast.getTextOfLatestToast());
		score(60);
		// After the win, Back finishes the activity; destroying it neither submits again nor
		// changes the saved 60.
		tap(g, g.backButton);
		assertTrue(g.isFinishing());
		ctl.pause().stop().destroy();
		score(60);
		assertEquals(List.of(s), com.openfeint.api.a_2.scores.get("818176"));
	}

	@Test // The arrows page through the slots and leave the screen at the first and last page
	public void pages() throws Exception {
		open(false);
		// Plays rounds until there are more than 35 slots, so at least two pages exist.
		for (int i = 0; i < 200 && (int) field(g, "totalTiles") <= 35; i++)
			endRound();
		pageThrough();
		// A seven-letter word spells words of every length from 3 to 6, more than the 105 slots.
		open(false, "plaster");
		for (int i = 0; i < 4; i++)
			assertEquals(bucket(words("plaster"), i), g.foundWords[i]);
		// The slots are capped at 105, three pages.
		assertEquals(105, (int) field(g, "totalTiles"));
		pageThrough();
	}

	private void pageThrough() {
		// The last page index is (totalTiles - 1) / 35: 40 slots give 1, and 105 give 2.
		int last = ((int) field(g, "totalTiles") - 1) / 35;
		d prev = field(g, "prevArrow"), next = field(g, "nextArrow");
		// prevArrow is at -798 on page 0 and at 2 on any other page.
		assertEquals(-798, prev.w(), 0);
		for (int p = 1; p <= last; p++) {
			assertEquals(701, next.w(), 0);
			tap(g, next);
			page(p);
			assertEquals(2, prev.w(), 0);
		}
		assertEquals(-99, next.w(), 0);
		for (int p = last - 1; p >= 0; p--) {
			assertEquals(2, prev.w(), 0);
			tap(g, prev);
			page(p);
			assertEquals(701, next.w(), 0);
		}
		assertEquals(-798, prev.w(), 0);
		// After a second of waiting the view is still on page 0.
		idle(1000);
		page(0);
	}

	@Test // Next after a round starts the prepared word with only its tiles; leaving a round unfinished submits and resets
	public void nextAndLeave() {
		open(true);
		List<Object> old = new ArrayList<>(g.letterTiles);
		String s = field(g, "selectedWord");
		endRound();
		// Next makes the word prepared during the last round the new target.
		assertEquals(s, g.targetWord);
		idle(100);
		assertEquals(6, g.letterTiles.size());
		assertEquals(sorted(s), sorted(letters()));
		// After 100 ms none of the old tiles remains among the scene's entities, and exactly six
		// letter tiles are left.
		List<?> e = field(g.scene.b(), "entities");
		for (Object o : old)
			assertFalse(e.contains(o));
		assertEquals(6, e.stream().filter(o -> o instanceof ClassicLetterTile).count());
		ctl.pause().stop().destroy();
		// Leaving the round unfinished submits the 60 won in the round before and resets the saved
		// score.
		assertEquals(List.of(60L), com.openfeint.api.a_2.scores.get("818176"));
		score(0);
	}

	// Menu -> Classic -> Standard (signed in first if asked, with only the given words if any), then Next.
	private void open(boolean signIn, String... only) {
		LeGodOfWordsMenu m = startMenu();
		// The splash has already loaded the lists, so replacing them here limits the game to the
		// given words.
		if (only.length > 0) {
			GameData.classicRelaxedWords.clear();
			GameData.classicRelaxedWords.addAll(List.of(only));
		}
		if (signIn)
			tap(m, m.openFeintButtonSprite);
		tap(m, m.classicButton);
		// 1.1 s lets the mode buttons finish sliding in before Standard is tapped.
		idle(1100);
		tap(m, (d) field(m, "standardButton"));
		ctl = next(m, LeGodOfWordsClassic.class);
		g = ctl.get();
		tap(g, g.nextButton);
	}

	// Wins the round with the target word, gives up and presses Next.
	private void endRound() {
		spell(g.targetWord);
		tap(g, g.submitButton);
		// 300 ms matches the wait submit uses before the moon shows the win.
		idle(300);
		tap(g, g.giveUpButton);
		tap(g, g.nextButton);
	}

	private boolean enoughShortWords() {
		int p = 0;
		for (int i = 0; i < 3; i++)
			p += g.foundWords[i].size() * (i + 3) * 10;
		return p >= g.pointsRequired;
	}

	private void spell(String w) {
		// Each letter takes the first unpicked tile with it, so a repeated letter uses two
		// different tiles.
		for (char c : w.toCharArray())
			for (Object o : g.letterTiles)
				if (((ClassicLetterTile) o).letter == c && !((ClassicLetterTile) o).selected) {
					tap(g, (d) o);
					break;
				}
	}

	private void atSlots() {
		for (int i = 0; i < 6; i++) {
			ClassicLetterTile t = tile(i);
			assertFalse(t.selected);
			// Tiles are spread evenly across 800 minus the two margins: startX 40 puts tile 2 at
			// 40 + 2 * 120 = 280.
			assertEquals(g.startX + i * (800 - 2 * g.startX) / 6, t.w(), 0.01);
			assertEquals(262, t.x(), 0);
		}
	}

	private void page(int p) {
		assertEquals(p, (int) field(g, "currentPage"));
		for (int i = 0; i < 105; i++)
			assertEquals(i / 35 == p, g.tiles[i].u());
	}

	private void score(long s) {
		assertEquals(s, GameData.classicRelaxedScore);
		// The -1 default makes a missing saved key fail the check.
		assertEquals(s, PreferenceManager.getDefaultSharedPreferences(g).getLong("classicRelaxedScore", -1));
	}

	private ClassicLetterTile tile(int i) {
		return (ClassicLetterTile) g.letterTiles.get(i);
	}

	private String letters() {
		String s = "";
		for (Object o : g.letterTiles)
			s += ((ClassicLetterTile) o).letter;
		return s;
	}

	// The words of 3 to 6 letters in R.raw.cwords that the letters of w spell, by length, then in file order.
	private List<String> words(String w) throws Exception {
		List<String> r = new ArrayList<>();
		for (String s : new String(g.getResources().openRawResource(R.raw.cwords).readAllBytes()).split("\n")) {
			String l = w;
			// Each letter of s is removed once from the remaining letters; any letter not found
			// turns l to null. With w "garden" and s "range", only "d" is left, so "range" counts.
			for (int i = 0; l != null && i < s.length(); i++)
				l = l.indexOf(s.charAt(i)) < 0 ? null : l.replaceFirst("" + s.charAt(i), "");
			if (s.length() >= 3 && l != null)
				r.add(s);
		}
		// The sort is stable, so words of one length keep their order in the file.
		r.sort(Comparator.comparingInt(String::length));
		return r;
	}

	private static List<String> bucket(List<String> w, int i) {
		return w.stream().filter(s -> s.length() == i + 3).toList();
	}

	private static String text(org.anddev.andengine.f.e.a t) {
		return field(t, "text");
	}
}
