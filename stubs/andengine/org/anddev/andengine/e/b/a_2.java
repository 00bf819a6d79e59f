// Stand-in for the 2D engine's camera: the part of the scene shown, x, y, width and height in scene units.
package org.anddev.andengine.e.b;

public class a_2 {
	protected float minX, minY, width, height;

	public a_2(float x, float y, float width, float height) {
		minX = x;
		minY = y;
		this.width = width;
		this.height = height;
	}

	public float a() {
		return minX;
	}

	public float c() {
		return minY;
	}

	public float e() {
		return width;
	}

	public float f() {
		return height;
	}
}
