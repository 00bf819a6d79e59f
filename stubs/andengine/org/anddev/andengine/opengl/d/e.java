// Stand-in for the 2D engine's font: a typeface at a size, measured with android.graphics.Paint; renders nothing.
package org.anddev.andengine.opengl.d;

import android.graphics.Paint;
import android.graphics.Typeface;

public class e {
	private final Paint paint = new Paint();

	public e(org.anddev.andengine.opengl.a.a_2 texture, Typeface typeface, float size, boolean antialias, int colour) {
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antialias);
		paint.setColor(colour);
	}

	public float width(String line) {
		return paint.measureText(line);
	}

	/** A line is as high as the font size. */
	public float lineHeight() {
		return paint.getTextSize();
	}
}
