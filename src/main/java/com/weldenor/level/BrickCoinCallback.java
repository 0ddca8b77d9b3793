/*
 * When its timer fires, this sets the level's shared canHitBlock flag back to true, reaching the
 * level through the block.
 */
package com.weldenor.level;

/**
 * The coin is out: blocks can be hit again.
 */
final class BrickCoinCallback implements org.andengine.b.b.b.a_2 {
	final BrickItemBlock block;

	BrickCoinCallback(BrickItemBlock block) {
		this.block = block;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		block.level.canHitBlock = true;
	}
}
