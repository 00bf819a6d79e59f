// Stand-in for the 2D engine's splash activity: the splash's settings, and helpers for a camera the size of the image.
package org.anddev.andengine.ui.activity;

public abstract class BaseSplashActivity extends BaseGameActivity {
	protected abstract org.anddev.andengine.e.a.a_2 j();

	protected abstract org.anddev.andengine.opengl.a.c.b k();

	protected abstract float l();

	protected abstract Class m();

	protected float n() {
		return 1;
	}

	protected float o() {
		return 1;
	}

	protected org.anddev.andengine.e.b.a_2 a(int width, int height) {
		return new org.anddev.andengine.e.b.a_2(0, 0, width, height);
	}

	protected org.anddev.andengine.e.a.a.c b(int width, int height) {
		return new org.anddev.andengine.e.a.a.c(width, height);
	}
}
