// Stand-in for the obfuscated 2D engine's timer handler: fires once, or every interval when auto-reset.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
	public float a;
	private final boolean autoReset;
	private final a_2 callback;
	private float t;
	private boolean stopped;

	public b(float seconds, a_2 callback) { this(seconds, false, callback); }
	public b(float seconds, boolean autoReset, a_2 callback) {
		a = seconds; this.autoReset = autoReset; this.callback = callback;
	}

	public void a_(float s) {
		if (stopped) return;
		t += s;
		if (t < a) return;
		// the interval is read again next update, so the callback may change it
		if (autoReset) t -= a; else stopped = true;
		callback.a(this);
	}

	/**
	 * Leaves the stopped flag set, so a one-shot timer that already fired stays silent;
	 * AndEngine's reset re-arms it.
	 */
	public void b_() { t = 0; }
	public void f() { stopped = true; }
}
