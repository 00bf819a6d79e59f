/*
 * Drives the game from launch into its menu in one JVM test, printing which screen is showing at
 * each stage and, once the menu is up, whether the splash is finishing.
 */
package in.pelvatix.legodofwords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's start: the splash, hosted by Robolectric, runs until it opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Activity splash = Robolectric.buildActivity(LeGodOfWordsSplash.class).setup().get();
		System.out.println("Showing: " + splash.getClass().getSimpleName());
		Intent next = null;
		// Polls after each idle(16) step, for at most 1000 steps, and stops as soon as the splash
		// has started another activity.
		for (int frames = 0; next == null && frames < 1000; frames++) {
			GameTestSupport.idle(16);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Builds the menu from the intent the splash sent.
		Activity menu = Robolectric.buildActivity(LeGodOfWordsMenu.class, next).setup().get();
		System.out.println("Showing: " + menu.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
	}
}
