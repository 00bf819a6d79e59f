/*
 * Callback that shows the classic activity's ad banner, then passes two 1000 durations, 12, 13 and
 * true to the sprite's a method.
 */
package in.pelvatix.legodofwords;

public class ClassicStartCallback implements org.anddev.andengine.f.c.a {

	final LeGodOfWordsClassic classic;
	
	public ClassicStartCallback(LeGodOfWordsClassic classic) {
		super();
		this.classic = classic;
	}
	
	@Override
	public void a(org.anddev.andengine.f.c.b sprite) {
		
		classic.setAdVisible(true);
		
		sprite.a(new long[]{1000,1000}, 12, 13, true);
	}
}
