/*
 * Starts a level per test instance and checks moving sprites by their A() over counted frames. It
 * covers a bobber's range, a coin taken on contact, a diamond that rises, bobs and hides, and
 * items rising from blocks.
 */
package com.weldenor.sprite;

import static org.junit.Assert.*;

import com.weldenor.Play;
import com.weldenor.level.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
	Level level = Play.start();

	static <T> T find(org.andengine.c.b_2 parent, Class<T> type) {
		return type.cast(parent.getChildren().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			Play.run(1 / 60f);
		}
	}

	@Test
	public void bobberBobs80AndCoinIsTakenOnce() {
		BobbingSprite bob = find(level, BobbingSprite.class);
		frames(48);
		assertEquals(220, bob.A(), 2);
		frames(48);
		// 48 frames take it down to 220 and 48 more back to 300, a range of 80.
		assertEquals(300, bob.A(), 2);
		TimedSprite coin = find(level, TimedSprite.class);
		Play.place(level, 3600, 100, 0, 0);
		frames(2);
		// One contact gives one coin, 50 points and the new HUD text, and hides the coin.
		assertEquals(1, level.coinsCollected);
		assertEquals(50, level.score);
		assertEquals("COINS\n1", level.coinText.getText().toString());
		assertFalse(coin.isVisible());
	}

	@Test
	public void diamondRises80BobsAndHidesAfter10s() {
		// The player jumps into the diamond's item block.
		Play.place(level, 800, 180, 0, 5);
		frames(1);
		BlinkingSprite diamond = find(level, BlinkingSprite.class);
		frames(60);
		assertEquals(356, diamond.A(), 1);
		frames(30);
		assertEquals(363, diamond.A(), 1);
		// It is still visible 1 + 60 + 30 + 500 = 591 frames after the hit; 12 more, 603 in all,
		// and it is hidden.
		frames(500);
		assertTrue(diamond.isVisible());
		frames(12);
		assertFalse(diamond.isVisible());
	}

	@Test
	public void starRises48AndPowerUpRises90ThenBobs() {
		Play.place(level, 608, 180, 0, 5);
		frames(1);
		TriggeredSprite star = find(level.itemLayer, TriggeredSprite.class);
		frames(36);
		assertEquals(283, star.A(), 1);
		assertEquals(1, star.I(), 0);
		// A powered player jumps into the mushroom block (in view from the second frame), then steps away.
		level.player.powerLevel = 1;
		Play.place(level, 1024, 180, 0, 5);
		frames(2);
		Play.place(level, 800, 100, 0, 0);
		ChasingSprite powerUp = find(level.itemLayer, ChasingSprite.class);
		frames(60);
		assertEquals(325, powerUp.A(), 1);
		// The power-up reaches 325 after 60 frames with I() at .8, then moves on to 335.
		assertEquals(.8f, powerUp.I(), 0);
		frames(48);
		assertEquals(335, powerUp.A(), 1);
	}
}
