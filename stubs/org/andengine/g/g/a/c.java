// Stand-in for the obfuscated 2D engine's easing function: maps t in 0..1 to 0..1.
package org.andengine.g.g.a;

public interface c {
	float a(float t);
}
