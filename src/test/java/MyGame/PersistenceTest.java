/*
 * Writes a high score and two unlocks into Storage after boot, then checks that the level page,
 * the mode page and a new game read them back, with the current score still 0.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersistenceTest {

    @Test
    public void theHighScoreAndTheUnlocksAreReadBackThroughStorage() {
        Phone.boot();
        // Saving before Phone.open means the values are already stored when constructorMainApp and
        // startMainApp run.
        Storage.save("highScore", "7");
        Storage.save("level_lock1", "1");
        Storage.save("mode_lock01", "1");
        Phone.open();

        Phone.tap(120, GameUtil.screenHeight / 2 - GameUtil.buttonImage.getHeight());
        assertEquals(1, LevelProgress.levelUnlocked[1]);
        Phone.choose(0);
        assertEquals(1, LevelProgress.modeUnlocked[0][1]);

        Phone.play(0, 0);
        assertEquals(7, Phone.field(Score.class, "highScore"));
        assertEquals(0, Phone.field(Score.class, "score"));
    }
}
