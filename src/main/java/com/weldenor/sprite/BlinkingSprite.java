/*
 * Abstract animated sprite whose constructor calls a(150) and v(), runs a 1 second modifier from
 * A() to A() + 80, and schedules a 10 second timer that calls b(false) and c(true). When the first
 * modifier finishes, its callback starts an endless 0.5 second bob of 7 and back. Every update
 * calls the subclass's onTriggered(), and every draw calls pGLState.c() after the base draw.
 */
package com.weldenor.sprite;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;

abstract public class BlinkingSprite extends org.andengine.c.e.a_2 {

	public BlinkingSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		
		a(150);
		v();
	    
		// Move by 80 along Y, then bob in a loop
        a(new l(1f, A(), A() + 80, new h.a_2(){
        	
        	@Override
        	public void a(Object pData) {
        	}
        	
        	@Override
        	public void a(org.andengine.g.g.g pModifier, Object pItem) {
        		
        		// The bob bounds are read from A() when the first modifier finishes, so the bob
        		// starts from the end point of the 80 move.
        		BlinkingSprite.this.a(new i(new p( // Bob up and down
        				new l(.5f, A(), A() + 7), 
        				new l(.5f, A() + 7, A() ))));
        	}
        }));
        
        // Hide after 10 seconds
        a(new org.andengine.b.b.b.b(10, new org.andengine.b.b.b.a_2() {
			
			@Override public void a(org.andengine.b.b.b.b pTimerHandler) {
				BlinkingSprite.this.b(false);
				BlinkingSprite.this.c(true);
			}
		}));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// onTriggered() runs on every update from construction on, with no flag guarding it.
		onTriggered();
	}
	
	public abstract void onTriggered();
	
	public final void restart() {
		
		R();
		b(false);
		R();
		Q();
		c(true);
	}

	@Override
	protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		// pGLState.c() runs after super.b, once the base draw has finished.
		pGLState.c();
	}

}
