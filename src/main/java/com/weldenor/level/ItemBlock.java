/*
 * Hit block with two modes, chosen by the number of tile properties. With more than one property,
 * element 1 names the reward: a coin gives one coin per hit until canGiveCoin clears, then a last
 * coin, and any other reward spawns once and pops the block. With one property or none, a player
 * at powerLevel above 0 breaks it: brick pieces, 10 score, no longer solid, and possibly an enemy
 * obstacle two rows up. At powerLevel 0 it only plays the hit sound and calls onHit(false).
 */
package com.weldenor.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.objects.AnimatedBlock;
import com.weldenor.sprite.PulsingSprite;

import org.andengine.b.b.b.b;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class ItemBlock extends AnimatedBlock {
	final Level level;
	final org.andengine.d.b.d tileInfo;
	final int row;
	final int col;
	/**
	 * A popped block ignores every later hit. It pops on the last coin, on a non-coin reward, or
	 * when a powered player hits a block with exactly one property.
	 */
	private boolean popped = false;
	/**
	 * This is cleared by a 3 s timer that each coin hit registers at the end of checkHit. From
	 * then on, the next hit takes the last-coin branch.
	 */
	boolean canGiveCoin = true;
	/**
	 * This limits the last-coin branch to awarding one coin, even if it is entered again.
	 */
	private boolean coinGiven = false;
	/**
	 * This is read when the block is built. checkHit accepts hits only while A() still equals it,
	 * so no hit registers while A() differs.
	 */
	private float startY = A();

	ItemBlock(Level level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d tileObject, int row, int col) {
		this.level = level;
		this.tileInfo = tileObject;
		this.row = row;
		this.col = col;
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
		// Both power branches need !popped and A() == startY. The player must overlap the block,
		// be below it, have velocity .y >= 0, and be within B() / 2 horizontally.
		if (!a(level.camera) && level.canHitBlock && (level.player.powerLevel > 0 && !popped && this.A() == startY || level.player.powerLevel == 0 && !popped && this.A() == startY) 
				&& level.player.a(this) 
				&& level.player.body.getLinearVelocity().y >= 0
				&& level.player.A() < this.A() 
				&& Math.abs(level.player.z() - this.z()) < this.B() / 2
				&& !level.player.dead) {
			// Both alternatives in the test need !popped and an unchanged A(), so a player's
			// powerLevel alone never blocks a hit.
			org.andengine.d.b.i<org.andengine.d.b.g> levelProperties = tileInfo.e;
			level.canHitBlock = false;
			if (level.player.powerLevel > 0) {
				if (levelProperties.size() == 1) {
					popped = true;
				}
			}
			// This block reads index 1, not index 0 as the brick and hidden blocks do, so a reward
			// needs at least two properties.
			if (levelProperties.size() > 1) {
				if (levelProperties.get(1).a.equals("coin")) {
					if (canGiveCoin) {
						if (level.resources.blockHitSound != null) {
			        		level.resources.blockHitSound.e();
			        	}
						level.coinsCollected++;
						level.updateCoinCounter();
						
						this.a(new b(0.1f, new ItemBlockCoinCallback(this)));

						level.c(new PulsingSprite(this.z()
								, this.A() + this.D() / 2 + 20 + level.resources.coinRegion.c() / 2
								, level.resources.coinRegion
								, level.vertexBufferObjectManager));
						level.addScore(50);
					} else {
						// (colour + 1) * 3 - 2 equals colour * 3 + 1, as used below: colour = 0 gives
						// frame 1 and colour = 2 gives 7.
						this.aL = (colour + 1) * 3 - 2;
						this.popped = true;
						
						if (!coinGiven) {
							level.coinsCollected++;
							level.updateCoinCounter();
							if (level.resources.blockHitSound != null) {
				        		level.resources.blockHitSound.e();
				        	}
							// The last coin uses ItemBlockLastCoinCallback instead of
							// ItemBlockCoinCallback. Otherwise it adds the same coin sprite and
							// score.
							this.a(new b(0.1f, new ItemBlockLastCoinCallback(this)));

							level.c(new PulsingSprite(this.z()
									, this.A() + this.D() / 2 + 20 + level.resources.coinRegion.c() / 2
									, level.resources.coinRegion
									, level.vertexBufferObjectManager));
							level.addScore(50);
							coinGiven = true;
						}
					}
				} else {
					if (level.resources.blockHitSound != null) {
		        		level.resources.blockHitSound.e();
		        	}
					if (levelProperties.get(1).a.equals("star")) {
						if (level.resources.itemAppearSound != null) {
			        		level.resources.itemAppearSound.e();
			        	}
						float pX = this.z() + 1;
						float pY = this.A() + 11;
						org.andengine.opengl.c.c.c starRegion = level.resources.starRegion;
						org.andengine.opengl.d.e vbom = level.vertexBufferObjectManager;
						ItemBlockStar star = new ItemBlockStar(this
								, pX
								, pY
								, starRegion
								, vbom);
			            level.itemLayer.c(star);
					} else if (levelProperties.get(1).a.equals("diamond")) {
						if (level.resources.itemAppearSound != null) {
			        		level.resources.itemAppearSound.e();
			        	}
						float pX = this.z() + 1;
						float pY = this.A() + 20 + this.D() / 2;
						org.andengine.opengl.c.c.c diamondRegion = level.resources.diamondRegion;
						org.andengine.opengl.d.e vbom = level.vertexBufferObjectManager;
						ItemBlockDiamond diamond = new ItemBlockDiamond(this
								, pX
								, pY
								, diamondRegion
								, vbom);
			            level.c(diamond);
					} else if (levelProperties.get(1).a.equals("mush")) {
						if (level.resources.mushroomAppearSound != null) {
			        		level.resources.mushroomAppearSound.e();
			        	}
						if (level.player.powerLevel == 0) {
							ItemBlockMushroom mushroom = new ItemBlockMushroom(this
									, this.z()
									, this.A() + 10
									, level.resources.mushroomRegion
									, level.vertexBufferObjectManager
									, level.physicsWorld
									, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129));
							level.itemLayer.c(mushroom);
							
							
						} else {
							ItemBlockPowerUp powerUp = new ItemBlockPowerUp(this
									, this.z()
									,  A() + 11
									, level.resources.powerUpRegion
									, level.vertexBufferObjectManager);
							level.itemLayer.c(powerUp);
						}
						
					} else if (levelProperties.get(1).a.equals("baloon")) {
						org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z()
								, 800
								, level.resources.balloonRegion, level.vertexBufferObjectManager);
						balloon.J();
						if (level.resources.balloonSound != null) {
			        		level.resources.balloonSound.e();
			        	}
						// The listener gets this block and the balloon, which is how
						// ItemBlockBalloonUpdater reaches owner.itemBlock.level.player.
						ItemBlockBalloonListener listener = new ItemBlockBalloonListener(this, balloon);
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
			// The same size check runs again to decide the block's state after the hit. Each coin
			// hit calls onHit(false) and starts another 3 s timer. Hits at 0 s and 1 s start
			// timers ending at 3 s and 4 s, so canGiveCoin clears at 3 s.
			if (levelProperties.size() > 1) {
				if (levelProperties.get(1).a.equals("coin")) {
					this.onHit(false);
					// after three seconds the block stops handing out coins
					this.a(new b(3.0f, new org.andengine.b.b.b.a_2() {
						@Override
						public final void a(b pTimerHandler) {
							canGiveCoin = false;
						}
					}));
				} else {
					this.popped = true;
					this.onHit(false);
					// This gives the same value as the last-coin branch. For example, colour 1
					// gives 4.
					this.aL = colour * 3 + 1;
				}
			} else {
				// Zero properties also reach here, and in that case popped is never set, even when
				// the block breaks.
				if (level.player.powerLevel > 0) {
					level.bricksBroken++;
					level.addScore(10);
					
					this.onHit(true);
					
					if (level.resources.brickBreakSound != null) {
						level.resources.brickBreakSound.e();
					}
					
					Level.spawnBrickPieces(level, this.z(), this.A(), colour);
					level.setBlockSolid(this, false);
					// The row > 1 check keeps row - 2 in bounds. The static body sits at z() and
					// A() + B()/2 + 16, is 64 by 32, and is tagged "enemy_obstacle".
					if (row > 1 && level.blockGrid[row - 2][col] == null) {
						Body monsterObstacle = org.andengine.d.a.a.d.a(level.physicsWorld, z(), A() + B() / 2 + 16, 64, 32, BodyDef.BodyType.StaticBody, Level.obstacleFixtureDef);
						monsterObstacle.setUserData("enemy_obstacle");
					}
				} else {
					// At powerLevel 0, popped stays false, so the block can be hit again once
					// canHitBlock is set.
					if (level.resources.blockHitSound != null) {
		        		level.resources.blockHitSound.e();
		        	}
					this.onHit(false);
				}
			}
		}
	}
}
