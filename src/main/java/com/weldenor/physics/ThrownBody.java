/*
 * Abstract body that, after activate(), loops a 0.1 second modifier with -30 and starts a
 * repeating 0.03 second timer that calls b(z() - 10f). Each update copies (z() - B()/2)/32f and
 * A()/32f into the body, calls the subclass's onStep(), and once z() is below camera.m() and
 * a(camera) is true, calls R(), Q() and c(true). hit() and kill() both call R(), Q() and h(),
 * start a 1.5 second modifier from A() to A() - 800, then call finish().
 */
package com.weldenor.physics;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;

/**
 * Physics body that spins and moves left once activated
 */
abstract public class ThrownBody extends PhysicsBody {
	
	private org.andengine.b.a.a_2 camera;
	private org.andengine.d.a.a.e world;
	private boolean launched = false;

	public ThrownBody(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, 
			org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, vbo, 1, physicsWorld, type,
				fixtureDef, camera);
		
		this.camera = camera;
		this.world = physicsWorld;
		range = 1200;
		resettable = false;
	}
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Subtracting B() / 2 before scaling offsets the body's x, where the other bodies here use
		// z() directly.
		body.setTransform( (z() - B() / 2f)/32f  , A()/32f, 0);

		onStep();

		// Both tests must pass: z() below camera.m() first, then a(camera).
		if(z() < camera.m()) {
			if(a(camera)) {
				R();
				Q();
				c(true);
			}
		}
	}

	@Override
	public final void kill(int pPoints) {
		super.kill(pPoints);
		R();
		Q();
		h();
		a(new org.andengine.c.a.l(1.5f, A(), A() - 800));
		finish();
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		
		// No connector is registered with the world here, so only the setTransform in the update
		// positions the body.
		body = org.andengine.d.a.a.d
				.a(physicsWorld, z(), A(), (B() / 2) * 4.5f / 5f, BodyType.StaticBody,
						fixtureDef);
	}

	@Override
	public final void activate() {

		// Spin
		a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.1f, -30)));
		
        a(new org.andengine.b.b.b.b(0.03f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b pTimerHandler) {
    			// A step of 10 every 0.03 seconds is about 333 per second, set by the timer rather
    			// than the frame rate.
    			ThrownBody.this.b(z() - 10f);
            }
		}));
	}

	@Override
	public final void hit() {
		super.hit();
		
		// Nonzero points play pointsSound and zero plays noPointsSound; each is skipped if it is
		// null.
		if(points != 0) {
			if(Game.getInstance().pointsSound != null) { Game.getInstance().pointsSound.e(); }
		}
		else {
			if(Game.getInstance().noPointsSound != null) {
				Game.getInstance().noPointsSound.e();
			}
		}

		R();
		Q();
        h();

		a(new org.andengine.c.a.l(1.5f, A(), A() - 800));
        finish();
	}

	@Override
	public abstract void onStep();
}
