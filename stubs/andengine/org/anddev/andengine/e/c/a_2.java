// Stand-in for the 2D engine's update handler: run by the scene once a frame.
package org.anddev.andengine.e.c;

public interface a_2 {
	void a(float seconds);

	void k();
}
