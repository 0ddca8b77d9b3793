/*
 * Test helpers. start() runs a GameActivity through Robolectric's setup() and returns the Game
 * singleton's level. run() idles the main looper, and place() sets the player's body directly.
 */
package com.weldenor;

import com.weldenor.level.Level;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game from GameActivity and moves it on by looper time, as the tests need it.
 */
public final class Play {
	public static Level start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		return com.weldenor.core.Game.getInstance().level;
	}

	public static void run(float seconds) {
		// The cast truncates, so a 1/60-s frame idles the looper 16 ms.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/**
	 * Places the player's body there, moving so, as the controls and contacts would.
	 */
	public static void place(Level level, float x, float y, float vx, float vy) {
		level.player.body.setTransform(x / 32f, y / 32f, 0);
		level.player.body.setLinearVelocity(vx, vy);
	}
}
