// Stand-in for the 2D engine's texture options (filtering and alpha); the fields b and f are the two the game uses.
package org.anddev.andengine.opengl.a;

public class e {
	public static final e b = new e(), f = new e();
}
