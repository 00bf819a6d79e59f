// Stand-in for the 2D engine's animated sprite: steps through the tiles of a tiled region by frame times in ms.
package org.anddev.andengine.f.c;

public class b extends c {
	private int tile, first, frame, loops;
	private long[] times;
	private double ms;
	private boolean running;
	private a listener;

	public b(float x, float y, org.anddev.andengine.opengl.a.b.d region) {
		super(x, y, region.tileWidth(), region.tileHeight(), region);
	}

	public void b(int tile) {
		this.tile = tile;
	}

	public int t() {
		return tile;
	}

	public boolean a_() {
		return running;
	}

	public void r() {
		running = false;
	}

	public void a(int tile) {
		running = false;
		this.tile = tile;
	}

	public void a(long[] times) {
		a(times, 0, times.length - 1, -1, null);
	}

	public void a(long[] times, boolean loop, a listener) {
		a(times, 0, times.length - 1, loop ? -1 : 0, listener);
	}

	public void a(long frameMs, boolean loop, a listener) {
		long[] times = new long[((org.anddev.andengine.opengl.a.b.d) region).tileCount()];
		java.util.Arrays.fill(times, frameMs);
		a(times, loop, listener);
	}

	public void a(long[] times, int first, int last, boolean loop) {
		a(times, first, last, loop ? -1 : 0, null);
	}

	/** Plays tiles first..last, one time each; loops is how many more runs follow (below 0: for ever). */
	public void a(long[] times, int first, int last, int loops, a listener) {
		this.times = times;
		this.first = tile = first;
		this.loops = loops;
		this.listener = listener;
		frame = 0;
		ms = 0;
		running = true;
	}

	protected void b(float seconds) {
		super.b(seconds);
		if (!running) return;
		ms += seconds * 1000.0;
		while (running && ms >= times[frame]) {
			ms -= times[frame];
			if (++frame == times.length) {
				if (loops == 0) {
					running = false;
					if (listener != null) listener.a(this);
					return;
				}
				if (loops > 0) loops--;
				frame = 0;
			}
			tile = first + frame;
		}
	}
}
