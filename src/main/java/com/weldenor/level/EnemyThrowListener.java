/*
 * Listener for a ThrowingEnemy in which only c() does anything. It plays the throw sound when
 * owner.a(camera) is false and sound is enabled. It spawns an EnemyThrownBody beside the owner,
 * attaches it to the level, and then calls owner.d(0).
 */
package com.weldenor.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.weldenor.physics.ThrownBody;

final class EnemyThrowListener implements org.andengine.c.e.a_2.a_3 {
	final ThrowingEnemy owner;
	EnemyThrowListener(ThrowingEnemy owner) {
		this.owner = owner;
	}
	@Override
	public final void a() {
		
	}
	@Override
	public final void a(int pIndex) {
		
	}
	@Override
	public final void b() {
		
	}
	@Override
	public final void c() {
		if (!owner.a(owner.level.camera) && owner.level.soundEnabled && owner.level.resources.enemyThrowSound != null) {
			owner.level.resources.enemyThrowSound.e();
		}
		
		// The x position is the owner's z() minus half its B() minus a quarter of the projectile
		// region's b(). For example, 400 − 64/2 − 32/4 = 360.
		ThrownBody body = new EnemyThrownBody(this
				, owner.z() - owner.B() / 2.0f - owner.level.resources.enemyProjectileRegion.b() / 4.0f
				, owner.A()
				, owner.level.resources.enemyProjectileRegion
				, owner.level.vertexBufferObjectManager
				, owner.level.physicsWorld
				, BodyDef.BodyType.KinematicBody
				, Level.projectileFixtureDef
				, owner.level.camera);
		
		body.g(0.7f);
		owner.level.c(body);
		
		owner.d(0);
	}
}
