/*
 * Calls killPlayer with instant and stopTimer both true, so neither safeTime nor powerLevel can
 * save the player, and the timer branch runs.
 */
package com.weldenor.level;

/**
 * The player has fallen into the pit: it is lost, whatever its power.
 */
final class PitFallTimerCallback implements org.andengine.b.b.b.a_2 {
	final PitFallTrigger trigger;

	PitFallTimerCallback(PitFallTrigger trigger, PitFallTrigger pit) {
		this.trigger = trigger;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		Level.killPlayer(trigger.level, true, true);
	}
}
