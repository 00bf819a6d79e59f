/*
 * Reports an achievement unlock to the menu activity: a(boolean) sets RESULT_OK, and onFailure
 * toasts the error and sets RESULT_CANCELED.
 */
package in.pelvatix.legodofwords;

import android.app.Activity;
import android.widget.Toast;

class MenuAchievementCallback extends com.openfeint.api.a.aa {

    final LeGodOfWordsMenu menu;
	
    MenuAchievementCallback(LeGodOfWordsMenu leGodOfWordsMenu) {
        menu = leGodOfWordsMenu;
    }

    public void a(boolean flag) {
        // The result is set whatever value flag has.
        menu.setResult(Activity.RESULT_OK);
    }
	
	public void onFailure(String exception) {
        // With exception "x" the toast reads "Error (x) unlocking achievement."
        Toast.makeText(menu, "Error" + " (" + exception + ") " + "unlocking achievement." , Toast.LENGTH_SHORT).show();
		menu.setResult(Activity.RESULT_CANCELED);
	}
}
