/*
 * A block like AnimatedBlock but without colour: a static body built from the sprite's position
 * and size, with checkHit() run after the superclass update on every frame. markUsed plays the
 * same 10-pixel bump as AnimatedBlock.onHit but leaves the body untouched, so a used block stays
 * solid.
 */
package com.weldenor.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * A block on a static body. checkHit() is its hit check, run every update.
 */
public abstract class BlockSprite extends org.andengine.c.e.a_2 {
	public final Body body;

	public BlockSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pTextureRegion, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), BodyType.StaticBody, fixtureDef);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		checkHit();
	}

	public abstract void checkHit();

	/**
	 * Used: the last tile, and a bump up by 10 and back.
	 */
	public void markUsed() {
		U = false;
		aL = ac() - 1;
		a(new p(new l(.1f, A(), A() + 10), new l(.1f, A() + 10, A())));
	}
}
