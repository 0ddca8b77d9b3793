// Stand-in for the obfuscated 2D engine's loop modifier: restarts its modifier forever.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class i extends h {
	private final h m;

	public i(h modifier) { super(0, 0, 0, null, null); m = modifier; }

	@Override
	public float update(float s, b_2 item) {
		for (float left = s;;) {
			float u = m.update(left, item);
			left -= u;
			if (!m.isFinished()) break;
			m.reset();
			if (u <= 0 || left <= 0) break;
		}
		return s;
	}

	@Override
	public boolean isFinished() { return false; }
	@Override
	public void reset() { m.reset(); }
}
