package in.pelvatix.legodofwords;

import android.widget.Toast;

class ScorePostCallback extends com.openfeint.api.a.ab {
	final LeGodOfWordsClassic classic;

	/**
	 * -1 equals Activity.RESULT_OK.
	 */
	public void a(boolean isNew) {
		classic.setResult(-1);
	}

	/**
	 * Shows the message, then sets 0, which equals Activity.RESULT_CANCELED.
	 */
	public void onFailure(String exceptionMessage) {
		Toast.makeText(classic, "Error (" + exceptionMessage +") posting score.", Toast.LENGTH_SHORT).show();
		classic.setResult(0);
	}

	ScorePostCallback(LeGodOfWordsClassic classic) {
		super();
		this.classic = classic;
	}
	
}
