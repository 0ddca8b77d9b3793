// Stand-in for the obfuscated 2D engine's chasing camera: follows an entity along x, never left of 0.
package org.andengine.b.a;

public class a_2 extends b {
	private org.andengine.c.b_2 chase;

	public a_2(float x, float y, float width, float height) { super(x, y, width, height); }

	public float m() { return getXMin(); }
	public void setChaseEntity(org.andengine.c.b_2 entity) { chase = entity; }

	public void update() {
		if (chase == null) return;
		float half = (getXMax() - getXMin()) / 2;
		setCenter(Math.max(chase.z(), half), getCenterY());
	}
}
