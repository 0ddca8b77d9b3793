// Stand-in for the obfuscated 2D engine's physics connector: ties an entity to a body.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

public class b {
	final org.andengine.c.b_2 entity;
	final Body body;
	final boolean updatePosition, updateRotation;

	public b(org.andengine.c.b_2 entity, Body body) { this(entity, body, true, true); }
	public b(org.andengine.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
		this.entity = entity; this.body = body; this.updatePosition = updatePosition; this.updateRotation = updateRotation;
	}
}
