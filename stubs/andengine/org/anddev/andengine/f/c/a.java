// Stand-in for the 2D engine's animation listener: told when a non-looping animation ends.
package org.anddev.andengine.f.c;

public interface a {
	void a(b sprite);
}
