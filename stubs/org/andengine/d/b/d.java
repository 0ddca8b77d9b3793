// Stand-in for the obfuscated 2D engine's map tile: its properties.
package org.andengine.d.b;

public class d {
	public final i<g> e = new i<>();
}
