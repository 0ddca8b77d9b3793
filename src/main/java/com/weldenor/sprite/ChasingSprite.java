/*
 * Abstract animated sprite whose constructor calls v() and g(0.2f), starts a 0.8 second o modifier
 * with .2f and .2f, and a 1 second move from A() to A() + 90. When the move finishes, its callback
 * sets triggered and starts an endless 0.8 second bob of 10 and back. onTriggered() is called on
 * every update whatever triggered holds. restart() calls b(false), R(), Q() and c(true).
 */
package com.weldenor.sprite;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

/**
 * Animated sprite that appears, moves along Y, then bobs; calls onTriggered() on every update.
 */
abstract public class ChasingSprite extends org.andengine.c.e.a_2 {

	private boolean triggered = false;

	public ChasingSprite(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		
		// Appear
		a(new long[] { 150, 150, 150, 600 }, null);
		v();

		g(0.2f);
		
		final float sx = .2f, sy = .2f;
		a(new o(sx, sy, 0.8f));
		
		// Move, then start bobbing
        a(new l(1f, A(), A() + 90, new h.a_2(){
        	@Override
        	public void a(Object pData) {
        	}
        	@Override
        	public void a(org.andengine.g.g.g pModifier, Object pItem) {
        		triggered = true;
        		
        			// The bob bounds come from A() at the end of the move, so the bob sits on top
        			// of the 90 offset.
        			ChasingSprite.this.a(new i(new p(
        					new l(0.8f, A(), A() + 10), 
        					new l(0.8f, A() + 10, A()))));
        	}
        }));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		
		super.a(pSecondsElapsed);
		
		// This runs even before the move has finished.
		onTriggered();
	}
	
	public abstract void onTriggered();
	
	public final void restart() {

		b(false);
		R();
		Q();
		c(true);
	}

}
