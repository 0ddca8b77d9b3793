package com.weldenor.level;

import org.andengine.c.a.l;

/**
 * Per-frame handler that lets the player grab a balloon released by an ItemBlock, reaching it
 * through its ItemBlockBalloonListener's balloon and itemBlock.level.
 */
final class ItemBlockBalloonUpdater implements org.andengine.b.b.c {
	boolean triggered;
	final ItemBlockBalloonListener owner;
	ItemBlockBalloonUpdater(ItemBlockBalloonListener owner) {
		this.owner = owner;
		triggered = false;
	}
	@Override
	public final void a_(float pSecondsElapsed) {
		if (!triggered && owner.balloon.a(owner.itemBlock.level.player) && owner.itemBlock.level.player.A() > owner.balloon.A() - owner.balloon.D() / 2 && !owner.itemBlock.level.player.dead) {
			// This is set before the grab and never reset here, so a lasting overlap triggers
			// grabBalloon only once.
			triggered = true;
			
			// The player must overlap the balloon, be alive, and have an A() above the balloon's
			// A() minus half its D().
			owner.balloon.a(new l(2, owner.balloon.A(), 900));
			owner.itemBlock.level.player.grabBalloon(owner.balloon, owner.itemBlock.level.leftButton, owner.itemBlock.level.rightButton, owner.itemBlock.level.jumpButton);
		}
	}
	@Override
	public final void b_() {
		
	}
}
