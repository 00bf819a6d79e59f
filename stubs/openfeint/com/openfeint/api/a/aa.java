// Stand-in for the leaderboard service's achievement unlock callback.
package com.openfeint.api.a;

public abstract class aa {
	public abstract void a(boolean newlyUnlocked);

	public abstract void onFailure(String message);
}
