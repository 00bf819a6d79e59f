/*
 * Passes a score submission's outcome to the unscrambler activity: a(boolean) records RESULT_OK,
 * while onFailure toasts the error and records RESULT_CANCELED.
 */
package in.pelvatix.legodofwords;

import android.app.Activity;
import android.widget.Toast;

class ScoreSubmitCallback extends com.openfeint.api.a.ab {

    final LeGodOfWordsUnscrambler unscrambler;

    ScoreSubmitCallback(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void a(boolean flag) {
        // The result is set whatever value flag has.
        unscrambler.setResult(Activity.RESULT_OK);
    }
	
	public void onFailure(String exception) {
        // For exception "x" the text shown is "Error (x) posting score."
        Toast.makeText(unscrambler, "Error" + " (" + exception + ") " + "posting score." , Toast.LENGTH_SHORT).show();
		unscrambler.setResult(Activity.RESULT_CANCELED);
	}
}
