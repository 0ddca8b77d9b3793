/*
 * Starts a level per test and checks the countdown, a thrower and its projectile, the boss fight
 * with what its defeat saves and unlocks, a patrol enemy's side hit and stomp, and a pit fall.
 * stand() holds the player in place frame by frame. shootBoss() is shared by the signed-in and
 * not-signed-in boss tests.
 */
package com.weldenor.level;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.superboyworld.jungleadventure.mariogame.R;
import com.weldenor.GameActivity;
import com.weldenor.Play;
import com.weldenor.core.Game;
import com.weldenor.objects.EnemyBehavior;
import com.weldenor.physics.ThrownBody;
import com.weldenor.ui.CompletionWindow;

import org.andengine.c.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
	static <T> T last(b_2 parent, Class<T> type) {
		T found = null;
		for (b_2 child : parent.getChildren()) {
			// found is overwritten on each match, so the last matching child wins; the result is
			// null when none matches.
			found = type.isInstance(child) ? type.cast(child) : found;
		}
		return found;
	}

	// The player stands there (on ground or a ledge) for that many frames, or until done.
	static void stand(Level level, float x, float y, int frames, BooleanSupplier done) {
		// done is checked before each frame, so a condition that is already true runs no frame.
		// Each frame resets the position and zeroes the velocity.
		for (int i = 0; i < frames && !done.getAsBoolean(); i++) {
			Play.place(level, x, y, 0, 0);
			Play.run(1 / 60f);
		}
	}

	@Test
	public void countdownHurriesUpThenRunsOut() {
		Level level = Play.start();
		level.timeLeft = 51;
		Play.run(2);
		// Starting from 51, two seconds show 50, and the hurry message is the HUD's newest child.
		assertEquals("TIME\n50", level.timeText.getText().toString());
		org.andengine.c.f.b_2 hurry = (org.andengine.c.f.b_2) level.hud.getChildren().getLast();
		assertEquals("HURRY UP!", hurry.getText().toString());
		assertNotEquals(1, level.timeText.I(), 0);
		Play.run(1.8f);
		assertEquals(1, hurry.getAlpha(), 0);
		Play.run(0.5f);
		assertTrue(hurry.getAlpha() < 1);
		assertEquals(1, level.resources.hurryUpSound.plays);
		// Once the level has ended nothing changes, not even at 0.
		CharSequence shown = level.timeText.getText();
		level.timeLeft = 0;
		level.levelEnded = true;
		Play.run(1);
		assertEquals(shown, level.timeText.getText());
		assertFalse(level.player.dead);
		level.levelEnded = false;
		Play.run(2); // time over: killed, and the countdown stops
		assertTrue(level.player.dead);
		// Time over costs one life, 3 to 2, and the count ends at -1, one below 0.
		assertEquals(2, level.player.lives);
		assertEquals(-1, level.timeLeft);
	}

	@Test
	public void throwerThrowsAndItsProjectileIsShotDown() {
		Level level = Play.start();
		ThrowingEnemy thrower = last(level, ThrowingEnemy.class);
		// 192 frames leave U set and no projectile yet; the next loop waits up to 60 frames for U
		// to clear.
		stand(level, 4700, 64, 192, () -> false);
		assertTrue(thrower.U);
		assertNull(last(level, EnemyThrownBody.class));
		stand(level, 4700, 64, 60, () -> !thrower.U);
		EnemyThrownBody first = last(level, EnemyThrownBody.class);
		assertEquals(4960, first.z(), 0);
		assertEquals(64, first.A(), 0);
		assertEquals(1, level.resources.enemyThrowSound.plays);
		level.blockGrid[13][155] = thrower; // a wall at its right turns the thrower
		level.player.fire();
		stand(level, 4700, 64, 60, () -> false);
		assertTrue(thrower.flipped);
		assertTrue(first.wasHit);
		assertEquals(-1, first.shotFrom); // shot down by its own per-step check
		// The player's bullet body is switched off, and the player still has all 3 lives.
		assertFalse(level.playerBullets.get(0).body.isActive());
		assertEquals(3, level.player.lives);
		// The next one flies on into the player, then off the camera's left edge.
		stand(level, 4700, 64, 240, () -> false);
		// After 240 more frames a new projectile exists, the first is hidden, the second's
		// rotation is no longer 0, and the player is dead.
		EnemyThrownBody second = last(level, EnemyThrownBody.class);
		assertNotSame(first, second);
		assertFalse(first.isVisible());
		assertNotEquals(0, second.getRotation(), 0);
		assertTrue(level.player.dead);
		stand(level, 4700, 64, 90, () -> false);
		assertTrue(second.isIgnoreUpdate());
		assertTrue(second.z() < level.camera.m());
	}

	static LevelCompletion shootBoss(Level level) {
		// Three shots are fired 6 frames apart, each using one of level.bullets (fire() does
		// nothing at 0). Then 60 frames let the hits and the defeat play out.
		for (int i = 0; i < 3; i++) {
			stand(level, 11600, 240, 6, () -> false);
			level.player.fire();
		}
		stand(level, 11600, 240, 60, () -> false);
		return last(level, LevelCompletion.class);
	}

	@Test
	public void bossAttacksAndIsDefeated() {
		Level level = Play.start();
		// Waits up to 300 frames, stopping as soon as the boss has thrown.
		stand(level, 11600, 240, 300, () -> last(level, ThrownBody.class) != null);
		ThrownBody thrown = last(level, ThrownBody.class);
		assertEquals(11936, thrown.z(), 0);
		assertEquals(160, thrown.A(), 0);
		assertEquals(1, level.resources.bossAttackSound.plays);
		assertEquals(1, level.resources.bossThrowSound.plays);
		assertTrue(shootBoss(level).defeated);
		assertTrue(level.bossDefeated && level.levelEnded);
		assertTrue(level.preferences.getBoolean("world_unlocked1", false));
		// Defeat saves the unlocked world and a bullet count of 2, and adds the two achievements
		// in this order.
		assertEquals(2, level.preferences.getInt("bullets", 0));
		List<String> unlocked = level.resources.googleApiClient.unlockedAchievements;
		assertEquals(List.of("achievement_world_2_unlocked", "achievement_1st_boss_killed"), unlocked);
		// The window text must equal R.string.completion formatted with level 1, the score of
		// 8500, the truncated level time and zeros.
		assertEquals(8500, level.score);
		assertTrue(level.hud.getChildren().contains(level.completionWindow));
		assertEquals(level.resources.activity.getString(R.string.completion, 1, 8500, (int) level.levelTime, 0, 0, 0, 0), level.completionWindow.text.getText());
		// The last boss also finishes the game, in a window of its own.
		LevelCompletion last = new LevelCompletion(level, 12000, 200, level.resources.bossRegion, level.vertexBufferObjectManager, level.physicsWorld, BodyType.KinematicBody, Level.solidFixtureDef, level.camera, 1, EnemyBehavior.STAND, level, 12);
		level.c(last);
		// A single onShot() defeats this new LevelCompletion and adds the game-finished
		// achievement last.
		last.onShot();
		assertEquals("achievement_game_finished", unlocked.getLast());
		assertNotSame(level.completionWindow, last(level.hud, CompletionWindow.class));
	}

	@Test
	public void bossDefeatedNotSignedIn() {
		Robolectric.buildActivity(GameActivity.class).create();
		Level level = Game.getInstance().level;
		assertTrue(shootBoss(level).defeated);
		assertTrue(level.preferences.getBoolean("world_unlocked1", false));
		assertTrue(level.resources.googleApiClient.unlockedAchievements.isEmpty());
	}

	@Test
	public void patrolEnemyHurtsFromTheSideAndIsStomped() {
		Level level = Play.start();
		PatrolEnemy enemy = last(level, PatrolEnemy.class);
		level.player.powerLevel = 1; // as after a mushroom
		Play.place(level, 4160, 64, 0, 5); // jumps into its side
		Play.run(1 / 60f);
		// Jumping into its side with power 1 costs the power, 1 to 0, instead of a life.
		assertEquals(0, level.player.powerLevel);
		Play.place(level, enemy.z(), 130, 0, -2);
		Play.run(2 / 60f);
		// Falling onto it at -2 does not kill it within 2 frames, but does within the next 0.1 s,
		// for one kill and 100 points.
		assertFalse(enemy.killed);
		Play.run(0.1f);
		assertTrue(enemy.killed);
		assertEquals(1, level.enemiesKilled);
		assertEquals(100, level.score);
		assertTrue(level.player.body.getLinearVelocity().y > 6);
		assertFalse(level.player.dead);
	}

	@Test
	public void pitFallLosesThePlayerOnce() {
		Level level = Play.start();
		PitFallTrigger pit = last(level, PitFallTrigger.class);
		level.player.powerLevel = 1; // lost all the same
		Play.place(level, 4600, 60, 0, -2);
		Play.run(0.1f);
		assertTrue(pit.triggered && level.player.dead);
		// Power 1 does not save the player: the fall costs one life, 3 to 2.
		assertEquals(2, level.player.lives);
		level.player.dead = false; // back in play
		Play.place(level, 4600, 60, 0, -2);
		Play.run(0.1f);
		// The same fall again, with dead cleared, no longer kills: the pit acts only once.
		assertFalse(level.player.dead);
	}
}
