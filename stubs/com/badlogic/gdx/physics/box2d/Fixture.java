// Stand-in for Box2D's fixture: only the sensor flag.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private boolean sensor;

	public void setSensor(boolean s) { sensor = s; }
	public boolean isSensor() { return sensor; }
}
