// Stand-in for the Play Games sign-in client: a connected flag and the achievement ids unlocked.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	private boolean connected;
	public final List<String> unlockedAchievements = new ArrayList<>();

	public boolean isConnected() { return connected; }
	/**
	 * Connects at once; the real client connects asynchronously and reports through its callbacks.
	 */
	public void connect() { connected = true; }
}
