/*
 * Animated sprite that passes an eight-entry duration array, calls v() and runs two 0.3 second
 * modifiers in sequence: A() to A() + 80 with ease b.a, then back with ease a_2.a. When the second
 * finishes, its callback calls c(true) and b(false) on the item. The two static ease fields are
 * created on first use and then shared by all instances.
 */
package com.weldenor.sprite;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.p;
import org.andengine.c.b_2;

/**
 * Animated sprite that moves along Y and back, then hides itself
 */
public final class PulsingSprite extends org.andengine.c.e.a_2 {
	
	public PulsingSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		
		a(new long[] { 40, 40, 40, 40, 0, 0, 0, 0 }, null);
		v();

		// Shared ease function instances
		if (org.andengine.g.g.a.b.a == null) {
			org.andengine.g.g.a.b.a = new org.andengine.g.g.a.b();
		}
		if (org.andengine.g.g.a.a_2.a == null) {
			org.andengine.g.g.a.a_2.a = new org.andengine.g.g.a.a_2();
		}
	    
		a(new p( // Move by 80 along Y, back, then hide
        		new l(.3f, A(), A() + 80, org.andengine.g.g.a.b.a), 
        		new l(.3f, A() + 80, A(), new h.a_2(){
        			@Override public void a(Object pData) {
        			}
        			@Override
        			public void a(org.andengine.g.g.g pModifier, Object pItem) {
        				// The item is cast to b_2 so that c and b can be called on it.
        				b_2 sprite = (b_2) pItem;
    					sprite.c(true);
    					sprite.b(false);
        			}
        		}, org.andengine.g.g.a.a_2.a)));
		
	}

}
