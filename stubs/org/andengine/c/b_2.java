// Stand-in for the obfuscated 2D engine's entity: bookkeeping only, nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class b_2 {
	private float x, y, w, h, scale = 1, alpha = 1, rotation;
	private boolean visible = true, ignoreUpdate, setupV, setupJ;
	private int zIndex;
	private final List<b_2> children = new ArrayList<>();
	private final List<org.andengine.c.a.h> modifiers = new ArrayList<>();
	private final List<org.andengine.b.b.c> handlers = new ArrayList<>();

	public b_2() {}
	public b_2(float pX, float pY) { x = pX; y = pY; }

	public float z() { return x; }
	public float A() { return y; }
	public float B() { return w; }
	public float D() { return h; }
	public float I() { return scale; }
	public void b(float pX) { x = pX; }
	public void c(float pY) { y = pY; }
	public void b(boolean pVisible) { visible = pVisible; }
	public boolean isVisible() { return visible; }
	public void c(boolean pIgnoreUpdate) { ignoreUpdate = pIgnoreUpdate; }
	public boolean isIgnoreUpdate() { return ignoreUpdate; }
	public void b(int pZIndex) { zIndex = pZIndex; }
	public int getZIndex() { return zIndex; }
	public void P() { children.sort(Comparator.comparingInt(b_2::getZIndex)); }
	public void g(float pScale) { scale = pScale; }
	public void setAlpha(float pAlpha) { alpha = pAlpha; }
	public float getAlpha() { return alpha; }
	public void setRotation(float pDegrees) { rotation = pDegrees; }
	public float getRotation() { return rotation; }
	protected void setSize(float pW, float pH) { w = pW; h = pH; }

	/**
	 * The child is added with no parent bookkeeping or check; the engine's attachChild throws
	 * IllegalStateException for an entity that already has a parent.
	 */
	public void c(b_2 child) { children.add(child); }
	public List<b_2> getChildren() { return children; }
	public void a(org.andengine.c.a.h modifier) { modifiers.add(modifier); }
	public void R() { modifiers.clear(); }
	public void a(org.andengine.b.b.c handler) { handlers.add(handler); }
	public void Q() { handlers.clear(); }

	// boxes overlap; touching edges do not count
	public boolean a(b_2 o) {
		// Boxes are compared around x and y with scale only, so rotation is ignored; the engine's
		// rectangular collision check transforms the corners, rotation included.
		return Math.abs(x - o.x) < (w * scale + o.w * o.scale) / 2 && Math.abs(y - o.y) < (h * scale + o.h * o.scale) / 2;
	}

	// culled: the box lies wholly outside the camera
	public boolean a(org.andengine.b.a.b cam) {
		float hw = w * scale / 2, hh = h * scale / 2;
		return x + hw <= cam.getXMin() || x - hw >= cam.getXMax() || y + hh <= cam.getYMin() || y - hh >= cam.getYMax();
	}

	public void v() { setupV = true; }
	public void J() { setupJ = true; }

	public final void onUpdate(float pSecondsElapsed) {
		if (!ignoreUpdate) a(pSecondsElapsed);
	}

	// handlers, then modifiers, then children; snapshots, skipping items removed meanwhile
	protected void a(float s) {
		for (org.andengine.b.b.c hd : new ArrayList<>(handlers))
			if (handlers.contains(hd)) hd.a_(s);
		for (org.andengine.c.a.h m : new ArrayList<>(modifiers)) {
			if (!modifiers.contains(m)) continue;
			m.update(s, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (b_2 c : new ArrayList<>(children))
			if (children.contains(c)) c.onUpdate(s);
	}

	protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {}
}
