// Stand-in for the obfuscated 2D engine's sequence modifier: runs its modifiers in turn.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class p extends h {
	private final h[] ms;
	private int cur;

	public p(h... modifiers) { super(0, 0, 0, null, null); ms = modifiers; }

	@Override
	public float update(float s, b_2 item) {
		float left = s;
		while (cur < ms.length) {
			left -= ms[cur].update(left, item);
			if (!ms[cur].isFinished()) break;
			cur++;
		}
		return s - left;
	}

	@Override
	public boolean isFinished() { return cur == ms.length; }
	@Override
	public void reset() { cur = 0; for (h m : ms) m.reset(); }
}
