// Stand-in for the 2D engine's splash scene: a one-layer scene (the game adds the splash sprite itself).
package org.anddev.andengine.f.b;

public class b extends f {
	public b(org.anddev.andengine.e.b.a_2 camera, org.anddev.andengine.opengl.a.b.b region, float seconds,
			float scaleFrom, float scaleTo) {
		super(1);
	}
}
