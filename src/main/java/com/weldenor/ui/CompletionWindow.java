/*
 * Formats the level's figures into R.string.completion and hands the text to c(). It passes half
 * the camera's X span to b() and half its Y span to c(), then joins level.hud through
 * level.hud.c(this).
 */
package com.weldenor.ui;

import com.superboyworld.jungleadventure.mariogame.R;
import com.weldenor.level.Level;

/**
 * The window shown on the HUD when a level is complete, with the level's figures.
 */
public final class CompletionWindow extends org.andengine.c.b_2 {
	private final org.andengine.opengl.d.e vbom;
	public org.andengine.c.f.b_2 text;

	public CompletionWindow(org.andengine.opengl.d.e vbom) {
		this.vbom = vbom;
	}

	public void show(Level level, org.andengine.b.a.b camera, int levelIndex, int score, float levelTime, int coins, int enemies, int bricks, int hidden) {
		// levelIndex is 0-based and is shown plus one. levelTime is truncated, so 61.9 s shows as
		// 61.
		text = new org.andengine.c.f.b_2(0, 0, level.resources.font, level.resources.activity.getString(R.string.completion, levelIndex + 1, score, (int) levelTime, coins, enemies, bricks, hidden), vbom);
		c(text);
		b((camera.getXMax() - camera.getXMin()) / 2);
		c((camera.getYMax() - camera.getYMin()) / 2);
		level.hud.c(this);
	}
}
