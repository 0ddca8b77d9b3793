/*
 * Base for coloured blocks. checkHit() runs after the superclass update on every frame, and a
 * static body is made at construction from the sprite's position, B(), D() and the given fixture.
 * onHit has two outcomes: a broken block loses its body's activity, and an unbroken one only
 * moves.
 */
package com.weldenor.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * A block on a static body, in one of three colours. checkHit() is its hit check, run every
 * update.
 */
public abstract class AnimatedBlock extends org.andengine.c.e.a_2 {
	public final Body body;
	/**
	 * The colour: tiles colour * 3 to colour * 3 + 2, the used look at colour * 3 + 1.
	 */
	public int colour;

	public AnimatedBlock(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pTextureRegion, vbom);
		// The body is made after super, so that B() and D() are read from the constructed sprite.
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), BodyType.StaticBody, fixtureDef);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		checkHit();
	}

	public abstract void checkHit();

	/**
	 * A broken block is gone; else it is bumped up by 10 and back.
	 */
	public void onHit(boolean broken) {
		if (broken) {
			b(false);
			c(true);
			// Box2D leaves inactive bodies out of collisions, so nothing stands on a broken block
			// any more.
			body.setActive(false);
		} else {
			a(new p(new l(.1f, A(), A() + 10), new l(.1f, A() + 10, A())));
		}
	}
}
