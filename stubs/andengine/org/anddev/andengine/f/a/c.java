// Stand-in for the 2D engine's entity: position, alpha, scale and modifiers, updated once a frame; draws nothing.
package org.anddev.andengine.f.a;

import java.util.ArrayList;

public class c {
	protected float x, y, alpha = 1, scaleX = 1, scaleY = 1;
	private final ArrayList<org.anddev.andengine.b.a.b> modifiers = new ArrayList<>();

	public c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float w() {
		return x;
	}

	public float x() {
		return y;
	}

	public void c(float alpha) {
		this.alpha = alpha;
	}

	public float l() {
		return alpha;
	}

	public void f(float scale) {
		scaleX = scaleY = scale;
	}

	public void e(float scale) {
		scaleX = scale;
	}

	public float n() {
		return scaleX;
	}

	public void a(org.anddev.andengine.b.a.b modifier) {
		modifiers.add(modifier);
	}

	public void b(org.anddev.andengine.b.a.b modifier) {
		modifiers.remove(modifier);
	}

	public void D() {
		modifiers.clear();
	}

	/** Called by the engine once a frame. */
	public final void update(float seconds) {
		b(seconds);
	}

	/** Per-frame update: runs the modifiers (a copy, as listeners may add or remove some). */
	protected void b(float seconds) {
		for (org.anddev.andengine.b.a.b m : new ArrayList<>(modifiers)) {
			if (!modifiers.contains(m)) continue;
			m.update(seconds, this);
			if (m.c()) modifiers.remove(m);
		}
	}
}
