/*
 * Menu sprite tied to the physics body at letterBodies[index]. Each frame it turns the body on or
 * off to follow LeGodOfWordsMenu.gameActive. It then keeps the body's speed within a band: a
 * component under 1.1 in size is pushed to 1.5, and one over 7 is pulled back to 5. It also starts
 * a new five-second modifier whenever l() is exactly 0 or 0.4.
 */
package in.pelvatix.legodofwords;

import com.badlogic.gdx.math.Vector2;

class MenuBallSprite extends org.anddev.andengine.f.c.b {
	
	final LeGodOfWordsMenu menu;

	private float velocityX;
	private float velocityY;
	
	/**
	 * Mirrors the state last given to setActive, so the call is made only when gameActive changes.
	 */
	private boolean bodyActive = true;
	private int index;
	
	public MenuBallSprite(LeGodOfWordsMenu menu, float pX, float pY, org.anddev.andengine.opengl.a.b.d ttr, int i) {
		
		super(pX, pY, ttr);

		this.menu = menu;
		this.index = i;
	}
	
	@Override
	protected void b(float pSecondsElapsed)
	{
		
		// Physics activation - deactivation
		if(!bodyActive && LeGodOfWordsMenu.gameActive)
		{
			// Activate the physics body
			menu.letterBodies[index].setActive(true);
			bodyActive = true;
		}
		
		else if(bodyActive && !LeGodOfWordsMenu.gameActive)
		{
			// Deactivate the physics body
			menu.letterBodies[index].setActive(false);
			bodyActive = false;
		}
		
		velocityX = menu.letterBodies[index].getLinearVelocity().x;
		velocityY = menu.letterBodies[index].getLinearVelocity().y;
		
		// Velocity manipulation
		if(Math.abs(velocityX) < 1.1f || Math.abs(velocityY) < 1.1f)
		{
			if(velocityX < 1.1 && velocityX >= 0)
			{
				velocityX = 1.5f;
			}
			
			else if(velocityX > -1.1 && velocityX < 0)
			{
				velocityX = -1.5f;
			}
			
			if(velocityY < 1.1 && velocityY >= 0)
			{
				velocityY = 1.5f;
			}
			
			else if(velocityY > -1.1 && velocityY < 0)
			{
				velocityY = -1.5f;
			}
			
			// Correct velocity if below threshold
			menu.letterBodies[index].setLinearVelocity(new Vector2(velocityX,velocityY));	
		}
		
		else if(Math.abs(velocityX) > 7 || Math.abs(velocityY) > 7)
		{
			if(velocityX > 7){
				velocityX = 5.0f;
			} 
			
			else if (velocityX < -7) {
				velocityX = -5.0f;
			}

			if(velocityY > 7){
				velocityY = 5.0f;
			} 

			else if (velocityY < -7) {
				velocityY = -5.0f;
			}

			menu.letterBodies[index].setLinearVelocity(new Vector2(velocityX,velocityY));
		}
		
		// The comparisons are exact, so a new modifier starts only when l() is exactly 0 or
		// exactly 0.4.
		if (this.l() == 0) {
			this.a(new org.anddev.andengine.f.a.a.e(5f, 0f, 0.4f));
		} 
		
		else if (this.l() == 0.4f) {
			this.a(new org.anddev.andengine.f.a.a.e(5f, 0.4f, 0f));
		}
		
		super.b(pSecondsElapsed);
	}
}
