/*
 * Background task that calls fetchDefinitions on the current scrambledWord off the UI thread and
 * stores the result in unscrambler.meanings, returning nothing.
 */
package in.pelvatix.legodofwords;

import android.os.AsyncTask;

public class UnscramblerSolveTask extends AsyncTask<Void, Void, Void> {
	final LeGodOfWordsUnscrambler unscrambler;
	
	@Override
	protected Void doInBackground(Void... args) {
		unscrambler.meanings = unscrambler.fetchDefinitions(unscrambler.scrambledWord);
		return null;
	}

	public UnscramblerSolveTask(LeGodOfWordsUnscrambler unscrambler) {
		super();
		this.unscrambler = unscrambler;
	}
}
