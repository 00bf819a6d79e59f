// Stand-in for the 2D engine's texture manager: keeps the textures loaded through it.
package org.anddev.andengine.opengl.a;

import java.util.ArrayList;
import java.util.Collections;

public class TextureManager {
	private final ArrayList<a_2> textures = new ArrayList<>();

	public void a(a_2... loaded) {
		Collections.addAll(textures, loaded);
	}
}
