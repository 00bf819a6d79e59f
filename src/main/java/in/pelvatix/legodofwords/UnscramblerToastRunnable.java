/*
 * Shows a toast on run with the text and duration fixed at construction, using the unscrambler
 * activity as context; each run shows one new toast.
 */
package in.pelvatix.legodofwords;

import android.widget.Toast;

class UnscramblerToastRunnable implements Runnable {

    final LeGodOfWordsUnscrambler unscrambler;
    private final String message;
    private final int duration;

    UnscramblerToastRunnable(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler, String text, int length) {
        unscrambler = leGodOfWordsUnscrambler;
        message = text;
        duration = length;
    }

    public void run() {
        Toast.makeText(unscrambler, message, duration).show();
    }
}
