/*
 * Chasing power-up of an item block. A trigger where the live player touches it sets powerLevel to
 * 2, whatever it was before, and restarts the sprite.
 */
package com.weldenor.level;

import com.weldenor.sprite.ChasingSprite;

/**
 * The power-up from a block: the player who takes it goes up to power level 2.
 */
final class ItemBlockPowerUp extends ChasingSprite {
	final ItemBlock owner;

	ItemBlockPowerUp(ItemBlock owner, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		this.owner = owner;
		super(x, y, region, vbom);
	}

	@Override
	public final void onTriggered() {
		if (owner.level.touches(this)) {
			owner.level.player.powerLevel = 2;
			restart();
		}
	}
}
