// Stand-in for the obfuscated 2D engine's sound: counts plays, makes no noise.
package org.andengine.audio;

public class Sound {
	public int plays;
	public void e() { plays++; }
}
