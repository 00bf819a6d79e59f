// Stand-in for the 2D engine's font factory: makes a font from a typeface in the assets (paths like font/x.ttf).
package org.anddev.andengine.opengl.d;

import android.content.Context;
import android.graphics.Typeface;

public class b {
	public static e a(org.anddev.andengine.opengl.a.a_2 texture, Context context, String path, float size,
			boolean antialias, int colour) {
		return new e(texture, Typeface.createFromAsset(context.getAssets(), path), size, antialias, colour);
	}
}
