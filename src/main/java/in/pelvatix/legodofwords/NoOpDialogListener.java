/*
 * Click handler for a dialog whose onClick ignores both the dialog and the button index, so a
 * click triggers no game action.
 */
package in.pelvatix.legodofwords;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final LeGodOfWordsUnscrambler unscrambler;

    NoOpDialogListener(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void onClick(DialogInterface dialoginterface, int which) {
    }
}
