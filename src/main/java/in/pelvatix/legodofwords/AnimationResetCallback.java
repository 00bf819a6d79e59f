/*
 * Animation callback that calls b(0) on the sprite it receives; ShuffleButton passes it in when it
 * starts its animation.
 */
package in.pelvatix.legodofwords;

class AnimationResetCallback implements org.anddev.andengine.f.c.a
{
	final ShuffleButton owner;
	
	AnimationResetCallback(ShuffleButton owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void a(org.anddev.andengine.f.c.b pSprite) {
		pSprite.b(0);
	}
}
