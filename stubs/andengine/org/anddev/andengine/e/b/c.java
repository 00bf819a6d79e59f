// Stand-in for the 2D engine's zoomable, bounded camera: a centre kept inside bounds, and a zoom factor.
package org.anddev.andengine.e.b;

public class c extends a_2 {
	private float zoom = 1, boundMinX, boundMaxX, boundMinY, boundMaxY;
	private boolean bounded;

	public c(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public float g() {
		return minX + width / 2;
	}

	public float h() {
		return minY + height / 2;
	}

	public void a(float centreX, float centreY) {
		if (bounded) {
			float halfW = width / zoom / 2, halfH = height / zoom / 2;
			centreX = Math.max(boundMinX + halfW, Math.min(boundMaxX - halfW, centreX));
			centreY = Math.max(boundMinY + halfH, Math.min(boundMaxY - halfH, centreY));
		}
		minX = centreX - width / 2;
		minY = centreY - height / 2;
	}

	public float m() {
		return zoom;
	}

	public void b(float zoom) {
		this.zoom = zoom;
	}

	public void a(float minX, float maxX, float minY, float maxY) {
		boundMinX = minX;
		boundMaxX = maxX;
		boundMinY = minY;
		boundMaxY = maxY;
		bounded = true;
	}

	/** Per-frame update: this camera has no motion of its own (subclasses ease toward targets). */
	public void a(float seconds) {
	}
}
