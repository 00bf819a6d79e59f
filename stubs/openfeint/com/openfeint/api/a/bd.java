// Stand-in for the leaderboard service's score: submitting keeps it in memory under the leaderboard id.
package com.openfeint.api.a;

import com.openfeint.api.a_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class bd {
	final long score;

	public bd(long score, String displayText) {
		this.score = score;
	}

	public void a(k leaderboard, ab callback) {
		a_2.scores.computeIfAbsent(leaderboard.id, id -> new CopyOnWriteArrayList<>()).add(score);
		callback.a(true);
	}
}
