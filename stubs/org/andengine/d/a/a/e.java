// Stand-in for the obfuscated 2D engine's physics world: integrates gravity and velocity, no collisions.
package org.andengine.d.a.a;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import java.util.ArrayList;
import java.util.List;

public class e implements org.andengine.b.b.c {
	private final a_2 gravity;
	private final List<Body> bodies = new ArrayList<>();
	private final List<b> connectors = new ArrayList<>();

	public e(a_2 gravity) { this.gravity = gravity; }

	public void a(b connector) { connectors.add(connector); }
	void add(Body body) { bodies.add(body); }

	public void a_(float s) {
		for (Body bd : bodies) {
			if (!bd.isActive() || bd.getType() == BodyType.StaticBody) continue;
			a_2 v = bd.getLinearVelocity(), p = bd.getPosition();
			if (bd.getType() == BodyType.DynamicBody) { v.a += gravity.a * s; v.b += gravity.b * s; }
			p.a += v.a * s; p.b += v.b * s;
		}
		for (b c : connectors) {
			if (!c.body.isActive()) continue;
			if (c.updatePosition) { c.entity.b(c.body.getPosition().a * 32); c.entity.c(c.body.getPosition().b * 32); }
			if (c.updateRotation) c.entity.setRotation((float) Math.toDegrees(c.body.getAngle()));
		}
	}

	public void b_() {}
}
