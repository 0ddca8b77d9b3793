// Stand-in for the obfuscated 2D engine's rotate-by modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class n extends h {
	private final float deg;

	public n(float d, float degrees) { super(d, 0, 0, null, null); deg = degrees; }

	@Override
	void begin(b_2 item) { from = item.getRotation(); to = from + deg; }
	@Override
	void set(b_2 item, float v) { item.setRotation(v); }
}
