/*
 * Background task that calls classic.startRound() through AsyncTask's worker thread and returns no
 * result.
 */
package in.pelvatix.legodofwords;

import android.os.AsyncTask;

public class ClassicLoadTask extends AsyncTask<Void,Void,Void>
{
	final LeGodOfWordsClassic classic;
	
	public ClassicLoadTask(LeGodOfWordsClassic classic)
	{
		this.classic = classic;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		classic.startRound();
		return null;
	}
}
