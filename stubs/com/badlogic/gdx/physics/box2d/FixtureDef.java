// Stand-in for Box2D's fixture definition: plain fields.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	/**
	 * Defaults are all 0 here; libGDX starts friction at 0.2, category bits at 1 and mask bits at
	 * -1.
	 */
	public float density, friction, restitution;
	public boolean isSensor;
	public short categoryBits, maskBits;
}
