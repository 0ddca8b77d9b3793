// Stand-in for the Play Games entry point: records achievement unlocks on the client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final class Achievements {
		/**
		 * Appends the id locally, repeats included, with no connection check; the real call
		 * reports the unlock to Play Games.
		 */
		public static void unlock(GoogleApiClient client, String id) { client.unlockedAchievements.add(id); }
	}
}
