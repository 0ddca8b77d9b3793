/*
 * Holds the running game's shared state in a static singleton: the current Level, one Random and
 * three Sounds. getInstance() returns null until create() has first run, and every later create()
 * replaces the instance.
 */
package com.weldenor.core;

import com.weldenor.level.Level;

import org.andengine.audio.Sound;

import java.util.Random;

/**
 * The running game: the level being played, the shared random source and the sounds of the
 * physics bodies.
 */
public final class Game {
	private static Game instance;

	public Level level;
	public final Random random = new Random();
	public final Sound flyAwaySound = new Sound();
	public final Sound pointsSound = new Sound();
	public final Sound noPointsSound = new Sound();

	public static Game getInstance() {
		return instance;
	}

	/**
	 * Called by GameActivity on each start, so a new activity never sees the last one's level.
	 */
	public static Game create() {
		instance = new Game();
		return instance;
	}
}
