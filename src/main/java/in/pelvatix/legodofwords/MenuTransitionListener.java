/*
 * Transition callback for LeGodOfWordsMenu that branches on pTransition.n(): 0 gives both
 * instruction page sprites d(800, 0), b(false) and f(1); 1 passes new values to d for the menu
 * buttons and back arrow and starts a modifier on wordsRightSprite; other values do nothing.
 */
package in.pelvatix.legodofwords;

class MenuTransitionListener implements org.anddev.andengine.f.a.a.c<org.anddev.andengine.f.a.c> {	
	final LeGodOfWordsMenu menu;

	MenuTransitionListener(LeGodOfWordsMenu menu) {
		super();
		this.menu = menu;
	}

	public void a(org.anddev.andengine.b.a.b pPreviousScene, org.anddev.andengine.f.a.c pTransition) {
		if ( pTransition.n() == 0){
			menu.instructionsPageSprite.d(800,0);
	    	menu.instructionsPageSprite.b(false);
	    	menu.instructionsPageSprite.f(1);
	    	menu.instructions2PageSprite.d(800,0);
	    	menu.instructions2PageSprite.b(false);
	    	menu.instructions2PageSprite.f(1);
		}
	    
	    else if ( pTransition.n() == 1){         
	    	// Each button gets a fixed first argument while keeping its own x() as the second.
	    	menu.scramblerButton.d(-528,menu.scramblerButton.x());	    	
	    	menu.classicButton.d(-528,menu.classicButton.x());
	        menu.exitButton.d(-528, menu.exitButton.x());           
	        menu.instructionsButtonSprite.d(810,menu.instructionsButtonSprite.x());
	        menu.aboutUsButtonSprite.d(810,menu.aboutUsButtonSprite.x());
	        menu.rateMyAppButtonSprite.d(892, menu.rateMyAppButtonSprite.x());
	        menu.openFeintButtonSprite.d(1508, menu.openFeintButtonSprite.x());
	        menu.backArrowSprite.d(708,  388);     
	        menu.wordsRightSprite.d(701, menu.wordsRightSprite.x());
	        // A new PulseAnimationListener is made for each such transition.
	        menu.wordsRightSprite.a(new org.anddev.andengine.f.a.a.e(1f, 0.25f, 1f, new PulseAnimationListener(menu)));
	    }
	}
}
