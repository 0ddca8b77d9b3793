/*
 * Abstract enemy body whose activate() waits a random delay under 0.5 seconds, then starts a
 * repeating 1.5 second timer. On each tick where the player's z() is more than 86 away from this
 * body's, it calls R(), runs a path from startY to startY + 105, then c(2f), then back, and sets
 * the timer's field a to 6f. Each update copies A() into the body's y and keeps its x. kill()
 * always ends in hit(), which deactivates the body and runs a 0.2 second modifier from 1 to 0.
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;
import com.weldenor.level.Level;

/**
 * Physics body that moves along Y and back whenever the player is not close to it
 */
abstract public class SwingingBody extends PhysicsBody {

	private org.andengine.c.a.p path = null;
	private org.andengine.b.b.b.b timer = null;
	private float startY;
	Level scene;

	public SwingingBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Level scene) {
		super(pX, pY, pTextureRegion, vbo, 1, physicsWorld, type, fixtureDef, camera);

		g(0.9f);
        // The path below runs from startY to startY + 105.
        startY = pY;
        
        this.scene = scene;
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
        
		// After the body is killed the transform is left alone.
		if(!killed) {
			body.setTransform(new com.badlogic.gdx.math.Vector2(body.getPosition().x, 
					A() / 32f),0);
		}
		
	}
	
	@Override
	public final void kill(int pPoints) {
		super.kill(pPoints);
		// Calling hit() after the base kill makes both paths end in the same teardown.
		hit();
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {

		body = org.andengine.d.a.a.d
				.a(physicsWorld, z(), A(), 3f*B() / 10f, BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, false, false));
	}

	@Override
	public final void activate() {
		a(150);
		// Start after a random delay
		a(new org.andengine.b.b.b.b(Game.getInstance().random.nextFloat()/2f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				SwingingBody.this.a(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2() {
					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						
						// A swing starts only when the gap is over 86: player 100 and body 0 gives
						// 100, so it swings; player 50 and body 0 gives 50, so this tick is
						// skipped.
						if(Math.abs(scene.player.z() - z()) > 86f) {
							// R() is called before each new path is added.
							R();
							// 1 second out to startY + 105, then c(2f), then 1 second back.
							path = new org.andengine.c.a.p(new org.andengine.c.a.l(1f, startY, startY + 105f),
									new org.andengine.c.a.c(2f),
									new org.andengine.c.a.l(1f, startY + 105f, startY));
					        SwingingBody.this.a(path);
					        
					        // After the first swing the handler's field a changes from 1.5f to 6f.
					        pTimerHandler.a = 6f;
						}
					}
				}));
			}
		}));
	}

	@Override
	public final void hit() {
		super.hit();
        h();
        d(0);
        // An inactive Box2D body takes no part in the simulation while the fade modifier below
        // runs.
        body.setActive(false);
        R();
        Q();
		a(new org.andengine.c.a.a_2(0.2f, 1, 0));
	}
}
