/*
 * Per-frame handler that lets the player grab a balloon spawned from a brick block, reaching the
 * balloon, level and player through its BrickBalloonListener.
 */
package com.weldenor.level;

import org.andengine.c.a.l;

final class BrickBalloonUpdater implements org.andengine.b.b.c {
	boolean triggered;
	final BrickBalloonListener owner;
	BrickBalloonUpdater(BrickBalloonListener owner) {
		this.owner = owner;
		triggered = false;
	}
	@Override
	public final void a_(float pSecondsElapsed) {
		if (!triggered && owner.balloon.a(owner.brickBlock.level.player) && owner.brickBlock.level.player.A() > owner.balloon.A() - owner.balloon.D() / 2 && !owner.brickBlock.level.player.dead) {
			// This is set before the grab and never reset here, so the grab runs once even while
			// the overlap lasts on later frames.
			triggered = true;
			
			// The player must overlap the balloon, be alive, and have an A() above the balloon's
			// A() minus half its D().
			owner.balloon.a(new l(2, owner.balloon.A(), 900));
			owner.brickBlock.level.player.grabBalloon(owner.balloon, owner.brickBlock.level.leftButton, owner.brickBlock.level.rightButton, owner.brickBlock.level.jumpButton);
		}
	}
	@Override
	public final void b_() {
		
	}
}
