/*
 * Checks that booting alone stops at the licence check, and that once constructorMainApp and
 * startMainApp are called the loading canvas shows, then the main page, with the menu state set
 * and the background loaded.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void behindTheLicenceTheLoadingScreenGivesWayToTheMainPage() {
        midMain m = Phone.boot();
        // The licence refusal form stays current, so no loading canvas appears.
        Phone.sleep(300);
        assertFalse("startApp() alone stays at the licence check", Phone.current() instanceof LoadingCanvas);

        m.constructorMainApp();
        m.startMainApp();
        Phone.waitFor("loading screen", () -> Phone.current() instanceof LoadingCanvas);
        Phone.waitFor("menu", () -> Phone.current() == m.menu);
        assertEquals(MenuScreen.mainPage, MenuScreen.currentPage);
        assertEquals(GameUtil.stateMenu, GameUtil.gameState);
        assertNotNull(MenuScreen.background);
    }
}
