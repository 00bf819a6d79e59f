// Stand-in for the 2D engine's sound factory: loads sounds from the assets under a base path.
package org.anddev.andengine.c.a;

import android.content.Context;

import java.io.IOException;

public class c {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/** Opens the asset to check it is there (throws IOException if not); nothing is decoded. */
	public static b a(SoundManager manager, Context context, String file) throws IOException {
		context.getAssets().open(basePath + file).close();
		b sound = new b();
		manager.sounds.add(sound);
		return sound;
	}
}
