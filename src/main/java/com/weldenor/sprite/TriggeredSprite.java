/*
 * Abstract animated sprite whose constructor calls g(0.2f), starts a 1 second o modifier with .2f
 * and .2f, and a 0.6 second move from A() to A() + 48 whose finish callback sets triggered.
 * Updates call onTriggered() only once triggered is true. restart() calls b(false), R(), Q() and
 * c(true) but does not reset triggered.
 */
package com.weldenor.sprite;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.o;

/**
 * Animated sprite that appears, moves along Y and then calls onTriggered() on every update.
 */
abstract public class TriggeredSprite extends org.andengine.c.e.a_2 {

	private boolean triggered = false;

	public TriggeredSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		
		// Appear
		a(new long[] { 150, 150, 150, 600 }, null);

		g(0.2f);
		
		final float sx = .2f, sy = .2f;
		a(new o(sx, sy, 1f));
		
		// Move, then start triggering
        a(new l(.6f, A(), A() + 48, new h.a_2(){
        	@Override
        	public void a(Object pData) {
        	}
        	@Override
        	public void a(org.andengine.g.g.g pModifier, Object pItem) {
        		triggered = true;
        	}
        }));

	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Until the move finishes, updates run only the base logic.
		if(triggered) {
			onTriggered();
		}
	}
	
	public abstract void onTriggered();
	
	public final void restart() {

		b(false);
		R();
		Q();
		c(true);
	}

}
