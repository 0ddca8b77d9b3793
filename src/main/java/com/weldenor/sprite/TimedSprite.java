/*
 * Abstract animated sprite that, when constructed, calls v(), passes an eight-entry duration array
 * and stores the Game's current level. Each update then calls onTick(), and each draw calls
 * pGLState.c() after the base draw.
 */
package com.weldenor.sprite;

import com.weldenor.core.Game;
import com.weldenor.level.Level;

/**
 * Animated sprite that calls onTick() on every update
 */
abstract public class TimedSprite extends org.andengine.c.e.a_2 {

	public Level level;
	
	public TimedSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);

		v();
		
		a(new long[] { 100, 100, 100, 100, 0, 0, 0, 0 }, null);
		
		// The level is read once here, so a sprite keeps the level that was current when it was
		// built.
		this.level = Game.getInstance().level;
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		onTick();
	}
	
	public abstract void onTick();

	@Override
	protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}

}
