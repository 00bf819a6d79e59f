package in.pelvatix.legodofwords;

import android.os.AsyncTask;

public class UnscramblerScrambleTask extends AsyncTask<Void, Void, Void> {	
	final LeGodOfWordsUnscrambler unscrambler;

	/**
	 * Runs off the UI thread, and anagrams keeps its previous value until the task finishes.
	 */
	@Override
	protected Void doInBackground(Void... args) {
		unscrambler.anagrams=unscrambler.loadMatchingWords(unscrambler.scrambledWord);
		return null;
	}

	public UnscramblerScrambleTask(LeGodOfWordsUnscrambler unscrambler) {
		super();
		this.unscrambler = unscrambler;
	}
}
