/*
 * Finishes the menu activity whenever a is invoked, whatever sprite is passed in.
 */
package in.pelvatix.legodofwords;

class MenuExitListener implements org.anddev.andengine.f.c.a {

    final LeGodOfWordsMenu menu;

    MenuExitListener(LeGodOfWordsMenu leGodOfWordsMenu) {
        menu = leGodOfWordsMenu;
    }

    public void a(org.anddev.andengine.f.c.b sprite) {
        menu.finish();
    }
}
