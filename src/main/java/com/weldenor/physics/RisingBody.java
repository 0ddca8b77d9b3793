/*
 * Abstract enemy body that, after activate(), loops two 1.8 second modifiers from A() to A() + 200
 * and back. Each update copies z() and A(), divided by 32f, into the static Box2D body so that it
 * follows the sprite. hit() calls R(), turns every fixture into a sensor, makes the body dynamic,
 * then calls kill(points) or finish().
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Physics body that moves 200 units along Y and back in a loop once activated
 */
abstract public class RisingBody extends PhysicsBody {
	public boolean active = false;
	private float startX;
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
        
		// Once the body is killed its transform is no longer forced, so the dynamic body set up in
		// hit() can move freely.
		if(!killed) {
			body.setTransform(z() /32f , A() /32f, 0);
		}
		
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		
		// The size argument is (B() / 2) * 4.0f / 5f, which is 0.4 of B(); for B() = 64 that gives
		// 25.6.
		body = org.andengine.d.a.a.d
				.a(physicsWorld, z(), A(), (B() / 2) * 4.0f / 5f, BodyType.StaticBody,
						fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
	}
	
	@Override
	public final void activate() {

		active = true;

		a(new long[] { 120, 120, 120 }, null);
        
		// Both bounds are read from A() once, here, so the loop always runs between the values it
		// had at activation.
		a(new org.andengine.c.a.i(new org.andengine.c.a.p(
				new org.andengine.c.a.l(1.8f, A(), A() + 200), 
				new org.andengine.c.a.l(1.8f, A() + 200, A()))));
	}

	public RisingBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbo, 1, physicsWorld, type,
				fixtureDef, camera);

		startX = pX;
	}

	@Override
	public final void hit() {
		super.hit();

		R();
        h();

		// Turn the fixtures into sensors
        for (int i = 0; i < body.getFixtureList().size(); i++) {
        	Fixture fix = body.getFixtureList().get(i);
        	fix.setSensor(true);
        }

        body.setTransform(body.getPosition().x, A() / 32f, 0);
        body.setType(BodyType.DynamicBody);
        
        // A points value of zero skips kill and goes straight to finish().
        if(points != 0) {
        	kill(points);
        }
        else {
        	finish();
        }
	}
}
