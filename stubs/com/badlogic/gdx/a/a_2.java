// Stand-in for the physics library's 2D vector.
package com.badlogic.gdx.a;

public class a_2 {
	public float a, b;

	public a_2() {}
	public a_2(float x, float y) { a = x; b = y; }
}
