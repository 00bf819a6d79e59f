// Stand-in for the 2D engine's region factory: regions sized from PNG assets under a base path.
package org.anddev.andengine.opengl.a.b;

import android.content.Context;

import org.anddev.andengine.opengl.a.a_2;

public class c {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/**
	 * The engine's factory also adds the image to the texture for loading, but these stub methods
	 * only make a region of the image's size at x, y.
	 */
	public static b a(a_2 texture, Context context, String path, int x, int y) {
		return a(texture, new org.anddev.andengine.opengl.a.c.a(context, basePath + path), x, y);
	}

	public static d a(a_2 texture, Context context, String path, int x, int y, int cols, int rows) {
		org.anddev.andengine.opengl.a.c.a source = new org.anddev.andengine.opengl.a.c.a(context, basePath + path);
		return new d(texture, x, y, source.c(), source.b(), cols, rows);
	}

	public static b a(a_2 texture, org.anddev.andengine.opengl.a.c.b source, int x, int y) {
		return new b(texture, x, y, source.c(), source.b());
	}
}
