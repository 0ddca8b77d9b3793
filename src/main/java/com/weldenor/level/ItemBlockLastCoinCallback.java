/*
 * When its timer fires, this sets canHitBlock on the item block's level back to true, the same
 * effect as ItemBlockCoinCallback.
 */
package com.weldenor.level;

/**
 * The coin is out: blocks can be hit again.
 */
final class ItemBlockLastCoinCallback implements org.andengine.b.b.b.a_2 {
	final ItemBlock block;

	ItemBlockLastCoinCallback(ItemBlock block) {
		this.block = block;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		block.level.canHitBlock = true;
	}
}
