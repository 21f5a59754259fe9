/*
 * Reaches level 0's mode page and checks that choosing the locked second mode leaves the menu
 * current in the menu state, then that the first mode goes through the loading canvas to a playing
 * game in mode 0 with its music started.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.media.Player;

import org.junit.Test;

public class ModePageTest {

    @Test
    public void anUnlockedModeStartsTheGameWithTheMusicALockedOneDoesNot() {
        midMain m = Phone.start();
        Phone.tap(120, GameUtil.screenHeight / 2 - GameUtil.buttonImage.getHeight());
        Phone.choose(0);

        Phone.choose(1);
        assertSame("mode 2 is locked", m.menu, Phone.current());
        assertEquals(GameUtil.stateMenu, GameUtil.gameState);

        Phone.choose(0);
        // The wait polls every 20 ms, so the loading canvas must stay current long enough to be
        // seen before the game replaces it.
        Phone.waitFor("loading screen", () -> Phone.current() instanceof LoadingCanvas);
        Phone.waitFor("game", () -> Phone.current() == m.game);
        assertEquals(MainCanvas.STATE_PLAYING, MainCanvas.state);
        assertEquals(0, LevelProgress.currentMode);
        assertEquals(Player.STARTED, ((Player) Phone.field(m.sound, "music")).getState());
    }
}
