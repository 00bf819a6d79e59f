// Stand-in for the 2D engine's ratio resolution policy: the width to height ratio the view keeps.
package org.anddev.andengine.e.a.a;

public class c {
	private final float ratio;

	public c(float width, float height) {
		ratio = width / height;
	}
}
