// Stand-in for the 2D engine's screen orientation option.
package org.anddev.andengine.e.a;

public enum a_2 {
	LANDSCAPE, PORTRAIT
}
