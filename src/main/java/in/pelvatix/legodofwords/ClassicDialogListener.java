/*
 * Dialog click listener bound to a LeGodOfWordsClassic; its onClick returns at once, so clicks
 * take no action.
 */
package in.pelvatix.legodofwords;

import android.content.DialogInterface;

class ClassicDialogListener implements DialogInterface.OnClickListener {
	final LeGodOfWordsClassic classic;

	ClassicDialogListener(LeGodOfWordsClassic classic) {
		super();
		this.classic = classic;
	} 
	
	public void onClick(DialogInterface dialog, int which) {			
		return;
	}
}
