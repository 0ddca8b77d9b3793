/*
 * An identity table: entry i holds i, so a checkTileCollision result of 3 (wall at the right)
 * picks case 2.
 */
package com.weldenor.level;

/**
 * Maps checkTileCollision's result, less one, to its case: nothing beside, a wall at the left, at
 * the right, at both.
 */
final class LevelSwitchMaps {
	static final int[] tileCollision = {0, 1, 2, 3};
}
