// Stand-in for the 2D engine's font: an empty placeholder.
package org.andengine.opengl.font;

public class Font {
	public Font() {}
}
