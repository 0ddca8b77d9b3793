package com.weldenor.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.objects.Enemy;
import com.weldenor.objects.EnemyBehavior;

import org.andengine.b.b.b.b;

final class PatrolEnemy extends Enemy {
	final Level level;
	
	PatrolEnemy(Level level, final float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, EnemyBehavior behavior, int variant) {
		this.level = level;
		super(x
		, y
		, region
		, vbom
		, physicsWorld
		, bodyType
		, fixtureDef
		, camera
		, 2
		, behavior
		, 0
		, variant);
	}
	/**
	 * No flag guards this test, so every call that passes registers another 0.05 s callback. A
	 * velocity .y of exactly 0 also passes, unlike the strict < 0 in PitFallTrigger.
	 */
	@Override
	public final void checkStomp() {
		if (level.player.a(this) && level.player.A() - level.player.D() / 2.0f + D() / 2.0f + 5 > A() && level.player.body.getLinearVelocity().y <= 0 && !level.player.dead) {
			a(new b(0.05f, new PatrolEnemyTimerCallback(this)));
		}
	}
}
