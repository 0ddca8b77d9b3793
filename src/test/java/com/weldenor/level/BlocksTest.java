/*
 * Drives a fresh level through player jumps into blocks at fixed positions and checks what each
 * kind gives: coins within a time window, a mushroom that walks and powers up, a balloon that
 * carries the player, a brick that bumps or breaks, a one-reward brick block, and a hidden block
 * with its achievement. Each test sets the level field first, because jump() and lastBody() read
 * it.
 */
package com.weldenor.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.weldenor.GameActivity;
import com.weldenor.Play;
import com.weldenor.sprite.PulsingSprite;

import org.andengine.c.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlocksTest {
	private Level level;

	private static void frames(int n) {
		for (int i = 0; i < n; i++) {
			Play.run(1 / 60f);
		}
	}

	// The player jumps up into the block at x (3 frames), then drops away below it.
	private void jump(float x) {
		// An upward velocity of 6 holds for three frames; then the player is moved below, so the
		// block is hit once and then left alone.
		Play.place(level, x, 170, 0, 6);
		frames(3);
		Play.place(level, x, 100, 0, 0);
	}

	// The last child of that type, at that x when x >= 0.
	private static <T> T find(b_2 parent, Class<T> type, float x) {
		// reduce((a, b) -> b) keeps the last match. The result is null when nothing matches, and a
		// negative x matches any position.
		return parent.getChildren().stream().filter(c -> type.isInstance(c) && (x < 0 || c.z() == x)).map(type::cast).reduce((a, b) -> b).orElse(null);
	}

	// The world keeps its bodies to itself: the last one made.
	@SuppressWarnings("unchecked")
	private Body lastBody() throws Exception {
		Field field = org.andengine.d.a.a.e.class.getDeclaredField("bodies");
		field.setAccessible(true);
		List<Body> bodies = (List<Body>) field.get(level.physicsWorld);
		// An empty list throws IndexOutOfBoundsException here.
		return bodies.get(bodies.size() - 1);
	}

	@Test
	public void coinBlockGivesCoinsForThreeSecondsThenALastCoinAndPops() {
		level = Play.start();
		ItemBlock block = find(level, ItemBlock.class, 416);
		jump(416);
		assertEquals("COINS\n1", level.coinText.getText().toString());
		assertEquals(50, level.score);
		PulsingSprite coin = find(level, PulsingSprite.class, 416);
		float top = 0;
		for (int i = 0; i < 40; i++) {
			frames(1);
			top = Math.max(top, coin.A());
		}
		// from above the block up 80, back, hidden
		assertEquals(372, top, 1);
		// The coin tops out at 372 = 292 + 80 and ends at its start, 292.
		assertEquals(292, coin.A(), 0);
		assertFalse(coin.isVisible());
		// one more coin at 2.7 s, the last at 3.3 s
		Play.run(1.9f);
		jump(416);
		assertEquals(2, level.coinsCollected);
		Play.run(.5f);
		jump(416);
		assertEquals(3, level.coinsCollected);
		assertEquals(1, block.aL);
		Play.run(.3f);
		jump(416);
		assertEquals(3, level.coinsCollected);
		// Three coins at 50 each make 150; the hit after the window gave no fourth coin.
		assertEquals(150, level.score);
	}

	@Test
	public void mushroomRisesWalksRightAndPowersUpThePlayerWhoTakesIt() throws Exception {
		level = Play.start();
		jump(1024);
		ItemBlockMushroom mushroom = find(level.itemLayer, ItemBlockMushroom.class, -1);
		assertEquals(234, mushroom.A(), 1);
		Play.run(.6f);
		// still rising out of the block, no body yet
		assertEquals(1024, mushroom.z(), 0);
		assertTrue(mushroom.A() > 260 && mushroom.A() < 274);
		Play.run(.2f);
		float x = mushroom.z();
		frames(60);
		// These 60 frames are expected to move it 5 * 32 = 160 in the scene.
		assertEquals(x + 5 * 32, mushroom.z(), .1);
		// stopped by a wall, it turns
		Body body = lastBody();
		body.setLinearVelocity(0, body.getLinearVelocity().y);
		frames(1);
		// The turn keeps the speed of 5 and reverses its sign.
		assertEquals(-5, body.getLinearVelocity().x, 0);
		// bumped up twice within a second: turned left, then back right
		body.setTransform((1024 - mushroom.B() / 2 + 264) / 32f, body.getPosition().y, 0);
		body.setLinearVelocity(5, 9);
		frames(1);
		assertEquals(-5, body.getLinearVelocity().x, 0);
		frames(1);
		assertEquals(5, body.getLinearVelocity().x, 0);
		// Placing the player on the mushroom takes it: powerLevel becomes 1, and the mushroom is
		// hidden and no longer updated.
		Play.place(level, mushroom.z(), mushroom.A(), 0, 0);
		Play.run(.05f);
		assertEquals(1, level.player.powerLevel);
		assertTrue(!mushroom.isVisible() && mushroom.isIgnoreUpdate());
	}

	@Test
	public void balloonComesDownAndCarriesUpThePlayerWhoGrabsIt() {
		level = Play.start();
		jump(1216);
		org.andengine.c.e.e balloon = find(level, org.andengine.c.e.e.class, 1216);
		Play.run(2.1f);
		// down to the block + 160
		assertEquals(384, balloon.A(), 0);
		Play.place(level, 1216, 384, 0, 1);
		frames(2);
		assertTrue(level.player.controlsHidden && !level.jumpButton.isVisible());
		Play.run(2.1f);
		assertEquals(900, balloon.A(), 0);
		// 820 = 900 - 48 - 32: the player hangs under the balloon by the offset grabBalloon()
		// computes.
		assertEquals(900 - 48 - 32, level.player.A(), 1);
	}

	@Test
	public void oneWayBrickIsBumpedByASmallPlayerAndBrokenByAPoweredOne() throws Exception {
		level = Play.start();
		ItemBlock brick = find(level, ItemBlock.class, 1408);
		jump(1408);
		// Right after the bump the brick is above its rest height of 224; 0.3 s later it is back
		// and still in the same grid cell.
		assertTrue(brick.A() > 224);
		Play.run(.3f);
		assertEquals(224, brick.A(), 0);
		assertSame(brick, level.blockGrid[7][43]);
		level.player.powerLevel = 1; // as after a mushroom
		jump(1408);
		assertEquals(1, level.bricksBroken);
		assertEquals(10, level.score);
		assertFalse(brick.isVisible() || brick.body.isActive());
		assertNull(level.blockGrid[7][43]);
		// getClass() == excludes subclasses, so only plain a_2 children count, and the break
		// leaves four of them.
		assertEquals(4, level.getChildren().stream().filter(c -> c.getClass() == org.andengine.c.e.a_2.class).count());
		Body obstacle = lastBody();
		// The world's newest body then carries the user data enemy_obstacle and sits at y 272 / 32
		// = 8.5.
		assertEquals("enemy_obstacle", obstacle.getUserData());
		assertEquals(272 / 32f, obstacle.getPosition().y, 0);
	}

	@Test
	public void brickItemBlockGivesOneRewardAndTheCoinLetsTheNextBlockBeHit() {
		level = Play.start();
		BrickItemBlock block = find(level, BrickItemBlock.class, 1600);
		Play.place(level, 1600, 170, 0, 6);
		frames(1);
		// off camera until the camera has followed the player
		assertEquals(0, level.coinsCollected);
		frames(1);
		assertEquals(1, level.coinsCollected);
		assertEquals(8, block.aL);
		// still rising: only the coin's callback lets the next block be hit
		Play.place(level, 1824, 170, 0, 6);
		Play.run(.15f);
		assertNotNull(find(level.itemLayer, BrickStar.class, 1825));
		Play.place(level, 1600, 100, 0, 0);
		Play.run(.3f);
		jump(1600);
		// A second hit on the block at 1600 gives no further coin.
		assertEquals(1, level.coinsCollected);
	}

	@Test
	public void hiddenBlockAppearsOnAHitAndUnlocksTheAchievementOnceOnlyWhenSignedIn() {
		// Only create() runs here, not the full setup() of Play.start(). The block still counts as
		// found, but no achievement or hiddenFound preference results.
		Robolectric.buildActivity(GameActivity.class).create();
		level = com.weldenor.core.Game.getInstance().level;
		jump(2592);
		assertEquals(1, level.hiddenBlocksFound);
		assertTrue(level.resources.googleApiClient.unlockedAchievements.isEmpty());
		assertFalse(level.preferences.contains("hiddenFound"));

		// This is a new activity and level. The hidden block starts invisible, with an inactive
		// body and no grid entry, and once hit it fills a different cell, [8][81].
		level = Play.start();
		HiddenItemBlock block = find(level, HiddenItemBlock.class, 2592);
		assertFalse(block.isVisible() || block.body.isActive());
		assertNull(level.blockGrid[7][80]);
		jump(2592);
		assertTrue(block.isVisible() && block.body.isActive());
		assertSame(block, level.blockGrid[8][81]);
		assertEquals(1, level.coinsCollected);
		Play.run(.3f);
		jump(2816);
		assertEquals(2, level.hiddenBlocksFound);
		// Two hidden blocks are found, but the list holds exactly one achievement.
		assertEquals(List.of("achievement_first_hidden_block_found"), level.resources.googleApiClient.unlockedAchievements);
		assertTrue(level.preferences.getBoolean("hiddenFound", false));
	}
}
