// Stand-in for the obfuscated 2D engine's move-Y modifier.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class l extends h {
	public l(float d, float fromY, float toY) { this(d, fromY, toY, null, null); }
	public l(float d, float fromY, float toY, h.a_2 listener) { this(d, fromY, toY, listener, null); }
	public l(float d, float fromY, float toY, org.andengine.g.g.a.c ease) { this(d, fromY, toY, null, ease); }
	public l(float d, float fromY, float toY, h.a_2 listener, org.andengine.g.g.a.c ease) { super(d, fromY, toY, listener, ease); }

	@Override
	void set(b_2 item, float v) { item.c(v); }
}
