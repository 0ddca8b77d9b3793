/*
 * Kinematic projectile for a ThrowingEnemy that, on each step, runs the tile collision check and
 * updates the owner's flipped flag. It then tests every active player bullet and, on an overlap
 * while wasHit is false, calls onShot() and destroys that bullet.
 */
package com.weldenor.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.physics.ThrownBody;

final class EnemyThrownBody extends ThrownBody {
	final EnemyThrowListener listener;
	EnemyThrownBody(EnemyThrowListener enemyThrowListener, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		this.listener = enemyThrowListener;
		super(x
				, y
				, region
				, vbom
				, physicsWorld
				, bodyType
				, fixtureDef
				, camera
				);
	}
	@Override
	public final void onStep() {
		// checkTileCollision returns a 1-based value, so collisionType - 1 indexes
		// LevelSwitchMaps.tileCollision. Case 1 clears the enemy's flipped, cases 2 and 3 set it,
		// and any other case leaves it. The flag written belongs to the owning enemy, not to this
		// body.
		int collisionType = Level.checkTileCollision(listener.owner.level, listener.owner.level.player, this, listener.owner.flipped, true);
		switch (LevelSwitchMaps.tileCollision[collisionType - 1]) {
		case 1:
			listener.owner.flipped = false;
			break;
		case 2:
			listener.owner.flipped = true;
            break;
		case 3:
			listener.owner.flipped = true;
            break;
		default:
			break;
		}
		
		final int bulletCount = listener.owner.level.playerBullets.size();
		for (int i = 0; i < bulletCount; i++) {
			if (!wasHit && listener.owner.level.playerBullets.get(i).body.isActive() && a(listener.owner.level.playerBullets.get(i))) {
				// This projectile always sets shotFrom to -1 before onShot(). The boss projectile
				// instead derives shotFrom from the player's offset.
				shotFrom = -1;
				onShot();
				listener.owner.level.playerBullets.get(i).destroy();
			}
		}
	}
}
