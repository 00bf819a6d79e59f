// Stand-in for the 2D engine's shape: size, visibility, scale centre and touch hit test; draws nothing.
package org.anddev.andengine.f.a;

import javax.microedition.khronos.opengles.GL10;

public class d extends c implements org.anddev.andengine.f.b.a_2 {
	protected float width, height, pivotX, pivotY;
	private final float startX, startY;
	private boolean visible = true;

	public d(float x, float y, float width, float height) {
		super(x, y);
		startX = x;
		startY = y;
		this.width = width;
		this.height = height;
		pivotX = width / 2;
		pivotY = height / 2;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean u() {
		return visible;
	}

	public void f(float pivotX, float pivotY) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	public void g(float pivotX) {
		this.pivotX = pivotX;
	}

	public float o() {
		return width * scaleX;
	}

	public float scaledHeight() {
		return height * scaleY;
	}

	/** The centre of the scaled shape, in scene coordinates. */
	public float centreX() {
		return x + pivotX * (1 - scaleX) + o() / 2;
	}

	public float centreY() {
		return y + pivotY * (1 - scaleY) + scaledHeight() / 2;
	}

	public void centreAt(float cx, float cy) {
		d(cx - pivotX * (1 - scaleX) - o() / 2, cy - pivotY * (1 - scaleY) - scaledHeight() / 2);
	}

	/** Switches the shape's own movement, which the stand-in does not have (physics moves it through a connector). */
	public void c(boolean flag) {
	}

	/** Blend function: a drawing matter, and nothing is drawn. */
	public void a(int src, int dst) {
	}

	/** Back to where it was made, unscaled, opaque and with no modifiers. */
	public void k() {
		D();
		d(startX, startY);
		c(1);
		f(1);
	}

	/** Draw: never called, nothing is drawn. */
	protected void a(GL10 gl) {
	}

	public boolean a(org.anddev.andengine.d.a.a_2 event, float localX, float localY) {
		return false;
	}

	/** Hit test on the scaled rectangle around the scale centre; visibility does not matter. */
	public boolean contains(float px, float py) {
		float left = centreX() - o() / 2, top = centreY() - scaledHeight() / 2;
		return px >= left && px <= left + o() && py >= top && py <= top + scaledHeight();
	}
}
