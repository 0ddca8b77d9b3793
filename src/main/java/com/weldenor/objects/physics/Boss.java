/*
 * Builds the boss's body from B() and D() and keeps its health. The 3-s handler calls attack()
 * only while defeated is false and a(camera) returns false. onStep() runs from each update until
 * defeated. onShot() counts health down toward onDefeated(), and the defeated flag it sets stops
 * both attack() and onStep().
 */
package com.weldenor.objects.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.level.Level;
import com.weldenor.objects.EnemyBehavior;

/**
 * A boss on a body. While in view it attacks every 3 s; onStep() is its check, run every update;
 * each player bullet (onShot()) takes one of its health, and onDefeated() runs when none is left.
 */
public abstract class Boss extends org.andengine.c.e.a_2 {
	public final Body body;
	/**
	 * Set once the boss is defeated.
	 */
	public boolean defeated;
	private int health;

	public Boss(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, int health, EnemyBehavior behavior, Level scene) {
		super(pX, pY, pTextureRegion, vbom);
		this.health = health;
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), type, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		a(new org.andengine.b.b.b.b(3, true, pTimerHandler -> {
			if (!defeated && !a(camera)) {
				attack();
			}
		}));
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!defeated) {
			onStep();
		}
	}

	public abstract void onStep();

	public abstract void attack();

	public abstract void onDefeated();

	public void onShot() {
		// This is a pre-decrement: with health 3 the first two calls leave 2 and 1, and the third
		// leaves 0 and defeats; with health 1 a single call defeats.
		if (--health <= 0) {
			defeated = true;
			onDefeated();
		}
	}
}
