// Stand-in for the 2D engine's sprite: a shape showing a texture region; draws nothing.
package org.anddev.andengine.f.c;

public class c extends org.anddev.andengine.f.a.d {
	protected final org.anddev.andengine.opengl.a.b.b region;

	public c(float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.b region) {
		super(x, y, width, height);
		this.region = region;
	}
}
