// Stand-in for the 2D engine: owns the scene and runs it, a frame every ~16 ms on the main looper; draws nothing.
package org.anddev.andengine.e;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class b_2 {
	private static final long FRAME_MS = 16;
	public final org.anddev.andengine.e.a.d options;
	private final org.anddev.andengine.e.b.a_2 camera;
	private final org.anddev.andengine.opengl.a.TextureManager textures = new org.anddev.andengine.opengl.a.TextureManager();
	private final org.anddev.andengine.opengl.d.FontManager fonts = new org.anddev.andengine.opengl.d.FontManager();
	private final org.anddev.andengine.c.a.SoundManager sounds = new org.anddev.andengine.c.a.SoundManager();
	private final ArrayList<Runnable> queue = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private org.anddev.andengine.f.b.f scene;
	private boolean running;
	private long last;

	public b_2(org.anddev.andengine.e.a.d options) {
		this.options = options;
		camera = options.camera();
	}

	public org.anddev.andengine.opengl.a.TextureManager g() {
		return textures;
	}

	public org.anddev.andengine.opengl.d.FontManager h() {
		return fonts;
	}

	public org.anddev.andengine.c.a.SoundManager e() {
		return sounds;
	}

	/** Runs r at the start of the next frame. */
	public void a(Runnable r) {
		synchronized (queue) {
			queue.add(r);
		}
	}

	public void setScene(org.anddev.andengine.f.b.f scene) {
		this.scene = scene;
	}

	public void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - last) / 1000f;
		last = now;
		ArrayList<Runnable> due;
		synchronized (queue) {
			due = new ArrayList<>(queue);
			queue.clear();
		}
		for (Runnable r : due) r.run();
		if (scene != null) scene.update(seconds);
		if (running) handler.postDelayed(frame, FRAME_MS);
	}

	/** Maps a touch on the view to camera coordinates (a view of size 0 is taken as already in them) and hands it to the scene. */
	public boolean onTouch(MotionEvent event, View view) {
		if (scene == null) return false;
		float sx = view.getWidth() == 0 ? 1 : camera.e() / view.getWidth();
		float sy = view.getHeight() == 0 ? 1 : camera.f() / view.getHeight();
		float x = camera.a() + event.getX() * sx, y = camera.c() + event.getY() * sy;
		return scene.onTouch(new org.anddev.andengine.d.a.a_2(event.getActionMasked()), x, y);
	}
}
