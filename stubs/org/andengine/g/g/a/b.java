// Stand-in for the obfuscated 2D engine's quadratic ease out.
package org.andengine.g.g.a;

public class b implements c {
	public static b a;

	public b() {}
	public float a(float t) { return 1 - (1 - t) * (1 - t); }
}
