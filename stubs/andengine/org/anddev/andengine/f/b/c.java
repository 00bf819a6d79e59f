// Stand-in for the 2D engine's scene touch listener: told of a touch on an area the area itself did not take.
package org.anddev.andengine.f.b;

public interface c {
	boolean a(org.anddev.andengine.d.a.a_2 event, a_2 area, float localX, float localY);
}
