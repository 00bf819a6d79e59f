// Stand-in for the 2D engine's scene layer: an ordered list of attached entities.
package org.anddev.andengine.f.b;

import java.util.ArrayList;

public class Layer {
	final ArrayList<org.anddev.andengine.f.a.c> entities = new ArrayList<>();

	public void a(org.anddev.andengine.f.a.c entity) {
		entities.add(entity);
	}

	public void b(org.anddev.andengine.f.a.c entity) {
		entities.remove(entity);
	}
}
