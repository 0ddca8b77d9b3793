/*
 * Holds the player's body and the state that level code reads and writes: dead, powerLevel, lives
 * and safeTime. Each update counts safeTime down by the elapsed seconds. grabBalloon() adds a
 * handler that pins the body under a balloon. fire() turns one of the level's bullets into a
 * Bullet, handed to level.c() and kept in level.playerBullets.
 */
package com.weldenor.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.weldenor.core.Game;
import com.weldenor.level.Level;

/**
 * The player: a sprite on a dynamic body. The host's controls and contacts move the body; the
 * level's objects read its state.
 */
public final class Player extends org.andengine.c.e.a_2 {
	public final Body body;
	public boolean dead;
	public boolean controlsHidden;
	public int powerLevel;
	public int lives = 3;
	/**
	 * Seconds left in which a touch does not hurt: after a hurt, or with a star.
	 */
	public float safeTime;

	public Player(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld) {
		super(pX, pY, pTextureRegion, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), BodyType.DynamicBody, org.andengine.d.a.a.d.a(1.0f, 0.0f, 0.5f, false, (short) 1, (short) -1));
		// Contacts can push the body but never turn it.
		body.setFixedRotation(true);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// There is no floor here, so once the time runs out safeTime keeps falling below zero by
		// each frame's seconds.
		safeTime -= pSecondsElapsed;
	}

	/**
	 * The player hangs under the balloon and goes where it goes, with the controls hidden.
	 */
	public void grabBalloon(final org.andengine.c.e.e balloon, org.andengine.c.b_2 left, org.andengine.c.b_2 right, org.andengine.c.b_2 jump) {
		controlsHidden = true;
		left.b(false);
		right.b(false);
		jump.b(false);
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				// Velocity is zeroed on each call so no speed builds up between resets. The
				// position then comes from the balloon's z() and from its A() less half its D()
				// and half the player's D(), scaled by 1/32 as in Play.place. In the balloon test
				// a balloon at 900 leaves the player near 820.
				body.setLinearVelocity(0, 0);
				body.setTransform(balloon.z() / 32f, (balloon.A() - balloon.D() / 2 - D() / 2) / 32f, 0);
			}
			@Override
			public void b_() {
			}
		});
	}

	/**
	 * Stops the player where it is.
	 */
	public void stop() {
		body.setLinearVelocity(0, 0);
		h();
	}

	/**
	 * The fire control's call: one of the level's bullets flies off to the right.
	 */
	public void fire() {
		Level level = Game.getInstance().level;
		// With no bullets left or a dead player, nothing happens and nothing is reported.
		if (level.bullets > 0 && !dead) {
			level.bullets--;
			Bullet bullet = new Bullet(z() + B() / 2, A(), level.resources.bulletRegion, level.vertexBufferObjectManager, level.physicsWorld);
			level.c(bullet);
			level.playerBullets.add(bullet);
		}
	}
}
