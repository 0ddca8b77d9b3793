/*
 * Walking mushroom item of a hidden block. On a trigger where the live player touches it, it sets
 * powerLevel to 1 and restarts. Because the value is set rather than added, a player at power
 * level 2 drops to 1.
 */
package com.weldenor.level;

import com.weldenor.sprite.PlatformWalkerSprite;

/**
 * The mushroom from a block: it walks, and the player who takes it grows to power level 1.
 */
final class HiddenMushroom extends PlatformWalkerSprite {
	final HiddenItemBlock owner;

	HiddenMushroom(HiddenItemBlock owner, float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef) {
		this.owner = owner;
		super(x, y, region, vbom, physicsWorld, fixtureDef);
	}

	@Override
	public final void onTriggered() {
		if (owner.level.touches(this)) {
			owner.level.player.powerLevel = 1;
			restart();
		}
	}
}
