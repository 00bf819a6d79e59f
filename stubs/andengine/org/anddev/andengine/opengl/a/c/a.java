// Stand-in for the 2D engine's asset texture source: opens a PNG in the assets and reads its size from the header.
package org.anddev.andengine.opengl.a.c;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class a implements b {
	private final int width, height;

	public a(Context context, String path) {
		try (DataInputStream in = new DataInputStream(context.getAssets().open(path))) {
			byte[] head = new byte[16];
			in.readFully(head);
			if (!new String(head, 12, 4, "US-ASCII").equals("IHDR")) throw new IOException("not a PNG");
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read image asset " + path, e);
		}
	}

	public int c() {
		return width;
	}

	public int b() {
		return height;
	}
}
