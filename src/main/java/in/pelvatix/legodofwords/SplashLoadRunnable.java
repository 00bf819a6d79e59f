/*
 * Runnable that the splash posts to the UI thread; it creates a new DataLoadTask and calls
 * execute(), which does the load on a background thread. Each run creates its own task because an
 * AsyncTask instance can execute only once.
 */
package in.pelvatix.legodofwords;

class SplashLoadRunnable implements Runnable
{
    // =========================================================== 
    // Fields 
    // =========================================================== 
    
   final LeGodOfWordsSplash splash;

	// =========================================================== 
	// Constructors 
	// =========================================================== 

	SplashLoadRunnable(LeGodOfWordsSplash splash) {

		this.splash = splash;
	}

	// =========================================================== 
	// Methods from implemented Interface 
	// =========================================================== 

	public void run() {

		new DataLoadTask(splash).execute();
	}
}
