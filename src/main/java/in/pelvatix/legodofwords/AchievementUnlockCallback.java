/*
 * Reports an achievement unlock's outcome to the unscrambler activity: a(boolean) sets RESULT_OK,
 * and onFailure toasts the error text and sets RESULT_CANCELED.
 */
package in.pelvatix.legodofwords;

import android.app.Activity;
import android.widget.Toast;

class AchievementUnlockCallback extends com.openfeint.api.a.aa {

    /**
     * Activity whose result is set; it is also the context for the failure toast.
     */
    final LeGodOfWordsUnscrambler unscrambler;

    AchievementUnlockCallback(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void a(boolean flag) {
        // The result is set whatever value flag has.
        unscrambler.setResult(Activity.RESULT_OK);
    }
	
	public void onFailure(String exception) {
        Toast.makeText(unscrambler, "Error" + " (" + exception + ") " + "unlocking achievement." , Toast.LENGTH_SHORT).show();
		unscrambler.setResult(Activity.RESULT_CANCELED);
	}
}
