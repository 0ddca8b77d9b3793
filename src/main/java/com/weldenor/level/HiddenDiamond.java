/*
 * Diamond item of a hidden block. On each trigger it checks through the owner's level that the
 * live player touches it, and only then adds the points and restarts.
 */
package com.weldenor.level;

import com.weldenor.sprite.BlinkingSprite;

/**
 * The diamond from a block: 1000 points to the player who takes it.
 */
final class HiddenDiamond extends BlinkingSprite {
	final HiddenItemBlock owner;

	HiddenDiamond(HiddenItemBlock owner, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		this.owner = owner;
		super(x, y, region, vbom);
	}

	@Override
	public final void onTriggered() {
		if (owner.level.touches(this)) {
			owner.level.addScore(1000);
			restart();
		}
	}
}
