// Stand-in for the obfuscated 2D engine's timed modifier: interpolates one value over a duration.
package org.andengine.c.a;

import org.andengine.c.b_2;

public abstract class h implements org.andengine.g.g.g {
	final float d;
	float from, to;
	private final a_2 lis;
	private final org.andengine.g.g.a.c ease;
	private float t;
	private boolean started, finished;

	h(float d, float from, float to, a_2 lis, org.andengine.g.g.a.c ease) {
		this.d = d; this.from = from; this.to = to; this.lis = lis; this.ease = ease;
	}

	// hooks: capture start values, apply a value
	void begin(b_2 item) {}
	void set(b_2 item, float v) {}

	// returns the seconds consumed (less than given only when it finished)
	public float update(float s, b_2 item) {
		if (finished) return 0;
		if (!started) { started = true; if (lis != null) lis.a(item); begin(item); }
		float used = Math.min(s, d - t);
		t += used;
		if (t >= d) {
			finished = true;
			set(item, to);
			if (lis != null) lis.a(this, item);
		} else {
			float f = ease == null ? t / d : ease.a(t / d);
			set(item, from + (to - from) * f);
		}
		return used;
	}

	public boolean isFinished() { return finished; }
	public void reset() { t = 0; started = finished = false; }

	public interface a_2 {
		void a(Object pItem);
		void a(org.andengine.g.g.g pModifier, Object pItem);
	}
}
