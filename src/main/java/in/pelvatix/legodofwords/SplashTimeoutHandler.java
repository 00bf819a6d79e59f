/*
 * Update handler that opens the menu once the data has loaded and at least four whole seconds have
 * passed since the scene was built. It then finishes the splash. menuStarted stops later frames
 * from starting the activity again.
 */
package in.pelvatix.legodofwords;

import android.content.Intent;

import org.anddev.andengine.e.c.a_2;

class SplashTimeoutHandler implements a_2 {

	final LeGodOfWordsSplash splash;

	SplashTimeoutHandler(LeGodOfWordsSplash splash) {

		this.splash = splash;
	}

	@Override
	public void a(float pSecondsElapsed) {

		if (splash.dataLoaded && !splash.menuStarted) {

			// Integer division truncates, so 3.9 seconds gives 3 and the splash keeps waiting.
			long elapsedTime = (System.nanoTime() - splash.startTime) / 1000000000;

			if ((int) elapsedTime >= 4) {

				splash.menuStarted = true;
				
				splash.startActivity((new Intent(splash, splash.m())));
				splash.finish();
			}

		}
	}

	@Override
	public void k() {
	}
}
