/*
 * Checks shuffle, image scaling and level progress apart from the screens; the emulator is booted
 * once before all tests, which share its state.
 */
package MyGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    @BeforeClass
    public static void host() {
        Phone.boot();
    }

    @Test
    public void shuffleFillsDistinctValuesInsideTheRange() {
        // Five slots filled from the range 0 to 5 must sort to 0 to 4, so each value appears once
        // and 5 is never used.
        int[] values = GameUtil.shuffle(new int[5], 0, 5);
        Arrays.sort(values);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, values);
    }

    @Test
    public void scaleGivesTheSizeAskedFor() throws IOException {
        // Odd target sizes check that the result has exactly the width and height asked for.
        Image scaled = GameUtil.scale(Image.createImage("/reusable/button.png"), 37, 11);
        assertEquals(37, scaled.getWidth());
        assertEquals(11, scaled.getHeight());
    }

    @Test
    public void advanceAtTheLastModeUnlocksTheNextLevelAndAtTheLastLevelStops() {
        // Finishing level 0's last mode unlocks level 1, in memory and under level_lock1 in
        // Storage, and moves play to level 1 mode 0.
        LevelProgress.advance(0, LevelProgress.modeCount - 1);
        assertEquals(1, LevelProgress.levelUnlocked[1]);
        assertEquals("1", Storage.load("level_lock1"));
        assertEquals(1, LevelProgress.currentLevel);
        assertEquals(0, LevelProgress.currentMode);

        // At level 2 mode 2, advance leaves the current level and mode unchanged, the test's case
        // for the last level.
        LevelProgress.setCurrentLevel(2);
        LevelProgress.setCurrentMode(2);
        LevelProgress.advance(2, 2);
        assertEquals(2, LevelProgress.currentLevel);
        assertEquals(2, LevelProgress.currentMode);
    }
}
