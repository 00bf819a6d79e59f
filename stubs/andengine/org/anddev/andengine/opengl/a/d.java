// Stand-in for the 2D engine's texture factory: a power-of-two texture big enough for a source.
package org.anddev.andengine.opengl.a;

public class d {
	public static a_2 a(org.anddev.andengine.opengl.a.c.b source, e options) {
		return new a_2(Integer.highestOneBit(source.c() * 2 - 1), Integer.highestOneBit(source.b() * 2 - 1), options);
	}
}
