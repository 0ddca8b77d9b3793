/*
 * Builds an enemy's body from its B() and D(). On each update, until killed is set, it runs the
 * subclass's checkStomp() and then tests whether the player's touch counts against the player. The
 * level is read through Game.getInstance(), so it and its player must exist by the first update.
 */
package com.weldenor.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;
import com.weldenor.level.Level;

/**
 * An enemy on a body. checkStomp() is its stomp check, run every update until it is killed; a
 * touch that is no stomp hurts the player.
 */
public abstract class Enemy extends org.andengine.c.e.a_2 {
	public final Body body;
	public boolean killed;

	/**
	 * Walks at speed, to the left for direction 0, when its behavior is WALK; variant is its tile.
	 */
	public Enemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int speed, EnemyBehavior behavior, int direction, int variant) {
		super(pX, pY, pTextureRegion, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), type, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		d(variant);
		if (behavior == EnemyBehavior.WALK) {
			// Direction 0 gives -speed; any other value gives +speed.
			body.setLinearVelocity(direction == 0 ? -speed : speed, 0);
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!killed) {
			checkStomp();
			Level level = Game.getInstance().level;
			// A stomp needs two things: the player's A() less half its D(), plus half this enemy's
			// D() and a margin of 5, must exceed this enemy's A(), and the player's vertical
			// velocity must be zero or below. Failing either, a touch calls
			// Level.killPlayer(level, false, true).
			boolean stomp = level.player.A() - level.player.D() / 2.0f + D() / 2.0f + 5 > A() && level.player.body.getLinearVelocity().y <= 0;
			if (!stomp && level.touches(this)) {
				Level.killPlayer(level, false, true);
			}
		}
	}

	public abstract void checkStomp();
}
