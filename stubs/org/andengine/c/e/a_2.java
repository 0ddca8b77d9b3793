// Stand-in for the obfuscated 2D engine's animated (tiled) sprite: frame timing only.
package org.andengine.c.e;

import java.util.Arrays;

public class a_2 extends e {
	public boolean U;
	public int aL;
	private final org.andengine.opengl.c.c.c region;
	private long[] dur;
	private boolean loop, started;
	private a_3 lis;
	private int pos, gen;
	private float elapsed;

	public a_2(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		region = pTiledTextureRegion;
	}

	public int ac() { return region.getTileCount(); }

	public void a(long frameMs) {
		long[] d = new long[ac()];
		Arrays.fill(d, frameMs);
		start(d, true, null);
	}
	public void a(long[] frameDurations, a_3 listener) { start(frameDurations, true, listener); }
	public void b(long[] frameDurations, a_3 listener) { start(frameDurations, false, listener); }
	public void h() { U = false; gen++; }
	public void d(int tile) { h(); aL = tile; }

	private void start(long[] d, boolean l, a_3 listener) {
		dur = d; loop = l; lis = listener;
		U = true; started = false; elapsed = 0; gen++;
	}

	@Override
	protected void a(float s) {
		super.a(s);
		if (!U) return;
		int g = gen;
		if (!started) {
			started = true; pos = -1; elapsed = 0;
			if (lis != null) { lis.a(); if (g != gen) return; }
			if (!step(g)) return;
		}
		elapsed += s * 1000;
		while (elapsed >= dur[pos]) {
			elapsed -= dur[pos];
			if (!step(g)) return;
		}
	}

	// moves to the next non-zero frame; false when the animation ended or a listener replaced it
	private boolean step(int g) {
		int n = dur.length, i = pos + 1;
		while (i < n && dur[i] == 0) i++;
		if (i == n) {
			if (!loop) { U = false; if (lis != null) lis.c(); return false; }
			if (lis != null) { lis.b(); if (g != gen) return false; }
			for (i = 0; i < n && dur[i] == 0; i++);
			if (i == n) { U = false; return false; }
		}
		// Only the index changes in this stub; the engine's tiled sprite also updates the texture
		// coordinates it draws with.
		pos = i; aL = i;
		if (lis != null) { lis.a(i); if (g != gen) return false; }
		return true;
	}

	public interface a_3 {
		void a();
		void a(int pIndex);
		void b();
		void c();
	}
}
