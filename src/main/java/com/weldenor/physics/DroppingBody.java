/*
 * Abstract enemy body that stays static until activate() is called, then passes a duration array
 * to a(...) and, after a 0.5 second timer, calls c(A() - 10) on each update until its A() value
 * drops below the player's while the player's vertical velocity is not negative. At that point it
 * sets stopped and, 0.5 seconds later, runs a 4 second modifier from z() to z() - 2000 whose
 * finish callback plays the fly-away sound if it is loaded. Each update and each step of that
 * modifier copies z() and A(), divided by 32f, into the Box2D body through setTransform, so the
 * body follows the sprite.
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;
import com.weldenor.level.Level;

/**
 * Physics body that, once activated, moves up until it is above the player and then flies off to the side
 */
abstract public class DroppingBody extends PhysicsBody {
	private boolean landed = false;
	public boolean active = false;
	/**
	 * Set once the fly-off is scheduled; it stops the per-update c(A() - 10) step and keeps the
	 * fly-off branch from running again, so only one fly-off timer is ever queued.
	 */
	boolean stopped = false;

	public Level level;

	public DroppingBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, 
			org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Level scene) {
		super(pX, pY, pTextureRegion, vbo, 1, physicsWorld, type,
				fixtureDef, camera);

		this.level = scene;
	}
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The body is static, so it is moved only by setTransform; this keeps it at the sprite's
		// position on every update.
		body.setTransform(z() /32f , A() /32f, 0);
		
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		
		// The size argument is (B() / 2) * 3.5f / 5f, which is 0.35 of B(); for B() = 64 that
		// gives 22.4.
		body = org.andengine.d.a.a.d
				.a(physicsWorld, z(), A(), (B() / 2) * 3.5f / 5f, BodyType.StaticBody,
						fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
	}

	@Override
	public final void activate() {

		landed  = true;
		active = true;
		a(new long[] { 120, 120, 120, 120, 120, 120, 0 }, null);
		
		// A killed body schedules no movement at all. The same check is repeated inside the nested
		// timers because the body can be killed while they are waiting.
		if(!killed) {
			a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
	            @Override
	            public void a(org.andengine.b.b.b.b pTimerHandler) {
	            	DroppingBody.this.a(new org.andengine.b.b.c() {
						@Override public void b_() { }
						@Override
						public void a_(float pSecondsElapsed) {
							
							if(!stopped) {
								 // The step is a fixed 10 per update and does not use
								 // pSecondsElapsed.
								 DroppingBody.this.c(A() - 10);
							}
							body.setTransform(z() / 32f, A() / 32f, 0);
							
							// Once above the player, fly off after a short delay
							if(A() < level.player.A() && level.player.body.getLinearVelocity().y >= 0 && !stopped) {
								// This runs only when A() is below the player's A() and the
								// player's y velocity is zero or positive; a body already stopped
								// never gets here.
								if(!killed) {
						            DroppingBody.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {

										@Override
										public void a(org.andengine.b.b.b.b pTimerHandler) {
											if(!killed) {
										        // The modifier runs for 4 seconds from z() to z() -
										        // 2000. Its step callback keeps the body synced
										        // while it moves, and its finish callback plays the
										        // sound only when it is not null.
										        DroppingBody.this.a(new org.andengine.c.a.k(4f, z(), 
								        				z() - 2000, new org.andengine.c.a.h.a_2() {
											        	@Override
											        	public void a(Object pData) { 
											        		if(Game.getInstance().flyAwaySound != null) { 
											        			Game.getInstance().flyAwaySound.e();
											        		} 
											        	}
											        	
											        	@Override
											        	public void a(org.andengine.g.g.g pModifier, Object pItem) { 
											        		body.setTransform(z() / 32f, A() / 32f, 0);
											        	}
											    }));
											}
										}
						            }));
								}
								// Set whether or not the body is killed, so a killed body also
								// stops stepping.
								stopped = true;
							}
						}});
	            }
			}));
		}
		
	}

	@Override
	public final void hit() {
		super.hit();
		
        h();

		// Turn the fixtures into sensors
        for (int i = 0; i < body.getFixtureList().size(); i++) {
        	Fixture fix = body.getFixtureList().get(i);
        	fix.setSensor(true);
        }

        // Becoming dynamic after every fixture is a sensor lets the physics world move the body
        // without it colliding with anything.
        body.setType(BodyType.DynamicBody);
        
        // A points value of zero skips kill and goes straight to finish().
        if(points != 0) {
        	kill(points);
        }
        else {
        	finish();
        }
	}
}
