/*
 * Boss whose defeat ends the level. Each step, it updates flipped from the tile collision check
 * and calls onShot() for each active player bullet it overlaps while not defeated, destroying that
 * bullet. attack() passes an eight-entry timing array and a listener to b(). At index 6 the
 * listener throws a projectile that can itself be shot, and in c() it passes a two-entry array to
 * a(). onDefeated() records the world unlock, unlocks achievements when connected, ends the level,
 * adds score and shows a completion window.
 */
package com.weldenor.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.superboyworld.jungleadventure.mariogame.R;
import com.weldenor.manager.Game;
import com.weldenor.objects.EnemyBehavior;
import com.weldenor.objects.physics.Boss;
import com.weldenor.physics.ThrownBody;
import com.weldenor.ui.CompletionWindow;

final class LevelCompletion extends Boss {
	final Level level;
	/**
	 * Values 1 to 12 select a boss achievement, and 12 also takes the game-finished path in
	 * onDefeated().
	 */
	final int bossIndex;
	boolean flipped;
	
	LevelCompletion(Level level, final float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, final int health, EnemyBehavior behavior, Level scene, int bossIndex) {
		this.level = level;
		this.bossIndex = bossIndex;
		
		super(x
				, y
				, region
				, vbom
				, physicsWorld
				, bodyType
				, fixtureDef
				, camera
				, health
				, behavior
				, scene
				);
				this.flipped = false;
	}
	@Override
	public final void onStep() {
		// The collision result is 1-based, and the same switch as in EnemyThrownBody maps it to
		// this boss's flipped.
		int collisionType = Level.checkTileCollision(level, level.player, this, flipped, true);
		switch (LevelSwitchMaps.tileCollision[collisionType - 1]) {
		case 1:
			flipped = false;
			break;
		case 2:
			flipped = true;
            break;
		case 3:
			flipped = true;
            break;
		default:
			break;
		}
		
		final int bulletCount = level.playerBullets.size();
		for (int i = 0; i < bulletCount; i++) {
			// The bullet is destroyed only after onShot(), and only when it is active and
			// overlapping.
			if (!defeated && level.playerBullets.get(i).body.isActive() && a(level.playerBullets.get(i))) {
				onShot();
				level.playerBullets.get(i).destroy();
			}
		}
	}
	@Override
	public final void attack() {
		U = false;
		// Index 6 of this array is where the listener below throws its projectile.
		b(new long[]{0, 0, 150, 150, 150, 150, 150, 150},
			new org.andengine.c.e.a_2.a_3 () {
			@Override
			public final void a() {
				if (level.resources.bossAttackSound != null) {
					level.resources.bossAttackSound.e();
				}
			}
			@Override
			public final void a(int pIndex) {
				if (pIndex == 6) {
					if (level.resources.bossThrowSound != null) {
						level.resources.bossThrowSound.e();
					}
					
					// The projectile starts at z() minus half of B(), and at A() - 40.
					ThrownBody body = new ThrownBody(z() - B() / 2.0f
							, A() - 40.0f
							, level.resources.bossProjectileRegion
							, level.vertexBufferObjectManager
							, level.physicsWorld
							, BodyDef.BodyType.KinematicBody
							, Level.projectileFixtureDef
							, level.camera) {
						@Override
						public final void onStep() {
							// This anonymous onStep writes the boss's flipped, not a flag of the
							// projectile.
							int collisionType = Level.checkTileCollision(level, level.player, this, flipped, true);
							switch (LevelSwitchMaps.tileCollision[collisionType - 1]) {
							case 1:
								flipped = false;
								break;
							case 2:
								flipped = true;
	                            break;
							case 3:
								flipped = true;
	                            break;
							default:
								break;
							}
							
							final int bulletCount = level.playerBullets.size();
							for (int i = 0; i < bulletCount; i++) {
								if (!wasHit && level.playerBullets.get(i).body.isActive() && a(level.playerBullets.get(i))) {
									// The result is the player's horizontal offset from the
									// projectile, truncated toward zero. For example, 300 - 250.7
									// gives 49.
									shotFrom = (int) (level.player.z() - z());
									onShot();
									level.playerBullets.get(i).destroy();
								}
							}
						}
					};
					
					level.c(body);
				}
			}
			@Override
			public final void b() {
		        
			}
			@Override
			public final void c() {
				// The qualified this reaches the boss rather than the listener. The array is two
				// entries of 160, and no listener is passed.
				LevelCompletion.this.a(new long[] {160 , 160}, null);
			}
		});
	}
	@Override
	public final void onDefeated() {
    	level.bossDefeated = true;
    	
    	SharedPreferences prefs = Game.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Integer division is used, so levelIndex 0–20 gives worldIndex 1 and 21–41 gives 2. For
		// example, level 25 writes world_unlocked2 and picks achievement_world_3_unlocked.
		int worldIndex = (level.levelIndex / 21) + 1;
    	prefs.edit().putBoolean("world_unlocked" + worldIndex, true).commit();
    	
    	// A worldIndex from 1 to 5 maps to the world 2–6 achievements. Any other value leaves 0.
    	int achievementWorld = 0;
    	if (worldIndex == 1) {
    		achievementWorld = R.string.achievement_world_2_unlocked;
    	} else if (worldIndex == 2) {
    		achievementWorld = R.string.achievement_world_3_unlocked;
    	} else if (worldIndex == 3) {
    		achievementWorld = R.string.achievement_world_4_unlocked;
    	} else if (worldIndex == 4) {
    		achievementWorld = R.string.achievement_world_5_unlocked;
    	} else if (worldIndex == 5) {
    		achievementWorld = R.string.achievement_world_6_unlocked;
    	}
		
    	// A bossIndex outside 1–12 leaves this at 0.
    	int achievementBoss = 0;
    	switch (bossIndex) {
    		case 1:
    			achievementBoss = R.string.achievement_1st_boss_killed;
    		break;
    		case 2:
    			achievementBoss = R.string.achievement_2nd_boss_killed;
    		break;
    		case 3:
    			achievementBoss = R.string.achievement_3rd_boss_killed;
    		break;
    		case 4:
    			achievementBoss = R.string.achievement_4th_boss_killed;
    		break;
    		case 5:
    			achievementBoss = R.string.achievement_5th_boss_killed;
    		break;
    		case 6:
    			achievementBoss = R.string.achievement_6th_boss_killed;
    		break;
    		case 7:
    			achievementBoss = R.string.achievement_7th_boss_killed;
    		break;
    		case 8:
    			achievementBoss = R.string.achievement_8th_boss_killed;
    		break;
    		case 9:
    			achievementBoss = R.string.achievement_9th_boss_killed;
    		break;
    		case 10:
    			achievementBoss = R.string.achievement_10th_boss_killed;
    		break;
    		case 11:
    			achievementBoss = R.string.achievement_11th_boss_killed;
    		break;
    		case 12:
    			achievementBoss = R.string.achievement_12th_boss_killed;
    		break;
    	}
		
    	// Both unlocks run only when the client is connected and achievementWorld is non-zero. For
    	// example, worldIndex 6 unlocks neither.
    	if (Game.getInstance().googleApiClient.isConnected() && achievementWorld != 0) {
    		Games.Achievements.unlock(Game.getInstance().googleApiClient, Game.getInstance().activity.getString(achievementWorld));
    		Games.Achievements.unlock(Game.getInstance().googleApiClient, Game.getInstance().activity.getString(achievementBoss));
    	}
        
        // Once this is set, CountdownTimer stops decrementing timeLeft and no longer calls
        // killPlayer.
        level.levelEnded = true;
        
        // Boss 12 builds a new CompletionWindow and unlocks achievement_game_finished, while other
        // bosses reuse level.completionWindow. Apart from that, both branches do the same steps.
        if (this.bossIndex == 12) {
        	CompletionWindow finish = new CompletionWindow(level.vertexBufferObjectManager);
            
            if (Game.getInstance().googleApiClient.isConnected()) {
    			Games.Achievements.unlock(Game.getInstance().googleApiClient, Game.getInstance().activity.getString(R.string.achievement_game_finished));
    		}
            
            // The score gains 7000 through addScore, plus 500 per remaining life added straight to
            // level.score. For example, 3 lives add 1500 more before the window is shown.
            level.addScore(7000);
            level.player.stop();
            if (level.gameTimer != null) {
            	level.gameTimer.f();
            }
            
            if (level.resources.levelCompleteSound != null) {
                level.resources.levelCompleteSound.e();
            }
            
            level.player.controlsHidden = true;
            //update score
            level.score += level.player.lives * 500;
            finish.show(level, level.camera, 
            		level.levelIndex, level.score, level.levelTime
            		, level.coinsCollected, level.enemiesKilled, level.bricksBroken, level.hiddenBlocksFound);
            
            // The current bullet count is saved under "bullets" in the "levels" preferences.
            prefs.edit().putInt("bullets", level.bullets).commit();
            
            c(true);
        } else {
            level.addScore(7000);
            level.player.stop();
            if (level.gameTimer != null) {
            	level.gameTimer.f();
            }
            if (level.resources.levelCompleteSound != null) {
                level.resources.levelCompleteSound.e();
            }
            
            level.player.controlsHidden = true;
            //update score
            level.score += level.player.lives * 500;
            level.completionWindow.show(level, level.camera, 
            		level.levelIndex, level.score, level.levelTime
            		, level.coinsCollected, level.enemiesKilled, level.bricksBroken, level.hiddenBlocksFound);
            
            prefs.edit().putInt("bullets", level.bullets).commit();
            
            c(true);
        }
    }
}
