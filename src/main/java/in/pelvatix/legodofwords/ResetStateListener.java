/*
 * On a, passes 0 to b on the sprite it receives; the ClassicTouchArea is kept as owner.
 */
package in.pelvatix.legodofwords;

class ResetStateListener implements org.anddev.andengine.f.c.a {

    final ClassicTouchArea owner;

    ResetStateListener(ClassicTouchArea shuffleButton) {
        owner = shuffleButton;
    }

    public void a(org.anddev.andengine.f.c.b sprite) {
        sprite.b(0);
    }
}
