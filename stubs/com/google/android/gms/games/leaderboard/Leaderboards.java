/*
 * Stand-in for Play Games' leaderboards, a game's server (not rebuilt): the player's best score
 * per leaderboard, kept in memory. Calls are logged under tag "Games".
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

	private static final String TAG = "Games";

	private final Map<String, Long> bestScores = new HashMap<String, Long>();

	public static class LoadPlayerScoreResult {

		private final Long score;

		LoadPlayerScoreResult(Long score) {
			this.score = score;
		}

		/** The player's score, or null when none is kept. */
		public Long getScore() {
			return score;
		}
	}

	public synchronized void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		Long best = bestScores.merge(leaderboardId, score, Math::max);
		Log.i(TAG, "submitScore " + leaderboardId + " " + score + ": best " + best);
	}

	public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
		Log.i(TAG, "getLeaderboardIntent " + leaderboardId);
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}

	public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient apiClient,
			String leaderboardId, int span, int leaderboardCollection) {
		Long score = bestScores.get(leaderboardId);
		Log.i(TAG, "loadCurrentPlayerLeaderboardScore " + leaderboardId + ": " + score);
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(score));
	}
}
