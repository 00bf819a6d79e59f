// Stand-in for the 2D engine's sound: counts its plays; no audio is played.
package org.anddev.andengine.c.a;

public class b {
	private int plays;

	public void d() {
		plays++;
	}

	public int plays() {
		return plays;
	}
}
