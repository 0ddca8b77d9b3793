/*
 * Base for hazards and projectiles. The constructor lets the subclass build body through
 * createBody() and only then applies the body type. Each update activates the object once, when
 * the player comes near. onShot() simply calls hit(), so a subclass that overrides hit() also
 * changes what a bullet does; kill() adds the given points to the level's score.
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;

/**
 * A hazard or projectile sprite on a body of the given type, activated once the player comes
 * within range of it.
 */
public abstract class PhysicsBody extends org.andengine.c.e.a_2 {
	public Body body;
	public boolean killed;
	public boolean resettable = true;
	/**
	 * Set once it is hit, so it is hit only once.
	 */
	public boolean wasHit;
	public int points;
	public int range = 600;
	/**
	 * Where the shot that hit it came from, as its shooter tells.
	 */
	public int shotFrom;
	private boolean activated;

	public PhysicsBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, int pPoints, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbo);
		points = pPoints;
		// createBody() runs inside this constructor, before any subclass field initializers have
		// run. It must assign body, or setType fails with a NullPointerException.
		createBody(physicsWorld, fixtureDef);
		body.setType(type);
	}

	public abstract void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef);

	public abstract void activate();

	/**
	 * The per-step check of the kinds that have one.
	 */
	public void onStep() {
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The comparison is strict: with the default range of 600, a z() difference of exactly 600
		// does not activate. activated limits activate() to one call, and a killed body is never
		// activated.
		if (!activated && !killed && Math.abs(Game.getInstance().level.player.z() - z()) < range) {
			activated = true;
			activate();
		}
	}

	/**
	 * Shot by a player bullet.
	 */
	public void onShot() {
		hit();
	}

	public void hit() {
		wasHit = true;
	}

	public void kill(int pPoints) {
		killed = true;
		Game.getInstance().level.addScore(pPoints);
	}

	/**
	 * Out of play, and gone once its last move of 1.5 s is over.
	 */
	public void finish() {
		killed = true;
		a(new org.andengine.b.b.b.b(1.5f, pTimerHandler -> {
			b(false);
			c(true);
			body.setActive(false);
		}));
	}
}
