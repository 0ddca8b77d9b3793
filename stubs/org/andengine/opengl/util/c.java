// Stand-in for the obfuscated 2D engine's GL state: does nothing.
package org.andengine.opengl.util;

public class c {
	public void c() {}
}
