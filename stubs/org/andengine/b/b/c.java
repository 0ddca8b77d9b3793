// Stand-in for the obfuscated 2D engine's update handler.
package org.andengine.b.b;

public interface c {
	void a_(float pSecondsElapsed);
	void b_();
}
