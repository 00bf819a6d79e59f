// Stand-in for the 2D engine's GL state helpers: nothing is drawn, so they do nothing.
package org.anddev.andengine.opengl.c;

import javax.microedition.khronos.opengles.GL10;

public class a {
	public static void j(GL10 gl) {
	}

	public static void d(GL10 gl) {
	}

	public static void n(GL10 gl) {
	}
}
