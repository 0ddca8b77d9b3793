// Stand-in for the obfuscated 2D engine's move-X modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class k extends h {
	public k(float d, float fromX, float toX, h.a_2 listener) { super(d, fromX, toX, listener, null); }

	@Override
	void set(b_2 item, float v) { item.b(v); }
}
