/*
 * Hit-once block that, when the player strikes it from below while level.canHitBlock is set,
 * spawns the reward named by element 0 of its tile properties. The reward can be a coin with 50
 * score, a star, a diamond, a mushroom or power-up chosen by the player's powerLevel, or a
 * balloon. Clearing canHitBlock on a hit also blocks the checkHit of the other block types in this
 * package, since each of them tests that flag first.
 */
package com.weldenor.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.objects.BlockSprite;
import com.weldenor.sprite.PlatformWalkerSprite;
import com.weldenor.sprite.PulsingSprite;

import org.andengine.b.b.b.b;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class BrickItemBlock extends BlockSprite {
	final Level level;
	final org.andengine.d.b.d tileInfo;
	/**
	 * This is set on the first accepted hit and never cleared, so checkHit acts at most once per
	 * block.
	 */
	private boolean triggered = false;

	BrickItemBlock(Level level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d tileObject) {
		this.level = level;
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
		// The player must overlap the block, be below it with velocity .y >= 0, be within B() / 2
		// horizontally and be alive.
		if (!a(level.camera) && level.canHitBlock && !triggered && level.player.a(this) 
				&& level.player.body.getLinearVelocity().y >= 0
				&& level.player.A() < this.A() 
				&& Math.abs(level.player.z() - this.z()) < this.B() / 2
				&& !level.player.dead) {
			// Both flags are set before any reward work, so another checkHit in the same frame
			// finds the test false.
			triggered = true;
			level.canHitBlock = false;
			
			// Only the first property is read, and its a field names the reward. A name that
			// matches no branch plays just the hit sound.
			org.andengine.d.b.i<org.andengine.d.b.g> levelProperties = tileInfo.e;
			
			// With no properties, no reward spawns, but markUsed() below still runs.
			if (levelProperties.size() != 0) {
			
			if (levelProperties.get(0).a.equals("coin")) {
				level.coinsCollected++;
				level.updateCoinCounter();
				if (level.resources.blockHitSound != null) {
	        		level.resources.blockHitSound.e();
	        	}
				
				// The coin branch runs BrickCoinCallback on this block after 0.1 s. It also adds a
				// PulsingSprite at z() and at A() plus half of D() plus 20 plus half of the coin
				// region's c(). For example, A() 200, D() 64 and c() 32 give 200 + 32 + 20 + 16 =
				// 268.
				this.a(new b(0.1f, new BrickCoinCallback(this)));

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
					// The star goes into itemLayer, while the diamond below is attached to the
					// level itself.
					float pX = this.z() + 1;
					float pY = this.A() + 11;
					org.andengine.opengl.c.c.c starRegion = level.resources.starRegion;
					org.andengine.opengl.d.e vbom = level.vertexBufferObjectManager;
					BrickStar star = new BrickStar(this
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
					BrickDiamond diamond = new BrickDiamond(this
							, pX
							, pY
							, diamondRegion
							, vbom);
		            level.c(diamond);
				} else if (levelProperties.get(0).a.equals("mush")) {
					if (level.resources.mushroomAppearSound != null) {
		        		level.resources.mushroomAppearSound.e();
		        	}
					// At powerLevel 0 the player gets a mushroom with its own body in
					// physicsWorld, attached to the level and reported through
					// onMushroomSpawned(). Any higher powerLevel gets a BrickPowerUp in itemLayer
					// instead.
					if (level.player.powerLevel == 0) {
						PlatformWalkerSprite mushroom = new BrickMushroom(this
								, this.z()
								, this.A() + 10
								, level.resources.mushroomRegion
								, level.vertexBufferObjectManager
								, level.physicsWorld
								, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129));
						mushroom.b(0);
						level.c(mushroom);
						level.onMushroomSpawned();
					} else {
						BrickPowerUp powerUp = new BrickPowerUp(this
								, this.z()
								,  A() + 11
								, level.resources.powerUpRegion
								, level.vertexBufferObjectManager);
						
						level.itemLayer.c(powerUp);
					}
					
				} else if (levelProperties.get(0).a.equals("baloon")) {
					// The balloon is built at 800 rather than at this block's A(). The modifier
					// added next carries the listener and uses this block's A() + 160.
					org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z()
							, 800
							, level.resources.balloonRegion, level.vertexBufferObjectManager);
					balloon.J();
					if (level.resources.balloonSound != null) {
		        		level.resources.balloonSound.e();
		        	}
					// The listener keeps both this block and the balloon. This is how
					// BrickBalloonUpdater later reaches owner.brickBlock.level.player and
					// owner.balloon.
					BrickBalloonListener listener = new BrickBalloonListener(this, balloon);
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
			
			this.markUsed();
			
		}
	}
}
