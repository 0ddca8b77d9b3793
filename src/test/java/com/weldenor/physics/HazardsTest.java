/*
 * Each test gets a fresh level from the field initializer, because JUnit builds a new instance per
 * test. It finds the first hazard of one kind and pins the player in place to watch the hazard
 * activate, move and be shot for one point.
 */
package com.weldenor.physics;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.weldenor.Play;
import com.weldenor.core.Game;
import com.weldenor.level.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HazardsTest {
	Level level = Play.start();

	<T> T find(Class<T> type) {
		// Through orElseThrow(), a level without that kind fails the test with
		// NoSuchElementException.
		return type.cast(level.getChildren().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	// The player stands at x, y for that many frames: the ground takes each frame's fall.
	void stand(float x, float y, int frames) {
		for (int i = 0; i < frames; i++) {
			Play.place(level, x, y, 0, 17 * (1 / 60f));
			Play.run(1 / 60f);
		}
	}

	void standWhile(float x, float y, BooleanSupplier c) {
		// The loop is capped at 600 frames, so a condition that never turns false ends it instead
		// of hanging.
		for (int i = 0; i < 600 && c.getAsBoolean(); i++) {
			stand(x, y, 1);
		}
	}

	@Test
	public void dropFallsBelowThePlayerFliesOffAndIsShot() {
		DroppingBody drop = find(DroppingBody.class);
		// 600 is not below PhysicsBody's default range of 600, so the drop stays inactive. At
		// 5500, 500 away, it activates.
		stand(5400, 100, 5); // 600 away: out of range
		assertFalse(drop.active);
		stand(5500, 100, 78);
		assertEquals(90, drop.A(), 0); // 10 a frame until below the player
		assertEquals(0, Game.getInstance().flyAwaySound.plays);
		stand(5500, 100, 24); // 0.5 s later it flies off left
		assertEquals(1, Game.getInstance().flyAwaySound.plays);
		assertTrue(drop.z() < 6000);
		level.player.fire();
		stand(5500, 100, 30);
		assertTrue(drop.killed);
		assertEquals(1, level.score);
		assertEquals(BodyType.DynamicBody, drop.body.getType());
		assertTrue(drop.body.getFixtureList().get(0).isSensor());
		assertFalse(level.player.dead);
	}

	@Test
	public void sweepPatrols600AtOneSpeedHurtsThePlayerAndIsShot() {
		PatrollingBody sweep = find(PatrollingBody.class);
		level.player.powerLevel = 1;
		stand(7000, 300, 1);
		float speed = -sweep.body.getLinearVelocity().x;
		// The sweep starts in the negative direction at a speed from 4 up to 6, and after turning
		// it moves back at exactly that speed.
		assertTrue(speed >= 4 && speed < 6);
		standWhile(7000, 300, () -> sweep.body.getLinearVelocity().x < 0);
		assertEquals(6900, sweep.z(), 4);
		assertEquals(speed, sweep.body.getLinearVelocity().x, 0);
		// It passed through the player: a powered player loses its power.
		assertEquals(0, level.player.powerLevel);
		assertFalse(level.player.dead);
		standWhile(6600, 300, () -> sweep.body.getLinearVelocity().x > 0);
		// It turns at about 6900 and about 7500, a span of 600.
		assertEquals(7500, sweep.z(), 4);
		level.player.fire();
		stand(6600, 300, 150);
		assertTrue(sweep.killed);
		assertEquals(1, level.score);
		assertEquals(BodyType.DynamicBody, sweep.body.getType());
	}

	@Test
	public void riseGoes200UpAndBackThenIsShotAndFalls() {
		RisingBody rise = find(RisingBody.class);
		stand(8900, 100, 109);
		// 109 frames take it 200 up, to 300, and 108 more bring it back to 100.
		assertEquals(300, rise.A(), 4);
		stand(8900, 100, 108);
		assertEquals(100, rise.A(), 4);
		level.player.fire();
		stand(8900, 100, 10);
		assertTrue(rise.killed);
		assertEquals(1, level.score);
		float y = rise.A();
		stand(8900, 100, 30);
		// Once shot, it falls more than 30 in 30 frames.
		assertTrue(rise.A() < y - 30);
	}

	@Test
	public void swingRises105OnlyWhenThePlayerIsAwayThenIsShot() {
		SwingingBody swing = find(SwingingBody.class);
		stand(10450, 100, 130); // the player within 86: no swing
		assertEquals(300, swing.A(), 0);
		stand(10000, 100, 150);
		// Away from the player it rises 105, from 300 to 405, then comes back to 300.
		assertEquals(405, swing.A(), 0);
		stand(10000, 100, 180);
		assertEquals(300, swing.A(), 0);
		stand(10400, 300, 1);
		level.player.fire();
		stand(10400, 300, 25);
		// Deactivated and faded; its hit() gives no points.
		assertTrue(swing.wasHit);
		assertFalse(swing.body.isActive());
		assertEquals(0, swing.getAlpha(), 0);
	}
}
