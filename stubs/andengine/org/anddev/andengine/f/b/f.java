// Stand-in for the 2D engine's scene: keeps layers, touch areas and update handlers; draws nothing.
package org.anddev.andengine.f.b;

import android.view.MotionEvent;

import java.util.ArrayList;

public class f {
	private final Layer[] layers;
	private final ArrayList<a_2> areas = new ArrayList<>();
	private final ArrayList<org.anddev.andengine.e.c.a_2> handlers = new ArrayList<>();
	private c listener;
	private boolean bindTouch;
	private a_2 bound;

	public f(int layerCount) {
		layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) layers[i] = new Layer();
	}

	public Layer a() {
		return layers[0];
	}

	public Layer b() {
		return layers[layers.length - 1];
	}

	public void a(a_2 area) {
		areas.add(area);
	}

	public void b(a_2 area) {
		areas.remove(area);
	}

	public void a(c listener) {
		this.listener = listener;
	}

	public void a(org.anddev.andengine.e.c.a_2 handler) {
		handlers.add(handler);
	}

	/** When on, the moves and the release of a touch go to the area that took its press. */
	public void c(boolean bind) {
		bindTouch = bind;
	}

	/** Update handlers, then every attached entity, layer by layer. */
	public void update(float seconds) {
		for (org.anddev.andengine.e.c.a_2 h : new ArrayList<>(handlers)) h.a(seconds);
		for (Layer layer : layers)
			for (org.anddev.andengine.f.a.c e : new ArrayList<>(layer.entities)) e.update(seconds);
	}

	/** Offers a touch at scene point (x, y) to the areas under it, last registered first, until one takes it. */
	public boolean onTouch(org.anddev.andengine.d.a.a_2 event, float x, float y) {
		a_2 target = bound;
		if (event.e() != MotionEvent.ACTION_DOWN && target != null) {
			if (event.e() == MotionEvent.ACTION_UP || event.e() == MotionEvent.ACTION_CANCEL) bound = null;
			return offer(target, event, x, y);
		}
		ArrayList<a_2> copy = new ArrayList<>(areas);
		for (int i = copy.size() - 1; i >= 0; i--) {
			if (copy.get(i).contains(x, y) && offer(copy.get(i), event, x, y)) {
				if (bindTouch && event.e() == MotionEvent.ACTION_DOWN) bound = copy.get(i);
				return true;
			}
		}
		return false;
	}

	private boolean offer(a_2 area, org.anddev.andengine.d.a.a_2 event, float x, float y) {
		float lx = x, ly = y;
		if (area instanceof org.anddev.andengine.f.a.c) {
			lx -= ((org.anddev.andengine.f.a.c) area).w();
			ly -= ((org.anddev.andengine.f.a.c) area).x();
		}
		return area.a(event, lx, ly) || listener != null && listener.a(event, area, lx, ly);
	}
}
