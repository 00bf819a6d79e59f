// Stand-in for the 2D engine's render view: a plain View that renders nothing and hands its touches to the engine.
// Touch scaling: the engine maps view coordinates to the camera (800x480) by camera size / view size on each axis;
// a view of size 0 (never laid out) counts as scale 1. Under Robolectric, setup() lays the view out at the display
// size (320x470 by default; exactly 800x480 with @Config(qualifiers = "w800dp-h480dp-land-mdpi"), scale 1), so a
// test taps at camera (x, y) with view.dispatchTouchEvent(MotionEvent.obtain(t, t, ACTION_DOWN, x * view.getWidth()
// / 800f, y * view.getHeight() / 480f, 0)) and then ACTION_UP the same way.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private org.anddev.andengine.e.b_2 engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void a(org.anddev.andengine.e.b_2 engine) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null) return super.onTouchEvent(event);
		engine.onTouch(event, this);
		return true;
	}
}
