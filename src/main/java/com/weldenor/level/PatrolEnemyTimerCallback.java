/*
 * When the timer fires, the stomp work runs only once, guarded by killed. It deactivates the
 * enemy's body, counts the kill and adds 100 to the score. It then sets the player's vertical
 * velocity to 8 and keeps the horizontal velocity.
 */
package com.weldenor.level;

/**
 * The stomp lands: the enemy is killed once, fades, and the player bounces off it.
 */
final class PatrolEnemyTimerCallback implements org.andengine.b.b.b.a_2 {
	final PatrolEnemy enemy;

	PatrolEnemyTimerCallback(PatrolEnemy enemy) {
		this.enemy = enemy;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		if (!enemy.killed) {
			enemy.killed = true;
			enemy.h();
			enemy.body.setActive(false);
			enemy.a(new org.andengine.c.a.a_2(0.5f, 1, 0));
			enemy.level.enemiesKilled++;
			enemy.level.addScore(100);
			enemy.level.player.body.setLinearVelocity(enemy.level.player.body.getLinearVelocity().x, 8);
		}
	}
}
