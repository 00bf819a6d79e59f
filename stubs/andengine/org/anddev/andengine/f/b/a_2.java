// Stand-in for the 2D engine's touch area: takes a touch at local coordinates, with a hit test in scene coordinates.
package org.anddev.andengine.f.b;

public interface a_2 {
	boolean a(org.anddev.andengine.d.a.a_2 event, float localX, float localY);

	boolean contains(float x, float y);
}
