/*
 * The constructor registers a repeating handler built with period 3. Each firing tests
 * a(level.camera), and only when that is false calls b with four durations of 150 and an
 * EnemyThrowListener on this enemy.
 */
package com.weldenor.level;

/**
 * An enemy that winds up and throws every 3 s while in view. EnemyThrowListener throws when the
 * wind-up ends, and its projectiles' tile checks set flipped.
 */
final class ThrowingEnemy extends org.andengine.c.e.a_2 {
	final Level level;
	boolean flipped;

	ThrowingEnemy(Level level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		this.level = level;
		super(x, y, region, vbom);
		a(new org.andengine.b.b.b.b(3, true, pTimerHandler -> {
			if (!a(level.camera)) {
				b(new long[] {150, 150, 150, 150}, new EnemyThrowListener(this));
			}
		}));
	}
}
