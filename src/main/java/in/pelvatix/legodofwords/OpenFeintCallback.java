/*
 * OpenFeint initialization callback made by the splash; it stores the splash and overrides
 * nothing.
 */
package in.pelvatix.legodofwords;

class OpenFeintCallback extends com.openfeint.api.f {
	
	final LeGodOfWordsSplash splash;
	
	OpenFeintCallback(LeGodOfWordsSplash splash)
	{
		super();
		this.splash = splash;
	}
}
