// Stand-in for the 2D engine's rectangle: a plain shape; draws nothing.
package org.anddev.andengine.f.f;

public class a extends org.anddev.andengine.f.a.d {
	public a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
