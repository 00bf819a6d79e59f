// Stand-in for the leaderboard service's score submit callback.
package com.openfeint.api.a;

public abstract class ab {
	public abstract void a(boolean success);

	public abstract void onFailure(String message);
}
