// Stand-in for the obfuscated 2D engine's physics world: integrates gravity and velocity, no collisions.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import java.util.ArrayList;
import java.util.List;

public class e implements org.andengine.b.b.c {
	private final Vector2 gravity;
	private final List<Body> bodies = new ArrayList<>();
	private final List<b> connectors = new ArrayList<>();

	public e(Vector2 gravity) { this.gravity = gravity; }

	public void a(b connector) { connectors.add(connector); }
	void add(Body body) { bodies.add(body); }

	public void a_(float s) {
		for (Body bd : bodies) {
			if (!bd.isActive() || bd.getType() == BodyType.StaticBody) continue;
			Vector2 v = bd.getLinearVelocity(), p = bd.getPosition();
			if (bd.getType() == BodyType.DynamicBody) { v.x += gravity.x * s; v.y += gravity.y * s; }
			// Angles are never advanced here; Box2D also integrates angular velocity each step.
			p.x += v.x * s; p.y += v.y * s;
		}
		for (b c : connectors) {
			if (!c.body.isActive()) continue;
			if (c.updatePosition) { c.entity.b(c.body.getPosition().x * 32); c.entity.c(c.body.getPosition().y * 32); }
			if (c.updateRotation) c.entity.setRotation((float) Math.toDegrees(c.body.getAngle()));
		}
	}

	public void b_() {}
}
