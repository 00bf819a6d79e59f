// Stand-in for the leaderboard service's entry point: sign-in state and the scores and achievements kept in memory.
package com.openfeint.api;

import android.content.Context;
import java.util.*;
import java.util.concurrent.*;

public class a_2 {
	public static volatile boolean signedIn;
	// Scores submitted, by leaderboard id, in order.
	public static final Map<String, List<Long>> scores = new ConcurrentHashMap<>();
	public static final Set<String> unlocked = ConcurrentHashMap.newKeySet();

	public static void a(Context context, b settings, f delegate) {
	}

	public static boolean b() {
		return signedIn;
	}

	public static void reset() {
		signedIn = false;
		scores.clear();
		unlocked.clear();
	}
}
