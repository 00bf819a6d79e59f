// Stand-in for the leaderboard service's leaderboard, named by id.
package com.openfeint.api.a;

public class k {
	final String id;

	public k(String id) {
		this.id = id;
	}
}
