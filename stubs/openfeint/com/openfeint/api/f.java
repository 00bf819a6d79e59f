// Stand-in for the leaderboard service's delegate, which the game subclasses.
package com.openfeint.api;

public class f {
}
