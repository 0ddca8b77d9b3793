/*
 * Abstract enemy body that is created static and, once activate() is called, gets a horizontal
 * velocity of random size in [4, 6). An update handler then reverses that velocity whenever z()
 * reaches startX - 600 or comes back to startX. startX is taken from the constructor's pX, so the
 * patrol range is fixed to the spawn point. hit() turns the fixtures into sensors, makes the body
 * dynamic, then calls kill(points) or finish().
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

/**
 * Physics body that patrols between its start position and 600 units to the left once activated
 */
abstract public class PatrollingBody extends PhysicsBody {
	public boolean active = false;
	private float startX;

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		
		body = org.andengine.d.a.a.d
				.a(physicsWorld, z(), A(), (B() / 2) * 3.0f / 5f, BodyType.StaticBody,
						fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
	}

	@Override
	public final void activate() {

		active = true;
		// nextFloat() returns a value in [0, 1), so speed falls in [4, 6); for example 0.5 gives
		// 5. It is final so the handler below uses the same speed in both directions.
		final float speed = 4 + 2*new Random().nextFloat();
    	body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0));
    	
		a(new long[] { 100, 100, 100, 100 }, null);
        
        a(new org.andengine.b.b.c() {
			@Override public void b_() { }
			@Override
			public void a_(float pSecondsElapsed) {
				
				// Using <= and >= instead of equality catches overshoot past either end. While the
				// body is past an end, each update sets the same velocity again until it crosses
				// back.
				if(z() <= startX - 600) {
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
				}
				else if(z() >= startX) {
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0));
				}
			}
		});
	}

	public PatrollingBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbo, 1, physicsWorld, type, fixtureDef, camera);

        startX = pX;
	}

	@Override
	public final void hit() {
		super.hit();
		
        h();

		// Turn the fixtures into sensors
        for (int i = 0; i < body.getFixtureList().size(); i++) {
        	Fixture fix = body.getFixtureList().get(i);
        	fix.setSensor(true);
        }

        // Keeps the body's current x but sets its y from A() before the type change.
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
