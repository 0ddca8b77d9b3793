// Stand-in for the obfuscated 2D engine's map list type.
package org.andengine.d.b;

public class i<T> extends java.util.ArrayList<T> {}
