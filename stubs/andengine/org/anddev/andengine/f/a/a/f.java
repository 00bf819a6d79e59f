// Stand-in for the 2D engine's move modifier: slides an entity between two positions.
package org.anddev.andengine.f.a.a;

public class f extends org.anddev.andengine.b.a.b {
	private final float fromX, toX, fromY, toY;

	public f(float seconds, float fromX, float toX, float fromY, float toY) {
		super(seconds, null, null);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	protected void apply(org.anddev.andengine.f.a.c item, float p) {
		item.d(lerp(fromX, toX, p), lerp(fromY, toY, p));
	}
}
