/*
 * Letter tile for the classic game: tapping a tile in its row appends it to classic's
 * selectedTiles and typedInput, tapping the last selected tile returns it, and each frame handles
 * removal and the atHome flag. Slot positions come from the tile's index in letterTiles or in
 * selectedTiles.
 */
package in.pelvatix.legodofwords;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.a_2;

class ClassicLetterTile extends org.anddev.andengine.f.c.b {
	public boolean removeRequested;
	/**
	 * True while x() equals 262; b updates it each frame, and only an atHome tile can be selected.
	 */
	private boolean atHome;
	boolean selected;
	private float tileWidth;
	char letter;
	private org.anddev.andengine.f.a.a.f moveModifier;
	private int index;
	final LeGodOfWordsClassic classic;

	public ClassicLetterTile(LeGodOfWordsClassic classic, float x, float y, org.anddev.andengine.opengl.a.b.d textureRegion, char letter,
			float tileWidth) {
		super(x, y, textureRegion);
		this.classic = classic;
		this.letter = letter;
		this.tileWidth = tileWidth;
		selected = false;
		removeRequested = false;
		atHome = true;
	}
	
	public void moveToSlot(boolean animate) {
		index = classic.letterTiles.indexOf(this);
		// E.g. index 2, tileWidth 50, letterSpacing 10, startX 40 gives 2 * 60 + 40 = 160; a tile
		// missing from letterTiles gets index -1, one slot left of startX.
		float destX = index * (tileWidth + classic.letterSpacing) + classic.startX;
		if(animate) {
			this.a(new org.anddev.andengine.f.a.a.f(0.65f, this.w(), destX, this.x(), 262));
		} else {
			this.d(destX, 262);
		}
	}

	public boolean a(a_2 touchEvent, float localX, float localY) {
		if ((touchEvent.e() == MotionEvent.ACTION_UP) && (!classic.inputLocked)
				&& (!classic.nextButton.u()) && !selected) {
			if(!selected && (classic.letterTiles.indexOf(this) >= 0) && atHome) {
				if(classic.nothingSelected)
					classic.nothingSelected = false;
				//this letter is being animated to selected word box
				if (GameData.soundEnabled) classic.letterSound.d();
				classic.selectedTiles.add(this);
				classic.typedInput += letter;
				float destX = classic.selectedTiles.indexOf(this) * (tileWidth + classic.letterSpacing) + classic.startX;
				// Runs from 262 to 262 - tileWidth - 10 (202 for tileWidth 50); kept so the
				// deselect branch can test moveModifier.c().
				moveModifier = new org.anddev.andengine.f.a.a.f(0.4f, this.w(), destX, 262, 262 - tileWidth - 10f);
				this.a(moveModifier);
				selected = true;
			} else if ((classic.letterTiles.indexOf(this) == -1)) {
				//tile is no longer in the letter list, detach it from the scene
				classic.scene.b(this);
				return true;
			}
		} else if((touchEvent.e() == MotionEvent.ACTION_UP) && (!classic.inputLocked) && selected && moveModifier.c() && (!classic.nextButton.u())) {
			// Only the tile last added to selectedTiles can be taken back; if it sat at index 0
			// the selection is now empty.
			if(classic.selectedTiles.indexOf(this) == classic.selectedTiles.size() - 1) {
				if(classic.selectedTiles.indexOf(this) == 0)
					classic.nothingSelected = true;
				classic.selectedTiles.remove(classic.selectedTiles.indexOf(this));
				// Removes one trailing occurrence of letter, matching the tile just popped from
				// the end of selectedTiles.
				classic.typedInput = classic.typedInput.replaceAll(letter + "$", "");
				selected = false;
				//deselect letter and return it
				moveToSlot(true);
				if (GameData.soundEnabled) classic.letterSound.d();
			}
		}
		return true;
	}
	
	protected void b(float elapsed) {
		if(removeRequested) {
			classic.scene.b(this);
			// Nothing here clears removeRequested, so each later frame repeats both calls.
			scheduleRemoval();
		}
		if(((this.x() != 262) && atHome)) {
			atHome = false;
		} else if((this.x() == 262) && !atHome)
			atHome = true;
		super.b(elapsed);
	}
	
	public void scheduleRemoval() {
		classic.a.a(new RemoveButtonRunnable(this));
	}
}
