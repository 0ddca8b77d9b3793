/*
 * Sprite that, from construction, loops two 0.8 second modifiers from A() to A() - 80 and back;
 * the bounds come from A() at that time.
 */
package com.weldenor.sprite;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * Generic up-and-down bobbing sprite
 */
public final class BobbingSprite extends org.andengine.c.e.e {

	public BobbingSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		
		a(new i(new p(
				new l(0.8f, A(), A() - 80f), 
				new l(0.8f, A() - 80f, A()))));
	}

}
