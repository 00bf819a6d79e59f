// Stand-in for the 2D engine's text: a shape sized to its string in the given font; draws nothing.
package org.anddev.andengine.f.e;

public class a extends org.anddev.andengine.f.a.d {
	private final org.anddev.andengine.opengl.d.e font;
	private String text;

	public a(float x, float y, org.anddev.andengine.opengl.d.e font, String text) {
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	public a(float x, float y, org.anddev.andengine.opengl.d.e font, String text, int maxLength) {
		this(x, y, font, text);
	}

	public void a(String text) {
		this.text = text;
		String[] lines = text.split("\n", -1);
		width = 0;
		for (String line : lines) width = Math.max(width, font.width(line));
		height = lines.length * font.lineHeight();
	}

	public float c() {
		return height;
	}
}
