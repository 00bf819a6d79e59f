// Stand-in for the 2D engine's timed modifier: eases a value over its duration, then tells its listener once.
package org.anddev.andengine.b.a;

import org.anddev.andengine.f.a.c;

public abstract class b {
	private final float duration;
	private final org.anddev.andengine.f.a.a.c<c> listener;
	private final org.anddev.andengine.b.a.a.a ease;
	private float elapsed;
	private boolean finished;

	protected b(float seconds, org.anddev.andengine.f.a.a.c<c> listener, org.anddev.andengine.b.a.a.a ease) {
		this.duration = seconds;
		this.listener = listener;
		this.ease = ease == null ? org.anddev.andengine.b.a.a.a.a : ease;
	}

	public boolean c() {
		return finished;
	}

	/** Advances by seconds; on the last step the value lands exactly on its end before the listener runs. */
	public void update(float seconds, c item) {
		if (finished) return;
		elapsed += seconds;
		finished = elapsed >= duration;
		apply(item, finished ? 1 : ease.a(elapsed / duration));
		if (finished && listener != null) listener.a(this, item);
	}

	protected abstract void apply(c item, float progress);

	protected static float lerp(float from, float to, float progress) {
		return progress >= 1 ? to : from + (to - from) * progress;
	}
}
