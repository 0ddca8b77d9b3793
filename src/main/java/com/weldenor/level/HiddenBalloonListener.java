/*
 * On the two-argument callback, which gets a modifier and an item, a new HiddenBalloonUpdater
 * built from this listener is passed to balloon.a. The one-argument callback does nothing.
 */
package com.weldenor.level;

/**
 * Once the balloon has come down by its block, the player may grab it.
 */
final class HiddenBalloonListener implements org.andengine.c.a.h.a_2 {
	final HiddenItemBlock hiddenBlock;
	final org.andengine.c.e.e balloon;

	HiddenBalloonListener(HiddenItemBlock hiddenBlock, org.andengine.c.e.e balloon) {
		this.hiddenBlock = hiddenBlock;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {
		balloon.a(new HiddenBalloonUpdater(this));
	}
}
