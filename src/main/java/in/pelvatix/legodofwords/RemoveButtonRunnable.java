/*
 * Passes the tile to the scene's b and to b()'s b, then removes it from the classic game's
 * letterTiles list.
 */
package in.pelvatix.legodofwords;

class RemoveButtonRunnable implements Runnable {

    final ClassicLetterTile sprite;

    RemoveButtonRunnable(ClassicLetterTile tile) {
        sprite = tile;
    }

    public void run() {
        sprite.classic.scene.b(sprite);
        sprite.classic.scene.b().b(sprite);
        sprite.classic.letterTiles.remove(sprite);
    }
}
