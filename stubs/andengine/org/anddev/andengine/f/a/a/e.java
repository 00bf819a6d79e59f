// Stand-in for the 2D engine's alpha modifier: fades an entity between two alphas.
package org.anddev.andengine.f.a.a;

public class e extends org.anddev.andengine.b.a.b {
	private final float from, to;

	public e(float seconds, float from, float to) {
		this(seconds, from, to, null);
	}

	public e(float seconds, float from, float to, c<org.anddev.andengine.f.a.c> listener) {
		super(seconds, listener, null);
		this.from = from;
		this.to = to;
	}

	protected void apply(org.anddev.andengine.f.a.c item, float p) {
		item.c(lerp(from, to, p));
	}
}
