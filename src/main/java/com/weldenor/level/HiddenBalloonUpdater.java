/*
 * Per-frame handler that lets the player grab a balloon released by a hidden block, reaching it
 * through its HiddenBalloonListener's balloon and hiddenBlock.level.
 */
package com.weldenor.level;

import org.andengine.c.a.l;

final class HiddenBalloonUpdater implements org.andengine.b.b.c {
	boolean triggered;
	final HiddenBalloonListener owner;
	HiddenBalloonUpdater(HiddenBalloonListener owner) {
		this.owner = owner;
		triggered = false;
	}
	@Override
	public final void a_(float pSecondsElapsed) {
		if (!triggered && owner.balloon.a(owner.hiddenBlock.level.player) && owner.hiddenBlock.level.player.A() > owner.balloon.A() - owner.balloon.D() / 2 && !owner.hiddenBlock.level.player.dead) {
			// This is set before the grab and never reset here, so a lasting overlap triggers
			// grabBalloon only once.
			triggered = true;
			
			// The player must overlap the balloon, be alive, and have an A() above the balloon's
			// A() minus half its D().
			owner.balloon.a(new l(2, owner.balloon.A(), 900));
			owner.hiddenBlock.level.player.grabBalloon(owner.balloon, owner.hiddenBlock.level.leftButton, owner.hiddenBlock.level.rightButton, owner.hiddenBlock.level.jumpButton);
		}
	}
	@Override
	public final void b_() {
		
	}
}
