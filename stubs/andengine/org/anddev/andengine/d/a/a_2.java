// Stand-in for the 2D engine's touch event: carries the MotionEvent action (0 down, 1 up, 2 move).
package org.anddev.andengine.d.a;

public class a_2 {
	private final int action;

	public a_2(int action) {
		this.action = action;
	}

	public int e() {
		return action;
	}
}
