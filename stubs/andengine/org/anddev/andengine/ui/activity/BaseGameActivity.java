// Stand-in for the 2D engine's game activity: makes the engine and its view, loads and starts the scene, runs frames while resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	public org.anddev.andengine.e.b_2 a;
	public RenderSurfaceView b_3;
	private boolean loaded;

	protected abstract org.anddev.andengine.e.b_2 q();

	protected abstract void r();

	protected abstract org.anddev.andengine.f.b.f s();

	protected abstract void p();

	public org.anddev.andengine.e.b_2 b() {
		return a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a = q();
		if (a.options.fullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		g();
	}

	/** Content view: a RenderSurfaceView filling the window. */
	protected void g() {
		b_3 = new RenderSurfaceView(this);
		b_3.a(a);
		setContentView(b_3, h());
	}

	protected FrameLayout.LayoutParams h() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	/** The first resume loads resources and the scene; every resume starts the frames. */
	@Override
	protected void onResume() {
		super.onResume();
		if (!loaded) {
			loaded = true;
			r();
			a.setScene(s());
			p();
		}
		a.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a.stop();
	}
}
