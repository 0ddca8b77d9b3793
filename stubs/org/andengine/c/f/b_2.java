// Stand-in for the obfuscated 2D engine's text entity: keeps the text only.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.b_2 {
	private CharSequence text;

	public b_2(float pX, float pY, org.andengine.opengl.font.Font font, CharSequence pText, org.andengine.opengl.d.e vbom) {
		// The font is ignored and the size stays zero; AndEngine's Text is sized by its laid-out
		// text.
		super(pX, pY);
		text = pText;
	}

	public void a(CharSequence pText) { text = pText; }
	public CharSequence getText() { return text; }
}
