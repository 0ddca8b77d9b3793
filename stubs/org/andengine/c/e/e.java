// Stand-in for the obfuscated 2D engine's sprite: an entity sized by its texture region.
package org.andengine.c.e;

public class e extends org.andengine.c.b_2 {
	public e(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbom) {
		super(pX, pY);
		setSize(pTextureRegion.b(), pTextureRegion.c());
	}
}
