// Stand-in for the obfuscated 2D engine's base modifier type.
package org.andengine.g.g;

public interface g {}
