/*
 * Opens the pause menu with the bottom-right button and checks its three choices in turn: RESUME
 * returns to play, RESTART plays on with the score back at 0, and EXIT leads to the menu's level
 * page.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PauseTest {

    @Test
    public void thePauseButtonGoesThroughTheFullScreenAdThenResumeRestartAndExit() {
        midMain m = Phone.start();
        Phone.play(0, 0);
        // One point is scored first so that the restart's return to 0 is visible.
        m.game.playScreen.hud.addScore(1);
        int w = GameUtil.screenWidth, h = GameUtil.screenHeight;

        // Five pixels in from the bottom-right corner, where the pause button is expected.
        Phone.tap(w - 5, h - 5);
        assertEquals(MainCanvas.STATE_PAUSED, MainCanvas.state);
        // showFull hands straight back through resumeMainApp, so the midlet's private current
        // field must already hold the game.
        assertSame("full() hands back to the game", m.game, Phone.field(m, "current"));
        assertSame(m.game, Phone.current());

        Phone.choose(0);
        assertEquals("RESUME", MainCanvas.STATE_PLAYING, MainCanvas.state);

        Phone.tap(w - 5, h - 5);
        Phone.choose(1);
        assertEquals("RESTART", MainCanvas.STATE_PLAYING, MainCanvas.state);
        assertEquals("a new game starts at 0", 0, Phone.field(Score.class, "score"));

        Phone.tap(w - 5, h - 5);
        Phone.choose(2);
        Phone.waitFor("EXIT to the level page", () -> Phone.current() == m.menu && MenuScreen.currentPage == MenuScreen.levelPage);
    }
}
