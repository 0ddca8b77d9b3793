// Stand-in for the obfuscated 2D engine's alpha modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class a_2 extends h {
	public a_2(float d, float from, float to) { super(d, from, to, null, null); }

	@Override
	void set(b_2 item, float v) { item.setAlpha(v); }
}
