// Stand-in for the 2D engine's tiled texture region: a region cut into cols x rows tiles.
package org.anddev.andengine.opengl.a.b;

public class d extends b {
	private final int cols, rows;

	public d(org.anddev.andengine.opengl.a.a_2 texture, int x, int y, int width, int height, int cols, int rows) {
		super(texture, x, y, width, height);
		this.cols = cols;
		this.rows = rows;
	}

	public int tileCount() {
		return cols * rows;
	}

	public float tileWidth() {
		return (float) width / cols;
	}

	public float tileHeight() {
		return (float) height / rows;
	}

	public d clone() {
		return new d(texture, x, y, width, height, cols, rows);
	}
}
