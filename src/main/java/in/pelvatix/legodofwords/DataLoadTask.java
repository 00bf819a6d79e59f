package in.pelvatix.legodofwords;

import android.os.AsyncTask;

/**
 * Loads the saved scores and every word list off the UI thread.
 */
public class DataLoadTask extends AsyncTask<Void,Void,Void>
{
	final LeGodOfWordsSplash splash;
	
	public DataLoadTask(LeGodOfWordsSplash splash)
	{
		super();
		this.splash = splash;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		// Open saved scores
		GameData.loadSavedScores(splash);

		// Clear word lists from memory
		GameData.scramblerWords.clear();
		// The lists are cleared first so that a second run does not add duplicate words.
		GameData.unscramblerWords.clear(); 

		GameData.classicRelaxedWords.clear();
		GameData.classicWords.clear();
		
		// Each copy step runs before the load steps that follow it.
		GameData.copyUnscramblerWordsFile(splash);
		
		// Populate scramble words from file		
		GameData.loadScramblerWords(splash);
		
		// Populate unscrambler words from file
		GameData.loadUnscramblerWords(splash);

		// Copy classic words file
		GameData.copyClassicWordsFile(splash);
		
		// Load relaxed classic words
		GameData.loadClassicRelaxedWords(splash);
		
		// Load serious classic words
		GameData.loadClassicWords(splash);

		// Set last, so the splash cannot leave before every list is filled. If any step throws,
		// the flag stays false.
		splash.dataLoaded = true;
		return null;
	}
}
