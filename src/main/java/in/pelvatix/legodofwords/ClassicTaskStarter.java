/*
 * Executes a new ClassicLoadTask for the classic game on each run, so no task object is reused.
 */
package in.pelvatix.legodofwords;

class ClassicTaskStarter implements Runnable {

    final LeGodOfWordsClassic classic;

    ClassicTaskStarter(LeGodOfWordsClassic leGodOfWordsClassic) {
        classic = leGodOfWordsClassic;
    }

    public void run() {
        (new ClassicLoadTask(classic)).execute(new Void[0]);
    }
}
