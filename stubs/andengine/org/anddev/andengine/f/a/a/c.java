// Stand-in for the 2D engine's modifier listener: told once when a modifier finishes on an item.
package org.anddev.andengine.f.a.a;

public interface c<T> {
	void a(org.anddev.andengine.b.a.b modifier, T item);
}
