/*
 * Runs the game frame by frame for a chosen number of seconds. It prints the score, coin and time
 * texts as one line whenever they change, then checks the final time text.
 */
package com.weldenor;

import static org.junit.Assert.assertEquals;

import com.weldenor.level.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * The game runs from GameActivity for -Dseconds (3 by default), printing the HUD whenever it
	 * changes; the countdown shows the time left each second.
	 */
	@Test
	public void runsTheCountdown() {
		Level level = Play.start();
		int seconds = Integer.getInteger("seconds", 3);
		String shown = "";
		for (int frame = 0; frame < seconds * 60 + 30; frame++) {
			Play.run(1 / 60f);
			String hud = (level.scoreText.getText() + "  " + level.coinText.getText() + "  " + level.timeText.getText()).replace('\n', ' ');
			if (!hud.equals(shown)) {
				System.out.println(hud);
				shown = hud;
			}
		}
		// With the default of 3, 3 * 60 + 30 = 210 frames run, and the time must read 300 - 3 + 1
		// = 298.
		assertEquals("TIME\n" + (300 - seconds + 1), level.timeText.getText().toString());
	}
}
