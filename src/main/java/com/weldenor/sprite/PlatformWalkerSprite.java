/*
 * Abstract sprite that, after a 0.7 second move from A() to A() + 40, creates a dynamic Box2D body
 * with 18 as its size argument and fixed rotation, registers it, calls P() on the current level
 * and starts it at maxSpeed. From then on each update calls onTriggered(). When A() rises by more
 * than 3 between updates it gives the body a push with y velocity 9. It also keeps the x speed at
 * least maxSpeed and reverses the body when its x velocity drops to 0. lastY and velocityX carry
 * state from one update to the next.
 */
package com.weldenor.sprite;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.weldenor.core.Game;

import org.andengine.c.a.h;
import org.andengine.c.a.l;

/**
 * Generic platform-walker sprite
 */
abstract public class PlatformWalkerSprite extends org.andengine.c.e.e {
	private float velocityX;
	private float maxSpeed = 5f;
	boolean movingRight = true;
	private Body body;
	private float originX;
	/**
	 * Becomes true only in the move's finish callback, at the same moment the body is created.
	 */
	private boolean ready = false;
	private float lastY;

	public PlatformWalkerSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbo, final org.andengine.d.a.a.e physicsWorld, final FixtureDef wallFixtureDef) {
		super(pX, pY, pTextureRegion, vbo);

		g(0.8f);
		
	    // Move, then create the physics body and start walking
        a(new l(.7f, A(), A() + 40, new h.a_2(){
			@Override
        	public void a(Object pData) {
        	}
        	@Override
        	public void a(org.andengine.g.g.g pModifier, Object pItem) {
        		
        		b(3); 
        		Game.getInstance().level.P();
        		ready = true;

        		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), 18, BodyType.DynamicBody, wallFixtureDef);
				body.setFixedRotation(true);
				physicsWorld.a(new org.andengine.d.a.a.b(PlatformWalkerSprite.this, body));
			
				body.setActive(true);
				body.setLinearVelocity(maxSpeed, 0);
        	}
        }));

        originX = z();
        lastY = A();
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		if(ready) { onTriggered(); }
		
		// body stays null until the move finishes, so all steering is skipped before then.
		if(body != null) {
			if(A() > lastY + 3) {
				// x is the offset of z() + B()/2 from originX, and the modulo splits it into
				// 32-wide bands: 20 gives 20 (push), 40 gives 40 (no push). In Java a negative
				// offset gives a negative remainder, so it always pushes.
				float x = (z() + B()/2f - originX);
				
				if(x % 64f < 32f) {
					
					// With movingRight true the push is -maxSpeed, otherwise it is +maxSpeed.
					if(movingRight) { body.setLinearVelocity(-maxSpeed, 9); }
					else if(!movingRight) { body.setLinearVelocity(maxSpeed, 9); }
				}
				// Cleared on every update where the rise is seen; a 1 second timer sets it back,
				// and a new timer is queued on each such update.
				movingRight = false;
				
				a(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2() {
		            @Override
		            public void a(org.andengine.b.b.b.b pTimerHandler) {
		                movingRight = true;
		            }
				}));
			}
			// Raises any nonzero x speed below maxSpeed to maxSpeed and keeps its sign: 2 becomes
			// 5, and -3 becomes -5.
			if(velocityX > 0 && velocityX < maxSpeed) { 
				velocityX = maxSpeed; 
				body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
			}
			else if(velocityX < 0 && velocityX > -maxSpeed) { 
				velocityX = -maxSpeed; 
				body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
			}
			
			// Turn around at obstacles
			if(body.getLinearVelocity().x == 0 && velocityX != 0) {
				// velocityX holds the last nonzero x velocity, so a stall at 0 flips direction at
				// full speed: a previous 5 becomes -5.
				body.setLinearVelocity(-maxSpeed * velocityX / Math.abs(velocityX), body.getLinearVelocity().y); 
			}
			if(body.getLinearVelocity().x != 0) { velocityX = body.getLinearVelocity().x; }
		}
		

		// Stored after the checks, so the next update compares A() against this update's value.
		lastY = A();
	}
	
	public abstract void onTriggered();
	
	public final void restart() {

		b(false);
		// body is null until the move finishes, so restart() may only be called after that.
		body.setActive(false);
		R();
		Q();
		c(true);
	}
	
}
