// Stand-in for the obfuscated 2D engine's texture region: a size only.
package org.andengine.opengl.c.c;

public class b {
	private final float w, h;

	public b(float width, float height) { w = width; h = height; }
	public float b() { return w; }
	public float c() { return h; }
}
