/*
 * Star item of a hidden block. A touch by the live player sets safeTime to 10, overwriting any
 * time left. killPlayer returns early on hurts that are not instant while safeTime is above 0.
 */
package com.weldenor.level;

import com.weldenor.sprite.TriggeredSprite;

/**
 * The star from a block: the player who takes it is safe from hurts for 10 s.
 */
final class HiddenStar extends TriggeredSprite {
	final HiddenItemBlock owner;

	HiddenStar(HiddenItemBlock owner, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		this.owner = owner;
		super(x, y, region, vbom);
	}

	@Override
	public final void onTriggered() {
		if (owner.level.touches(this)) {
			owner.level.player.safeTime = 10;
			restart();
		}
	}
}
