package com.weldenor.level;

import com.weldenor.objects.TriggerSprite;

import org.andengine.b.b.b.b;

final class PitFallTrigger extends TriggerSprite {
	final Level level;
	PitFallTrigger(Level level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		this.level = level;
		super(x
		, y
		, region
		, vbom);
	}
	/**
	 * Fires at most once: triggered is set before the 0.02 s callback is registered, so later calls
	 * skip the test. The velocity check is strictly below 0.
	 */
	@Override
	public final void onTouched() {
		if (!triggered && level.player.A() - level.player.D() / 2.0f + D() / 2.0f + 5 > A() && level.player.body.getLinearVelocity().y < 0 && !level.player.dead) {
			triggered = true;
			a(new b(0.02f, new PitFallTimerCallback(this, this)));
		}
	}
}
