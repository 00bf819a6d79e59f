// Stand-in for the 2D engine's sound manager: keeps the sounds loaded through it.
package org.anddev.andengine.c.a;

import java.util.ArrayList;

public class SoundManager {
	final ArrayList<b> sounds = new ArrayList<>();
}
