// Stand-in for the leaderboard service's achievement: unlocking is remembered by id.
package com.openfeint.api.a;

import com.openfeint.api.a_2;

public class z {
	final String id;
	public boolean f;

	public z(String id) {
		this.id = id;
		f = a_2.unlocked.contains(id);
	}

	public void a(aa callback) {
		f = true;
		callback.a(a_2.unlocked.add(id));
	}
}
