// Stand-in for the leaderboard service's dashboard: opening it is where the player signs in.
package com.openfeint.api.ui;

public class Dashboard {
	public static void a() {
		com.openfeint.api.a_2.signedIn = true;
	}
}
