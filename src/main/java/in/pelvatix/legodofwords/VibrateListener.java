/*
 * Responds to a by calling a on the given sprite with {1000L, 1000L}, 12, 13 and true, the same
 * arguments WordTouchSprite gives giveUpButton.
 */
package in.pelvatix.legodofwords;

public class VibrateListener implements org.anddev.andengine.f.c.a {

    final LeGodOfWordsUnscrambler unscrambler;

    public VibrateListener(LeGodOfWordsUnscrambler leGodOfWordsUnscrambler) {
        unscrambler = leGodOfWordsUnscrambler;
    }

    public void a(org.anddev.andengine.f.c.b sprite) {
        sprite.a(new long[]{1000L, 1000L}, 12, 13, true);
    }
}
