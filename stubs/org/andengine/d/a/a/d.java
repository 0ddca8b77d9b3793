// Stand-in for the obfuscated 2D engine's physics factory: bodies and fixture definitions (pixels / 32 = metres).
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class d {
	public static Body a(e world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef fd) {
		return make(world, x, y, type, fd);
	}

	public static Body a(e world, float x, float y, float w, float h, BodyDef.BodyType type, FixtureDef fd) {
		return make(world, x, y, type, fd);
	}

	public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask) {
		FixtureDef fd = new FixtureDef();
		fd.density = density; fd.restitution = elasticity; fd.friction = friction;
		fd.isSensor = sensor; fd.categoryBits = category; fd.maskBits = mask;
		return fd;
	}

	/**
	 * Radius, width and height never reach the body; AndEngine's factory builds the body's shape
	 * from them.
	 */
	private static Body make(e world, float x, float y, BodyDef.BodyType type, FixtureDef fd) {
		Body body = new Body(type, x / 32, y / 32, fd);
		world.add(body);
		return body;
	}
}
