/*
 * Selects whether Enemy's constructor gives the body a horizontal velocity (WALK) or none (STAND).
 */
package com.weldenor.objects;

/**
 * How an enemy moves: walking at its speed, or standing.
 */
public enum EnemyBehavior {
	WALK, STAND
}
