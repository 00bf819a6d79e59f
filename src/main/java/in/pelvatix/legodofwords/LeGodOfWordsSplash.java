/*
 * Landscape splash activity that shows gfx/splash.png and then opens LeGodOfWordsMenu. q() starts
 * OpenFeint and sizes the camera and engine options from the splash texture. r() loads the splash
 * atlas and a 24-point white font. s() builds the scene, adds a "Loading..." label, records the
 * start time and registers SplashTimeoutHandler. It also posts SplashLoadRunnable so the word data
 * loads in the background. The dataLoaded and menuStarted fields are shared with DataLoadTask and
 * SplashTimeoutHandler, and the menu opens only after both the load and a minimum wait have
 * finished.
 */
package in.pelvatix.legodofwords;

import android.graphics.Color;
import android.os.Bundle;

import org.anddev.andengine.e.b.a_2;
import org.anddev.andengine.e.b_2;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class LeGodOfWordsSplash extends BaseSplashActivity implements ScoreThresholds {

	// ===========================================================
	// Fields
	// ===========================================================

	private a_2 camera;

	private org.anddev.andengine.opengl.a.c.b splashTextureSource;
	private org.anddev.andengine.opengl.a.b.b splashRegion;
	private org.anddev.andengine.opengl.a.a_2 fontTextureAtlas;
	private org.anddev.andengine.opengl.d.e font;

	private org.anddev.andengine.f.e.a loadingText;

	/**
	 * Nanosecond timestamp taken in s(); SplashTimeoutHandler measures the four-second minimum
	 * from it.
	 */
	long startTime;

	/**
	 * Set by DataLoadTask at the end of its background work and polled by SplashTimeoutHandler.
	 */
	boolean dataLoaded = false;
	
	/**
	 * Set just before the menu activity is started, so it starts only once.
	 */
	boolean menuStarted = false;
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected org.anddev.andengine.e.a.a_2 j() {
		return org.anddev.andengine.e.a.a_2.LANDSCAPE;
	}

	@Override
	protected org.anddev.andengine.opengl.a.c.b k() {
		return new org.anddev.andengine.opengl.a.c.a(this, "gfx/splash.png");
	}

	@Override
	protected float l() {

		// This five-second value becomes the scene's living time in s().
		return 5.00f;
	}

	@Override
	protected Class m() {
		// SplashTimeoutHandler builds its Intent from this class.
		return LeGodOfWordsMenu.class;
	}
	
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}
	
	@Override
	public void p() {
		// Do nothing by default
	}

	@Override
	public b_2 q() {

		com.openfeint.api.a_2.a( 
				this, 
				new com.openfeint.api.b( 
						"Le God of Words",// Product name
						"YOUR_OPENFEINT_PRODUCT_KEY", // App Key 
						"YOUR_OPENFEINT_PRODUCT_SECRET",// Secret Key 
						"YOUR_OPENFEINT_APP_ID"),// App-ID
						new OpenFeintCallback(this));

		// r() reads splashTextureSource and s() reads camera, and both are assigned here, so this
		// method must run before them.
		this.splashTextureSource = k();

		// The texture's own dimensions feed both the camera a(...) and the b(...) value given to
		// the engine options, so the splash maps to the screen at its native size.
		final int splashRegionWidth = this.splashTextureSource.c();
		final int splashRegionHeight = this.splashTextureSource.b();

		this.camera = a(splashRegionWidth, splashRegionHeight);
		return new b_2(new org.anddev.andengine.e.a.d(true, j(), b(splashRegionWidth, splashRegionHeight), this.camera));
	}

	@Override
	public void r() {
		final org.anddev.andengine.opengl.a.a_2 splashTextureAtlas = org.anddev.andengine.opengl.a.d.a(
				this.splashTextureSource, org.anddev.andengine.opengl.a.e.f);

		this.splashRegion = org.anddev.andengine.opengl.a.b.c.a(splashTextureAtlas, this.splashTextureSource, 0, 0);
		
		// A 256 by 256 atlas holds the glyphs of the 24-point font made just below.
		this.fontTextureAtlas = new org.anddev.andengine.opengl.a.a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		this.font = org.anddev.andengine.opengl.d.b.a(this.fontTextureAtlas, this,
				"font/Oldengl.ttf", 24, true, Color.WHITE);

		// Load textures and font
		this.b().g().a(splashTextureAtlas, this.fontTextureAtlas);
		this.a.h().a(new org.anddev.andengine.opengl.d.e[]{this.font});
	}

	@Override
	public org.anddev.andengine.f.b.f s() {

		final float livingTime = this.l();

		SplashScene scene = new SplashScene(this,this.camera, this.splashRegion, livingTime, this.n(), this.o());
		
		// The label is placed at x 672, y 432 in scene coordinates.
		loadingText = new org.anddev.andengine.f.e.a(672, 432, this.font, "Loading...");
		
		scene.b().a(loadingText);
		// The timer starts when the scene is built, not when the activity is created.
		startTime = System.nanoTime();
		scene.a(new SplashTimeoutHandler(this));
		// AsyncTask.execute must be called on the UI thread, so the start goes through
		// runOnUiThread.
		this.runOnUiThread(new SplashLoadRunnable(this));

		return scene;
	}
}
