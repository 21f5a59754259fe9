/*
 * Walks the level page: PLAY opens it, a locked level leaves it showing, a top-right tap returns
 * to the main page, and the unlocked first level opens the mode page with level 0 chosen.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelPageTest {

    @Test
    public void playOpensTheLevelsAndOnlyAnUnlockedOneOpensItsModes() {
        Phone.start();
        int button = GameUtil.buttonImage.getHeight();

        // One button height above the middle lies inside PLAY, which spans 1.5 to 0.5 button
        // heights above the middle.
        Phone.tap(120, GameUtil.screenHeight / 2 - button);
        assertEquals(MenuScreen.levelPage, MenuScreen.currentPage);

        Phone.choose(1);
        assertEquals("level 2 is locked", MenuScreen.levelPage, MenuScreen.currentPage);

        // Five pixels in from the top-right corner, where the level page's back control is
        // expected.
        Phone.tap(GameUtil.screenWidth - 5, 5);
        assertEquals(MenuScreen.mainPage, MenuScreen.currentPage);

        Phone.tap(120, GameUtil.screenHeight / 2 - button);
        Phone.choose(0);
        assertEquals(MenuScreen.modePage, MenuScreen.currentPage);
        assertEquals(0, LevelProgress.currentLevel);
    }
}
