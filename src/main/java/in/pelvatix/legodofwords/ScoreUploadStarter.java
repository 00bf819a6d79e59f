/*
 * Executes a new UnscramblerScrambleTask for the unscrambler activity on each run, one fresh task
 * per run.
 */
package in.pelvatix.legodofwords;

class ScoreUploadStarter implements Runnable {

    final LeGodOfWordsUnscrambler unscrambler;

    ScoreUploadStarter(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void run() {
        (new UnscramblerScrambleTask(unscrambler)).execute(new Void[0]);
    }
}
