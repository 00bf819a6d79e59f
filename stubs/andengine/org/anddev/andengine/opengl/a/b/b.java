// Stand-in for the 2D engine's texture region: a rectangle of a texture.
package org.anddev.andengine.opengl.a.b;

public class b {
	protected final org.anddev.andengine.opengl.a.a_2 texture;
	protected final int x, y, width, height;

	public b(org.anddev.andengine.opengl.a.a_2 texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
