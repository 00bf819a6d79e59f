/*
 * Unlike the sized menu sprites, takes only a position and a texture region; a(GL10) still runs
 * super.a, then j, d and n of org.anddev.andengine.opengl.c.a.
 */
package in.pelvatix.legodofwords;

import javax.microedition.khronos.opengles.GL10;

class MenuSprite extends org.anddev.andengine.f.c.b {

    final LeGodOfWordsMenu menu;

    MenuSprite(LeGodOfWordsMenu leGodOfWordsMenu, float x, float y, org.anddev.andengine.opengl.a.b.d textureRegion) {
        super(x, y, textureRegion);
        menu = leGodOfWordsMenu;
    }

    protected void a(GL10 gl10) {
        super.a(gl10);
        org.anddev.andengine.opengl.c.a.j(gl10);
        org.anddev.andengine.opengl.c.a.d(gl10);
        org.anddev.andengine.opengl.c.a.n(gl10);
    }
}
