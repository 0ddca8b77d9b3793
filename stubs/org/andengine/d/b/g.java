// Stand-in for the obfuscated 2D engine's map tile property: a name.
package org.andengine.d.b;

public class g {
	public final String a;

	public g(String name) { a = name; }
}
