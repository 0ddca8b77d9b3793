/*
 * Timer callback that shows level.timeLeft in timeText and decrements it on each call until
 * level.levelEnded is set. The first time timeLeft is 50 or less, it loops two o modifiers on
 * timeText, adds a hurry-up text to the HUD with a modifier queued after 2, and plays the hurry-up
 * sound. At zero or below it calls Level.killPlayer instead of updating the text.
 */
package com.weldenor.level;

import com.superboyworld.jungleadventure.mariogame.R;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

final class CountdownTimer implements org.andengine.b.b.b.a_2 {
	final Level level;

	/**
	 * The warning can fire only once per timer, because nothing here resets this flag.
	 */
	boolean warned;
	
	CountdownTimer(Level level) {
		this.level = level;
		warned = false;
	}
	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		if(!level.levelEnded) {
			if (level.timeLeft > 0) {
				if (level.timeLeft <= 50 && !warned) {
					level.timeText.a(new org.andengine.c.a.i(new p(new org.andengine.c.a.h[] {new o(0.9f, 1.0f, 1.1f), new o(0.9f, 1.1f, 1.0f)})));
					warned = true;
					final b_2 hurryText = new b_2(600, 450, level.resources.font, level.resources.activity.getString(R.string.hurry_up), level.vertexBufferObjectManager);
					level.hud.c(hurryText);
					if (level.resources.hurryUpSound != null) {
		        		level.resources.hurryUpSound.e();
		        	}
					level.a(new org.andengine.c.a.c(2, new org.andengine.c.a.h.a_2(){
						@Override
						public final void a(Object pItem) {
							
						}
						@Override
						public final void a(org.andengine.g.g.g pEntity, Object pItem) {
							hurryText.a(new org.andengine.c.a.a_2(5, 1.0f, 0.0f));
						}}));
				}
				level.timeText.a(level.resources.activity.getString(R.string.time) + "\n" + level.timeLeft);
			} else {
				Level.killPlayer(level, true, true);
			}
			// The decrement comes after the display. For example, 50 is shown and triggers the
			// warning, then becomes 49. At 0 the player is killed and the value goes to -1.
			level.timeLeft--;
		}
	}
}
