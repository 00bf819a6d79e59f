/*
 * When run, shows a toast with the text and duration given at construction, using the menu
 * activity as context; each run shows one new toast.
 */
package in.pelvatix.legodofwords;

import android.widget.Toast;

class MenuToastRunnable implements Runnable {

    final LeGodOfWordsMenu menu;
    private final String message;
    private final int duration;

    MenuToastRunnable(LeGodOfWordsMenu leGodOfWordsMenu, String text, int length) {
        menu = leGodOfWordsMenu;
        message = text;
        duration = length;
    }

    public void run() {
        Toast.makeText(menu, message, duration).show();
    }
}
