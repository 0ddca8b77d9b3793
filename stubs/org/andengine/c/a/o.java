// Stand-in for the obfuscated 2D engine's scale modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class o extends h {
	public o(float d, float from, float to) { super(d, from, to, null, null); }

	@Override
	void set(b_2 item, float v) { item.g(v); }
}
