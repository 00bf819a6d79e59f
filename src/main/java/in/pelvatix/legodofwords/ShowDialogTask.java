/*
 * Runnable that calls classic.showDialog(0), opening the activity's dialog with id 0.
 */
package in.pelvatix.legodofwords;

class ShowDialogTask implements Runnable {	
	final LeGodOfWordsClassic classic;

	public void run() {
		classic.showDialog(0);
	}


	ShowDialogTask(LeGodOfWordsClassic classic) {
		super();
		this.classic = classic;
	}
}
