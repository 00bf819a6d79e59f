package in.pelvatix.legodofwords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the game as a player would: activities built by Robolectric, taps sent as MotionEvents to
 * the render view at camera coordinates, and time passed on Robolectric's clock.
 */
public abstract class GameTestSupport {

	@Before
	public void resetGame() {
		// Background tasks run at once on the calling thread, so a test needs no waiting.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		com.openfeint.api.a_2.reset();
		GameData.scramblerWords.clear();
		GameData.unscramblerWords.clear();
		GameData.classicWords.clear();
		GameData.classicRelaxedWords.clear();
		LeGodOfWordsMenu.gameActive = false;
		// The meaning lookup goes through a proxy on this machine: a closed port unless a test
		// starts the dictionary stand-in there.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Starts the activity that the given one started last. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Runs the splash until it opens the menu, then shows the menu. */
	static LeGodOfWordsMenu startMenu() {
		LeGodOfWordsSplash splash = start(LeGodOfWordsSplash.class);
		idle(4100);
		return next(splash, LeGodOfWordsMenu.class).get();
	}

	/** A touch down and up at camera point (x, y) of the 800x480 screen. */
	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on the middle of a shape. */
	static void tap(BaseGameActivity activity, org.anddev.andengine.f.a.d shape) {
		tap(activity, shape.centreX(), shape.centreY());
	}

	static void touch(BaseGameActivity activity, int action, float x, float y) {
		View view = activity.b_3;
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The options menu's sound item: it flips sound, saves it and says so. */
	static void soundItem(Activity activity, boolean on) {
		shadowOf(activity).clickMenuItem(R.id.volume);
		idle(50);
		assertEquals(on ? "Sound on!" : "Sound off!", ShadowToast.getTextOfLatestToast());
		assertEquals(on, GameData.soundEnabled);
		assertEquals(on, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("soundEnabled", !on));
	}

	/** A field that neither the game nor the engine shows. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static String sorted(String s) {
		char[] c = s.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}
}
