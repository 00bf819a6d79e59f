/*
 * Runnable that captures a message and Toast duration at construction and shows that Toast with
 * the classic activity as context each time it runs.
 */
package in.pelvatix.legodofwords;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	private final String text;
	private final int duration;
	final LeGodOfWordsClassic classic;

	public void run() {
		Toast.makeText(classic, text, duration).show();
	}


	ToastRunnable(LeGodOfWordsClassic classic, String text, int duration) {
		super();
		this.classic = classic;
		this.text = text;
		this.duration = duration;
	}
	
}
