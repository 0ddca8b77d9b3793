// Stand-in for Box2D's body: position (metres), angle, velocity and flags; moved by the world stand-in.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

public class Body {
	private final Vector2 pos = new Vector2(), vel = new Vector2();
	private float angle;
	private BodyDef.BodyType type;
	private boolean active = true, fixedRotation;
	private Object userData;
	private final List<Fixture> fixtures = new ArrayList<>();

	// used by the physics factory stand-in: one fixture made from fd
	public Body(BodyDef.BodyType type, float x, float y, FixtureDef fd) {
		this.type = type; pos.x = x; pos.y = y;
		Fixture f = new Fixture();
		f.setSensor(fd.isSensor);
		fixtures.add(f);
	}

	public void setTransform(float x, float y, float a) { pos.x = x; pos.y = y; angle = a; }
	public void setTransform(Vector2 p, float a) { setTransform(p.x, p.y, a); }
	public Vector2 getPosition() { return pos; }
	public float getAngle() { return angle; }
	public Vector2 getLinearVelocity() { return vel; }
	public void setLinearVelocity(Vector2 v) { setLinearVelocity(v.x, v.y); }
	public void setLinearVelocity(float x, float y) { vel.x = x; vel.y = y; }
	public List<Fixture> getFixtureList() { return fixtures; }
	public void setType(BodyDef.BodyType t) { type = t; }
	public BodyDef.BodyType getType() { return type; }
	/**
	 * Only stores the flag here, while in Box2D an inactive body also leaves the simulation and
	 * takes no part in collisions.
	 */
	public void setActive(boolean a) { active = a; }
	public boolean isActive() { return active; }
	public void setFixedRotation(boolean f) { fixedRotation = f; }
	public void setUserData(Object o) { userData = o; }
	public Object getUserData() { return userData; }
}
