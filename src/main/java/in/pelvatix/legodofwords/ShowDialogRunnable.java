/*
 * Asks the unscrambler activity to show its dialog with id 0 when run, through
 * Activity.showDialog.
 */
package in.pelvatix.legodofwords;

class ShowDialogRunnable implements Runnable {

    final LeGodOfWordsUnscrambler unscrambler;

    ShowDialogRunnable(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void run() {
        unscrambler.showDialog(0);
    }
}
