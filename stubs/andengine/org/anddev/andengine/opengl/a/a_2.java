// Stand-in for the 2D engine's texture: its size and options only; nothing is uploaded.
package org.anddev.andengine.opengl.a;

public class a_2 {
	private final int width, height;
	private final e options;

	public a_2(int width, int height, e options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}
}
