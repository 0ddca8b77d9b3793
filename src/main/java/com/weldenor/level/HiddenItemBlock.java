/*
 * Hit-once block that reacts when the player strikes it from below while level.canHitBlock is set.
 * If hidden blocks are not yet revealed, it first claims a 2x2 square of blockGrid and becomes
 * solid. It then spawns the reward named by its first tile property, counts itself in
 * hiddenBlocksFound and activates its body. It can also unlock a one-time achievement tracked in
 * preferences.
 */
package com.weldenor.level;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.superboyworld.jungleadventure.mariogame.R;
import com.weldenor.manager.Game;
import com.weldenor.objects.BlockSprite;
import com.weldenor.sprite.PulsingSprite;

import org.andengine.b.b.b.b;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class HiddenItemBlock extends BlockSprite {
	final Level level;
	final int row;
	final int col;
	final org.andengine.d.b.d tileInfo;
	/**
	 * This is set on the first accepted hit and never cleared, so checkHit acts at most once.
	 */
	private boolean triggered = false;

	HiddenItemBlock(Level level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, int row, int col, org.andengine.d.b.d tileObject) {
		this.level = level;
		this.row = row;
		this.col = col;
		this.tileInfo = tileObject;
		
		super(x
				, y
				, region
				, vbom
				, physicsWorld
				, fixtureDef
				);
	}
	
	@Override
	public final void checkHit() {
		// The test needs the player's A() minus half its D() plus a third of D() times I() to be
		// below this block's A() - 32. For example, A() 100, D() 60 and I() 1 give 100 - 30 + 20 =
		// 90. The player's z() must also be within 16 of this block's z().
		if (!a(level.camera) && level.canHitBlock && !triggered && level.player.a(this) 
				&& level.player.body.getLinearVelocity().y >= 0
				&& level.player.A() - level.player.D() / 2 + (level.player.D() / 3) * level.player.I() < this.A() - 32 
				&& Math.abs(level.player.z() - this.z()) <= 16
				&& !level.player.dead) {
			triggered = true;
			level.canHitBlock = false;
			
			// The block takes four cells, [row][col] through [row+1][col+1], so row + 1 and col +
			// 1 must be valid indices in blockGrid.
			if (!level.hiddenBlocksRevealed) {
				level.blockGrid[row][col] = this;
				level.blockGrid[row][col + 1] = this;
				level.blockGrid[row + 1][col] = this;
				level.blockGrid[row + 1][col + 1] = this;
				level.setBlockSolid(this, true);
			}
			
			U = false;
			aL = ac() - 1;
			
			b(true);
			
			org.andengine.d.b.i<org.andengine.d.b.g> levelProperties = tileInfo.e;
			
			// An empty property list spawns no reward, but the block still counts as found,
			// activates its body and may unlock the achievement.
			if (levelProperties.size() != 0) {
			
			if (levelProperties.get(0).a.equals("coin")) {
				level.coinsCollected++;
				level.updateCoinCounter();
				if (level.resources.blockHitSound != null) {
	        		level.resources.blockHitSound.e();
	        	}
				
				// The coin branch runs HiddenCoinCallback on this block after 0.1 s. It adds the
				// same PulsingSprite coin and 50 score as the other block types.
				this.a(new b(0.1f, new HiddenCoinCallback(this)));

				level.c(new PulsingSprite(this.z()
						, this.A() + this.D() / 2 + 20 + level.resources.coinRegion.c() / 2
						, level.resources.coinRegion
						, level.vertexBufferObjectManager));
				level.addScore(50);
			} else {
				if (level.resources.blockHitSound != null) {
	        		level.resources.blockHitSound.e();
	        	}
				if (levelProperties.get(0).a.equals("star")) {
					if (level.resources.itemAppearSound != null) {
		        		level.resources.itemAppearSound.e();
		        	}
					// Unlike the diamond here and the star in the brick and item blocks, this star
					// starts at z() with no +1.
					float pX = this.z();
					float pY = this.A() + 11;
					org.andengine.opengl.c.c.c starRegion = level.resources.starRegion;
					org.andengine.opengl.d.e vbom = level.vertexBufferObjectManager;
					HiddenStar star = new HiddenStar(this
							, pX
							, pY
							, starRegion
							, vbom);
		            level.itemLayer.c(star);
				} else if (levelProperties.get(0).a.equals("diamond")) {
					if (level.resources.itemAppearSound != null) {
		        		level.resources.itemAppearSound.e();
		        	}
					float pX = this.z() + 1;
					float pY = this.A() + 20 + this.D() / 2;
					org.andengine.opengl.c.c.c diamondRegion = level.resources.diamondRegion;
					org.andengine.opengl.d.e vbom = level.vertexBufferObjectManager;
					HiddenDiamond diamond = new HiddenDiamond(this
							, pX
							, pY
							, diamondRegion
							, vbom);
		            level.c(diamond);
				} else if (levelProperties.get(0).a.equals("mush")) {
					if (level.resources.mushroomAppearSound != null) {
		        		level.resources.mushroomAppearSound.e();
		        	}
					if (level.player.powerLevel == 0) {
						// This mushroom goes into itemLayer, and onMushroomSpawned() is not
						// called, unlike in BrickItemBlock.
						HiddenMushroom mushroom = new HiddenMushroom(this
								, this.z()
								, this.A() + 10
								, level.resources.mushroomRegion
								, level.vertexBufferObjectManager
								, level.physicsWorld
								, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129));
						
						
						level.itemLayer.c(mushroom);
					} else {
						HiddenPowerUp powerUp = new HiddenPowerUp(this
								, this.z()
								,  A() + 11
								, level.resources.powerUpRegion
								, level.vertexBufferObjectManager);
						level.itemLayer.c(powerUp);
					}
					
				} else if (levelProperties.get(0).a.equals("baloon")) {
					org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z()
							, 800
							, level.resources.balloonRegion, level.vertexBufferObjectManager);
					balloon.J();
					if (level.resources.balloonSound != null) {
		        		level.resources.balloonSound.e();
		        	}
					// The listener gets this block and the balloon, which is how
					// HiddenBalloonUpdater reaches the level and the player.
					HiddenBalloonListener listener = new HiddenBalloonListener(this, balloon);
					balloon.a(new l(2.0f, balloon.A(), this.A() + 160, listener));
					org.andengine.c.a.h scaleModifier = new o(1, 0.95f, 1.05f);
					org.andengine.c.a.h scaleModifier2 = new o(1, 1.05f, 0.95f);
					org.andengine.c.a.h[] heliScaleModifiers = {scaleModifier, scaleModifier2};
					p heliScaleModifier = new p(heliScaleModifiers);
					org.andengine.c.a.i heliInfiniteScaleModifier = new org.andengine.c.a.i(heliScaleModifier);
					balloon.a(heliInfiniteScaleModifier);
					level.c(balloon);
				}
			}
			
			}
			// This count rises on every first hit, whatever the reward, and the completion window
			// reports it.
			level.hiddenBlocksFound++;
			
			// The body is activated only after the grid registration and the reward have been
			// handled.
			this.body.setActive(true);
			
			SharedPreferences levelPrefs = level.preferences;
			// The unlock runs only while the resources client is connected, and the flag is
			// written only after it. A hit while disconnected leaves hiddenFound false, so a later
			// hidden block tries again.
			if (!levelPrefs.getBoolean("hiddenFound", false)) {
				if (level.resources.googleApiClient.isConnected()) {
					Games.Achievements.unlock(Game.getInstance().googleApiClient, Game.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
					levelPrefs.edit().putBoolean("hiddenFound", true).commit();
				}
			}
			
			// markUsed() runs only when hidden blocks are already revealed. Otherwise the grid
			// registration above is the block's final state.
			if (level.hiddenBlocksRevealed) {
				this.markUsed();
			}
			
		}
	}
}
