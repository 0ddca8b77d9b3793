// Stand-in for the obfuscated 2D engine's delay modifier: waits, then tells its listener.
package org.andengine.c.a;

public class c extends h {
	public c(float d) { super(d, 0, 0, null, null); }
	public c(float d, h.a_2 listener) { super(d, 0, 0, listener, null); }
}
