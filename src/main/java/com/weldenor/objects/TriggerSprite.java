/*
 * Calls the subclass's onTouched() from every update in which the level reports a touch, reading
 * the level through Game.getInstance().
 */
package com.weldenor.objects;

import com.weldenor.core.Game;

/**
 * A sprite whose onTouched() runs while the player touches it.
 */
public abstract class TriggerSprite extends org.andengine.c.e.e {
	/**
	 * Set once the trigger has fired.
	 */
	public boolean triggered;

	public TriggerSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// This runs again on each frame the touch lasts. triggered is never set here, so firing
		// only once is up to the subclass.
		if (Game.getInstance().level.touches(this)) {
			onTouched();
		}
	}

	public abstract void onTouched();
}
