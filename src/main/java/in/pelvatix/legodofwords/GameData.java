/*
 * Static game state: word lists read from raw resources or from copies in internal storage, words
 * bucketed by length, and scores and settings from the default SharedPreferences. The copy methods
 * take the splash activity and write a file when the checked name is missing; the loaders then
 * fill the static lists, and loadScramblerWords must run before loadUnscramblerWords since only it
 * creates the by-length lists. Each loader appends without clearing the flat lists and prints any
 * exception, keeping what was added before it.
 */
package in.pelvatix.legodofwords;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class GameData implements ScoreThresholds {
	//shared variables
	public static char gameMode, altGameMode;
	public static boolean soundEnabled;
	
	//unscrambler stuff
	public static long scramblerScore, scramblerWordSpree, scramblerWordsSolved;
	public static int scramblerRelaxedModeLevel;
	public static int scramblerTimedModeLevel;
	public static ArrayList<String> scramblerWords = new ArrayList<String>();
	public static ArrayList<String> unscramblerWords = new ArrayList<String>();
	public static ArrayList<String> classicWords = new ArrayList<String>();
	public static ArrayList<String> classicRelaxedWords = new ArrayList<String>();
	//index = word length - 6, the last slot holds words of 13 or more letters
	public static ArrayList<String>[] unscramblerWordsByLength = new ArrayList[8]; //full dictionary
	public static ArrayList<String>[] scramblerWordsByLength = new ArrayList[8]; //words not yet unscrambled

	/**
	 * When true, loaders add only the unlocked length slots to the flat lists instead of all
	 * eight.
	 */
	public static boolean limitToLevel = true;
	
	public static long classicRelaxedScore, classicTimedScore;
	//classic stuff
	public static int classicLevel = 1;
	
	public static void loadScramblerWords(Context context) {	
		// Both arrays are rebuilt here, dropping earlier contents; loadUnscramblerWords relies on
		// these slots existing.
		for(int i = 0; i < 8; i++) {
			scramblerWordsByLength[i] = new ArrayList<String>();
			unscramblerWordsByLength[i] = new ArrayList<String>();
		}
		try (FileInputStream fis = context.openFileInput("words_rem");
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader br = new BufferedReader(isr)) {
			String word = null;
			while((word = br.readLine()) != null) {
				// E.g. an 8-letter word goes to slot 2 and a 15-letter word to slot 7; a line
				// under 6 characters gives a negative index, the exception is caught, and the
				// remaining lines and the flat list are left unfilled.
				if(word.length() >= 13)
					scramblerWordsByLength[7].add(word);
				else
					scramblerWordsByLength[word.length() - 6].add(word);
			}
			if(limitToLevel) {
				// Level 0 adds only 6-letter words; level 2 adds slots 0 to 2, words of 6 to 8
				// letters.
				for(int i = 0; i <= scramblerRelaxedModeLevel; i++)
					scramblerWords.addAll(scramblerWordsByLength[i]);
			} else {
				for(int i = 0; i < 8; i++)
					scramblerWords.addAll(scramblerWordsByLength[i]);
			}
		} catch(Exception e) {
			System.out.println(e);
		}
	}
	
	public static void copyUnscramblerWordsFile(LeGodOfWordsSplash activity) {
		try {
			FileOutputStream fos;
			OutputStreamWriter osw;
			BufferedReader br;
			try {
				// Opening and closing the file is only an existence test; FileNotFoundException
				// triggers the copy.
				activity.openFileInput("words_rem").close();
				System.out.println("Data already created!");
			} catch(FileNotFoundException e) {
				try {
					fos = activity.openFileOutput("words_rem", android.content.Context.MODE_PRIVATE);
					osw = new OutputStreamWriter(fos);
					//copy the raw resource to internal storage
					br = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.unscrambler)));
					String line = null;
					// Exactly 16574 lines are copied, the same count loadUnscramblerWords reads.
					for (int i = 0; i < 16574; i++) {
						line = br.readLine();
						osw.write(line + '\n');
					}
					br.close();
					osw.close();
					fos.close();
				} catch(Exception e1) {
					e1.printStackTrace();
					// A partial copy would pass the check above on every later launch.
					activity.deleteFile("words_rem");
				}
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void loadUnscramblerWords(Context context) {
		// Reads the raw resource itself, not the words_rem copy, so unscramblerWordsByLength gets
		// the full list.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.unscrambler)))) {
			String line = null;
			for (int i = 0; i < 16574; i++) {
				line = br.readLine();
				if(line.length() >= 13)
					unscramblerWordsByLength[7].add(line);
				else
					unscramblerWordsByLength[line.length() - 6].add(line);
			}
			if(limitToLevel) {
				// With limitToLevel set, only slot 0 (6-letter words) is added, whatever level was
				// saved.
				unscramblerWords.addAll(unscramblerWordsByLength[0]);
			} else {
				System.out.println("hi");
				for(int i = 0; i < 8; i++)
					unscramblerWords.addAll(unscramblerWordsByLength[i]);
			}
			br.close();
		} catch (Exception e) {
			System.out.println(e);
		}
	}
	
	public static void copyClassicWordsFile(LeGodOfWordsSplash activity) {
		try {
			FileOutputStream fos;
			OutputStreamWriter osw;
			BufferedReader br;
			try {
				// The checked name follows classicLevel, e.g. level 1 checks cwords_6, while the
				// copy is always written to cwords_6.
				activity.openFileInput("cwords_" + (classicLevel + 5)).close();
				System.out.println("Data already created!");
			} catch(FileNotFoundException e) {
				try {
					fos = activity.openFileOutput("cwords_6", android.content.Context.MODE_PRIVATE);
					osw = new OutputStreamWriter(fos);
					//copy the raw resource to internal storage
					br = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.classic)));
					String line = null;
					// Copies lines until end of stream, unlike the fixed count used for words_rem.
					while((line = br.readLine()) != null) {
						osw.write(line + '\n');
					}
					br.close();
					osw.close();
					fos.close();
				} catch(Exception e1) {
					e1.printStackTrace();
					activity.deleteFile("cwords_6");
				}
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void loadClassicWords(Context context) {
		// Reads the raw classic resource into classicWords, not the cwords_6 copy that
		// loadClassicRelaxedWords uses.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.classic)))) {
			String line = null;
			while((line = br.readLine()) != null) {
				classicWords.add(line);
			}
			br.close();
		} catch (Exception e) {
			System.out.println(e);
		}
	}
	
	public static void loadSavedScores(LeGodOfWordsSplash activity) {
		//try to get it from shared preferences
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
		// Missing keys default to 0, and soundEnabled to true; classicLevel and gameMode are not
		// read here.
		scramblerScore = settings.getLong("scramblerScore", 0);
		scramblerWordSpree = settings.getLong("scramblerWordSpree", 0);
		scramblerWordsSolved = settings.getLong("scramblerWordsSolved", 0);
		scramblerRelaxedModeLevel = settings.getInt("scramblerRelaxedModeLevel", 0);
		scramblerTimedModeLevel = settings.getInt("scramblerTimedModeLevel", 0);
		soundEnabled = settings.getBoolean("soundEnabled", true);
		classicRelaxedScore = settings.getLong("classicRelaxedScore", 0);
		classicTimedScore = settings.getLong("classicTimedScore", 0);
	}
	
	public static void loadClassicRelaxedWords(Context context) {
		// counter is printed even when reading cwords_6 fails, showing 0 or the lines read before
		// the error.
		int counter = 0;
		try (FileInputStream fis = context.openFileInput("cwords_6");
				InputStreamReader isr = new InputStreamReader(fis);
				BufferedReader br = new BufferedReader(isr)) {
			String word = null;
			while((word = br.readLine()) != null) {
				classicRelaxedWords.add(word);
				counter++;
			}
		} catch(Exception e) {
			System.out.println(e);
		}	
		System.out.println("classic relaxed mode: " + counter);
	}
}
