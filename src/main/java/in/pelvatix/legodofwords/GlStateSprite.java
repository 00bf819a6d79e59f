/*
 * Sprite holding a SplashScene whose a(GL10) override runs the parent's version first, then passes
 * the same GL10 to org.anddev.andengine.opengl.c.a.j, d and n in that order.
 */
package in.pelvatix.legodofwords;

import javax.microedition.khronos.opengles.GL10;

class GlStateSprite extends org.anddev.andengine.f.c.c {
	final SplashScene splashScene;

	GlStateSprite(SplashScene splashScene, float x, float y, float width, float height,
			org.anddev.andengine.opengl.a.b.b textureRegion) {
		super(x, y, width, height, textureRegion);
		this.splashScene = splashScene;
	}

	protected void a(GL10 pGL) {
		super.a(pGL);
		org.anddev.andengine.opengl.c.a.j(pGL);
		org.anddev.andengine.opengl.c.a.d(pGL);
		org.anddev.andengine.opengl.c.a.n(pGL);
	}
}
