// Stand-in for the 2D engine's easing function; the static field a is the linear default.
package org.anddev.andengine.b.a.a;

public class a {
	public static final a a = new a();

	public float a(float progress) {
		return progress;
	}
}
