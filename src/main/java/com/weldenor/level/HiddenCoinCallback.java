/*
 * When its timer fires, this sets canHitBlock on the hidden block's level back to true, so the
 * next hit from below is accepted.
 */
package com.weldenor.level;

/**
 * The coin is out: blocks can be hit again.
 */
final class HiddenCoinCallback implements org.andengine.b.b.b.a_2 {
	final HiddenItemBlock block;

	HiddenCoinCallback(HiddenItemBlock block) {
		this.block = block;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		block.level.canHitBlock = true;
	}
}
