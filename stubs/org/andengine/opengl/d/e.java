// Stand-in for the obfuscated 2D engine's vertex buffer object manager: an empty placeholder.
package org.andengine.opengl.d;

public class e {}
