package in.pelvatix.legodofwords;

import android.view.MotionEvent;

import org.anddev.andengine.d.a.a_2;

/**
 * A letter tile. Tapping a tile at home appends its letter to guessWord, and tapping the last
 * selected tile takes it back.
 */
class LetterTile extends org.anddev.andengine.f.c.b
{
	private boolean atHome;

	char letter;
	int index;
	private float tileWidth;

	boolean selected;
	public boolean dragging;

	private org.anddev.andengine.f.a.a.f slideModifier;

	final LeGodOfWordsUnscrambler unscrambler;

	//------------------------------------------------------------------------

	public LetterTile(LeGodOfWordsUnscrambler unscrambler, float pX, float pY, org.anddev.andengine.opengl.a.b.d ttr, char letter, float tileWidth) {
		super(pX, pY, ttr);

		this.unscrambler = unscrambler;

		this.letter = letter;

		this.tileWidth = tileWidth;

		selected = false;
		dragging = false;
		
		atHome = true;
	}

	//------------------------------------------------------------------------

	public void moveToSlot(boolean animate)
	{
		// The index is reread from letterTiles on every call, so it follows the list order after a
		// shuffle.
		index = unscrambler.letterTiles.indexOf(this);
		// Slot x = index * (tileWidth + letterSpacing) + startX. For example, index 2, width
		// 60, spacing 10 and startX 100 give 240. 262 is the home row value that b() also tests.
		float positionX = (index * (tileWidth + unscrambler.letterSpacing) + unscrambler.startX);

		if(animate)
		{
			a(
					(new org.anddev.andengine.f.a.a.f(0.65f, this.w(), positionX, this.x(), 262)));
		}

		else
		{
			this.d(positionX, 262);
		}
	}

	//------------------------------------------------------------------------

	@Override
	public boolean a(a_2 ste, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Both branches react only to a release, and not while busy or while nextButton.u() holds.
		if(ste.e() == MotionEvent.ACTION_UP && !unscrambler.busy && !unscrambler.nextButton.u() && !selected)
		{
			// The tile must still be in letterTiles and at rest on row 262, so a tile that is
			// still sliding cannot be picked.
			if(selected == false && unscrambler.letterTiles.indexOf(this) >= 0 && atHome)
			{
				if(unscrambler.tilesReady)
				{
					// The first selection clears tilesReady, which ShuffleButton requires, so
					// shuffling is blocked while any tile is selected.
					unscrambler.tilesReady = false;
				}

				// Play Letter sound
				if(GameData.soundEnabled)
					unscrambler.letterSound.d();

				// Add tile to selected list
				unscrambler.selectedTiles.add(this);

				// Add letter to guessWord
				unscrambler.guessWord += letter;

				// Move tile to guess area
				float slotPosition = (unscrambler.selectedTiles.indexOf(this) * (tileWidth+unscrambler.letterSpacing) + unscrambler.startX);

				// Selected tiles line up in the order they were picked, raised by tileWidth +
				// 10. For example, width 60 ends at 192.
				slideModifier =  new org.anddev.andengine.f.a.a.f(0.4f, this.w(), slotPosition, 262, 262-tileWidth-10);
				
				a(slideModifier);

				selected = true;
			} else if (unscrambler.letterTiles.indexOf(this) == -1)
			{
				unscrambler.gameScene.b(this);
			}
		}

		else if (ste.e() == MotionEvent.ACTION_UP && !unscrambler.busy && selected && slideModifier.c() && !unscrambler.nextButton.u())
		{
			// Only the last selected tile can be taken back
			if(unscrambler.selectedTiles.indexOf(this) == unscrambler.selectedTiles.size()-1)
			{
				if(unscrambler.selectedTiles.indexOf(this) == 0)
				{
					// Taking back the only selected tile sets tilesReady again, so shuffle works
					// once more.
					unscrambler.tilesReady = true;
				}

				unscrambler.selectedTiles.remove(unscrambler.selectedTiles.indexOf(this));


				// The "$" anchor removes only the final letter, so "cat" with 't' becomes "ca".
				unscrambler.guessWord = unscrambler.guessWord.replaceAll(letter+"$", "");

				selected = false;

				// Move back home
				moveToSlot(true);

				// Play Letter sound
				if(GameData.soundEnabled)
					unscrambler.letterSound.d();
			}
		}

		// The touch is always consumed.
		return true;
	}

	@Override
	protected void b(float dt)
	{
		if(dragging)
		{
			unscrambler.gameScene.b(this);
			
			removeLetter();
		}
		
		// atHome goes false as soon as the tile leaves 262 and true again only when it is exactly
		// back on 262.
		if(this.x() != 262 && atHome)
		{
			atHome = false;
		} 
		
		else if (this.x() == 262 && !atHome) {
			atHome = true;
			
		}
		
		super.b(dt);
	}

	public void removeLetter()
	{
		unscrambler.a.a
		(
				new RemoveSpriteRunnable(this)
		);
	}
}
