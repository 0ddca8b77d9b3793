// Stand-in for the obfuscated 2D engine's tiled texture region: one tile's size and a tile count.
package org.andengine.opengl.c.c;

public class c extends b {
	private final int count;

	public c(float tileWidth, float tileHeight, int tileCount) {
		super(tileWidth, tileHeight);
		count = tileCount;
	}
	public int getTileCount() { return count; }
}
