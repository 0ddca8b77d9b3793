/*
 * On the two-argument callback, which gets a modifier and an item, a new ItemBlockBalloonUpdater
 * built from this listener is passed to balloon.a. The one-argument callback does nothing.
 */
package com.weldenor.level;

/**
 * Once the balloon has come down by its block, the player may grab it.
 */
final class ItemBlockBalloonListener implements org.andengine.c.a.h.a_2 {
	final ItemBlock itemBlock;
	final org.andengine.c.e.e balloon;

	ItemBlockBalloonListener(ItemBlock itemBlock, org.andengine.c.e.e balloon) {
		this.itemBlock = itemBlock;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {
		balloon.a(new ItemBlockBalloonUpdater(this));
	}
}
