/*
 * Passes the tile to gameScene's b and to gameScene.b()'s b, then removes it from the
 * unscrambler's letterTiles.
 */
package in.pelvatix.legodofwords;

class RemoveSpriteRunnable implements Runnable
{
    final LetterTile sprite;
    RemoveSpriteRunnable( LetterTile tile)
    {
        sprite=tile;
    }

    public void run()
    {
		sprite.unscrambler.gameScene.b(sprite);
		sprite.unscrambler.gameScene.b().b(sprite);
		sprite.unscrambler.letterTiles.remove(sprite);
    }
}
