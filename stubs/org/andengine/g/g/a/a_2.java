// Stand-in for the obfuscated 2D engine's quadratic ease in.
package org.andengine.g.g.a;

public class a_2 implements c {
	public static a_2 a;

	public a_2() {}
	public float a(float t) { return t * t; }
}
