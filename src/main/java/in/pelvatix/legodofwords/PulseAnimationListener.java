/*
 * Modifier listener that builds an endless pulse. When the item's l() is exactly 1.0, it starts a
 * one-second change from 1.0 to 0.25. At 0.25 it starts the reverse, and each new modifier carries
 * a fresh listener so the cycle continues.
 */
package in.pelvatix.legodofwords;

class PulseAnimationListener implements org.anddev.andengine.f.a.a.c
{
	final LeGodOfWordsMenu menu;
	
	PulseAnimationListener(LeGodOfWordsMenu menu)
	{
		this.menu = menu;
	}
	
	@Override 
	public void a(org.anddev.andengine.b.a.b pModifier, Object pItem) { 
		this.animatePulse(pModifier, (org.anddev.andengine.f.a.c)pItem);
	}
	
	public void animatePulse(org.anddev.andengine.b.a.b pModifier, org.anddev.andengine.f.a.c pItem) { 
		
		// Any other value, for example from an interrupted modifier, starts nothing and ends the
		// pulse.
		if(pItem.l() == 1.0f)
		{
			pItem.a(new org.anddev.andengine.f.a.a.e(1.0f,1.0f, 0.25f, new PulseAnimationListener(menu)));
		}
		
		else if (pItem.l() == 0.25f) {
			pItem.a(new org.anddev.andengine.f.a.a.e(1.0f, 0.25f, 1.0f, new PulseAnimationListener(menu)));
		}
	}
}
