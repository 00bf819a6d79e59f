/*
 * Sprite for the classic game whose a(GL10) first runs the superclass version, then calls j, d and
 * n of org.anddev.andengine.opengl.c.a in that order with the same GL10.
 */
package in.pelvatix.legodofwords;

import javax.microedition.khronos.opengles.GL10;

class ClassicButtonSprite extends org.anddev.andengine.f.c.c {

    final LeGodOfWordsClassic classic;

    ClassicButtonSprite(LeGodOfWordsClassic classic, float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.b textureRegion) {
        super(x, y, width, height, textureRegion);
        this.classic = classic;
    }

    protected void a(GL10 gl10) {
        super.a(gl10);
        org.anddev.andengine.opengl.c.a.j(gl10);
        org.anddev.andengine.opengl.c.a.d(gl10);
        org.anddev.andengine.opengl.c.a.n(gl10);
    }
}
