// Stand-in for the obfuscated 2D engine's camera: a rectangle, lower-left corner and size.
package org.andengine.b.a;

public class b {
	private float x, y;
	private final float w, h;

	public b(float x, float y, float width, float height) { this.x = x; this.y = y; w = width; h = height; }

	public float getXMin() { return x; }
	public float getXMax() { return x + w; }
	public float getYMin() { return y; }
	public float getYMax() { return y + h; }
	public float getCenterY() { return y + h / 2; }
	public void setCenter(float cx, float cy) { x = cx - w / 2; y = cy - h / 2; }
}
