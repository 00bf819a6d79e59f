// Stand-in for the 2D engine's scale modifier: scales an entity between two factors.
package org.anddev.andengine.f.a.a;

public class b extends org.anddev.andengine.b.a.b {
	private final float from, to;

	public b(float seconds, float from, float to, c<org.anddev.andengine.f.a.c> listener) {
		super(seconds, listener, null);
		this.from = from;
		this.to = to;
	}

	public b(float seconds, float from, float to, org.anddev.andengine.b.a.a.a ease) {
		super(seconds, null, ease);
		this.from = from;
		this.to = to;
	}

	protected void apply(org.anddev.andengine.f.a.c item, float p) {
		item.f(lerp(from, to, p));
	}
}
