/*
 * Scores 25 single points in level 0 mode 0 and checks that this brings the level-up state,
 * unlocks the next mode in memory and in Storage, and that a tap then starts a game in mode 1.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelUpTest {

    @Test
    public void twentyFivePointsUnlockAndSaveTheNextModeWhichTheTapStarts() {
        midMain m = Phone.start();
        Phone.play(0, 0);

        for (int i = 0; i < 25; i++) {
            m.game.playScreen.hud.addScore(1);
        }
        assertEquals(MainCanvas.STATE_LEVEL_UP, MainCanvas.state);
        assertEquals(1, LevelProgress.modeUnlocked[0][1]);
        assertEquals("1", Storage.load("mode_lock01"));

        // A tap at the screen centre in the level-up state starts the unlocked mode.
        Phone.tap(120, 160);
        Phone.waitFor("the next mode's game", () -> Phone.current() == m.game && MainCanvas.state == MainCanvas.STATE_PLAYING);
        assertEquals(1, LevelProgress.currentMode);
    }
}
