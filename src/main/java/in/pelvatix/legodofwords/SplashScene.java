/*
 * Splash scene that passes its arguments to the base splash scene. It then adds its own
 * GlStateSprite built from four camera values and the splash region. When either scale end differs
 * from 1, it sets the starting scale and attaches a modifier that runs from pSplashScaleFrom to
 * pSplashScaleTo over the living time.
 */
package in.pelvatix.legodofwords;

import org.anddev.andengine.e.b.a_2;

public class SplashScene extends org.anddev.andengine.f.b.b {

	final LeGodOfWordsSplash splash;

	public SplashScene(LeGodOfWordsSplash splash, a_2 pCamera,
			org.anddev.andengine.opengl.a.b.b pSplashTextureRegion, float pLivingTime,
			float pSplashScaleFrom, float pSplashScaleTo) {

		super(pCamera, pSplashTextureRegion, pLivingTime, pSplashScaleFrom,
				pSplashScaleTo);

		this.splash = splash;

		final org.anddev.andengine.f.c.c splashSprite = new GlStateSprite(this, pCamera.a(),
				pCamera.c(), pCamera.e(), pCamera.f(),
				pSplashTextureRegion);

		// When both scale ends are 1, no scale is set and no modifier is attached.
		if (pSplashScaleFrom != 1 || pSplashScaleTo != 1) {
			splashSprite.f(pSplashScaleFrom);

			splashSprite.a(new org.anddev.andengine.f.a.a.b(pLivingTime,
					pSplashScaleFrom, pSplashScaleTo,
					org.anddev.andengine.b.a.a.a.a));
		}

		this.b().a(splashSprite);
	}

}
