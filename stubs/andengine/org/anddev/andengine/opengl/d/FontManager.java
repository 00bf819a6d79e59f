// Stand-in for the 2D engine's font manager: keeps the fonts loaded through it.
package org.anddev.andengine.opengl.d;

import java.util.ArrayList;
import java.util.Collections;

public class FontManager {
	private final ArrayList<e> fonts = new ArrayList<>();

	public void a(e... loaded) {
		Collections.addAll(fonts, loaded);
	}
}
