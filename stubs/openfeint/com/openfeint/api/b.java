// Stand-in for the leaderboard service's settings (nothing offline reads them).
package com.openfeint.api;

public class b {
	public b(String name, String key, String secret, String appId) {
	}
}
