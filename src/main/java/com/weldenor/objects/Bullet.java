/*
 * A bullet sprite with a kinematic body, which is given velocity (10, 0) at construction and
 * registered with physicsWorld together with the sprite. Level.update tests each bullet's
 * body.isActive() and calls destroy() on a hit, so the same bullet never counts twice.
 */
package com.weldenor.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

/**
 * A player bullet on a kinematic body, flying right.
 */
public final class Bullet extends org.andengine.c.e.e {
	public final Body body;

	public Bullet(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld) {
		super(pX, pY, pTextureRegion, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B() / 2, BodyType.KinematicBody, org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true, (short) 2, (short) -1));
		// The body is kinematic, so gravity leaves this (10, 0) velocity unchanged.
		body.setLinearVelocity(10, 0);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
	}

	/**
	 * Spent. It stays in playerBullets, inactive, so that lists being walked keep their size.
	 */
	public void destroy() {
		body.setActive(false);
		b(false);
		c(true);
	}
}
