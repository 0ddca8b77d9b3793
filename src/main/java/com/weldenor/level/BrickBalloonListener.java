/*
 * On the two-argument callback, which gets a modifier and an item, a new BrickBalloonUpdater built
 * from this listener is passed to balloon.a. The one-argument callback does nothing.
 */
package com.weldenor.level;

/**
 * Once the balloon has come down by its block, the player may grab it.
 */
final class BrickBalloonListener implements org.andengine.c.a.h.a_2 {
	final BrickItemBlock brickBlock;
	final org.andengine.c.e.e balloon;

	BrickBalloonListener(BrickItemBlock brickBlock, org.andengine.c.e.e balloon) {
		this.brickBlock = brickBlock;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {
		balloon.a(new BrickBalloonUpdater(this));
	}
}
