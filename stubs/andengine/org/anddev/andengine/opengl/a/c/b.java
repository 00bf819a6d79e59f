// Stand-in for the 2D engine's texture source: an image's width c() and height b().
package org.anddev.andengine.opengl.a.c;

public interface b {
	int c();

	int b();
}
