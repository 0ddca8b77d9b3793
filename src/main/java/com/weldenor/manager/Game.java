/*
 * Holds, in a static singleton, everything a Level draws on: the creating GameActivity, the
 * GoogleApiClient that GameActivity connects in onStart, one Font, the sounds and fixed-size
 * texture regions. getInstance() returns null until create() has run. Each create() replaces the
 * instance, so references taken earlier keep the old set. Level receives the instance directly and
 * reads activity for preferences and strings, font for its three HUD texts, and the regions for
 * every object that load() creates.
 */
package com.weldenor.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.weldenor.GameActivity;

import org.andengine.audio.Sound;
import org.andengine.opengl.font.Font;

/**
 * The resources of a level: the activity, the Play Games client, the font, the sounds and the
 * texture regions. Regions are only sizes: tile width, tile height and tile count.
 */
public final class Game {
	private static Game instance;

	/**
	 * Level calls getSharedPreferences and getString on this activity, so it must be the live
	 * activity.
	 */
	public final GameActivity activity;
	/**
	 * GameActivity.onStart connects it on every start.
	 */
	public final GoogleApiClient googleApiClient = new GoogleApiClient();
	/**
	 * Shared by the score, coin and time texts of the HUD.
	 */
	public final Font font = new Font();

	public final Sound blockHitSound = new Sound();
	public final Sound itemAppearSound = new Sound();
	public final Sound mushroomAppearSound = new Sound();
	public final Sound balloonSound = new Sound();
	public final Sound brickBreakSound = new Sound();
	public final Sound hurryUpSound = new Sound();
	public final Sound enemyThrowSound = new Sound();
	public final Sound bossAttackSound = new Sound();
	public final Sound bossThrowSound = new Sound();
	public final Sound levelCompleteSound = new Sound();

	public final org.andengine.opengl.c.c.c coinRegion = new org.andengine.opengl.c.c.c(32, 32, 8);
	public final org.andengine.opengl.c.c.c starRegion = new org.andengine.opengl.c.c.c(48, 48, 4);
	public final org.andengine.opengl.c.c.c diamondRegion = new org.andengine.opengl.c.c.c(48, 48, 4);
	public final org.andengine.opengl.c.c.b mushroomRegion = new org.andengine.opengl.c.c.b(48, 48);
	public final org.andengine.opengl.c.c.c powerUpRegion = new org.andengine.opengl.c.c.c(48, 48, 4);
	public final org.andengine.opengl.c.c.b balloonRegion = new org.andengine.opengl.c.c.b(64, 96);
	public final org.andengine.opengl.c.c.c enemyProjectileRegion = new org.andengine.opengl.c.c.c(32, 32, 4);
	public final org.andengine.opengl.c.c.c bossProjectileRegion = new org.andengine.opengl.c.c.c(48, 48, 4);
	public final org.andengine.opengl.c.c.c playerRegion = new org.andengine.opengl.c.c.c(48, 64, 4);
	public final org.andengine.opengl.c.c.b bulletRegion = new org.andengine.opengl.c.c.b(16, 16);
	/**
	 * The 9 tiles give three colours three tiles each, following AnimatedBlock's colour rule. For
	 * example, colour 2 uses tiles 6 to 8, with its used look at tile 7.
	 */
	public final org.andengine.opengl.c.c.c blockRegion = new org.andengine.opengl.c.c.c(64, 64, 9);
	public final org.andengine.opengl.c.c.c pieceRegion = new org.andengine.opengl.c.c.c(16, 16, 3);
	/**
	 * Shared by the patrol and thrower enemies that load creates.
	 */
	public final org.andengine.opengl.c.c.c enemyRegion = new org.andengine.opengl.c.c.c(64, 64, 4);
	public final org.andengine.opengl.c.c.c bossRegion = new org.andengine.opengl.c.c.c(128, 128, 8);
	/**
	 * Shared by all four hazard kinds: drop, sweep, rise and swing.
	 */
	public final org.andengine.opengl.c.c.c hazardRegion = new org.andengine.opengl.c.c.c(64, 64, 8);
	/**
	 * A single 128 by 32 tile, used by the pit triggers.
	 */
	public final org.andengine.opengl.c.c.c triggerRegion = new org.andengine.opengl.c.c.c(128, 32, 1);
	public final org.andengine.opengl.c.c.b bobbingRegion = new org.andengine.opengl.c.c.b(64, 64);
	/**
	 * Shared by the left, right and jump buttons of the HUD.
	 */
	public final org.andengine.opengl.c.c.b buttonRegion = new org.andengine.opengl.c.c.b(96, 96);

	/**
	 * Private, so create() is the only way to get an instance.
	 */
	private Game(GameActivity activity) {
		this.activity = activity;
	}

	public static Game getInstance() {
		return instance;
	}

	/**
	 * Called by GameActivity on each start: a fresh set for the new activity.
	 */
	public static Game create(GameActivity activity) {
		instance = new Game(activity);
		return instance;
	}
}
