/*
 * OpenFeint callback that records the outcome as the result of the LeGodOfWordsClassic activity:
 * a(boolean) sets RESULT_OK whatever isNew is, and onFailure reports failure.
 */
package in.pelvatix.legodofwords;

import android.app.Activity;
import android.widget.Toast;

class ScorePostCallback extends com.openfeint.api.a.ab {
	final LeGodOfWordsClassic classic;

	public void a(boolean isNew) {
		classic.setResult(Activity.RESULT_OK);
	}

	/**
	 * Shows the message, then sets the result to cancelled.
	 */
	public void onFailure(String exceptionMessage) {
		Toast.makeText(classic, "Error (" + exceptionMessage +") posting score.", Toast.LENGTH_SHORT).show();
		classic.setResult(Activity.RESULT_CANCELED);
	}

	ScorePostCallback(LeGodOfWordsClassic classic) {
		super();
		this.classic = classic;
	}
	
}
