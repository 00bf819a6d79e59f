// Stand-in for the 2D engine's options: fullscreen, orientation, resolution policy and the camera.
package org.anddev.andengine.e.a;

public class d {
	private final boolean fullscreen;
	private final org.anddev.andengine.e.b.a_2 camera;
	private boolean needsSound;

	public d(boolean fullscreen, a_2 orientation, org.anddev.andengine.e.a.a.c policy, org.anddev.andengine.e.b.a_2 camera) {
		this.fullscreen = fullscreen;
		this.camera = camera;
	}

	public d a(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}

	public boolean fullscreen() {
		return fullscreen;
	}

	public org.anddev.andengine.e.b.a_2 camera() {
		return camera;
	}
}
