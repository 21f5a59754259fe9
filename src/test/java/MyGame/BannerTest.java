/*
 * Opens the level page through PLAY, then taps near the bottom-right corner and checks that the
 * tap reaches AdManager.showAd by the line it prints.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BannerTest {

    @Test
    public void aTapOnTheBannerReachesTheAd() {
        Phone.start();
        Phone.tap(120, GameUtil.screenHeight / 2 - GameUtil.buttonImage.getHeight());

        // System.out is swapped only around the tap and restored in finally, so later output goes
        // to the console again.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Phone.tap(GameUtil.screenWidth - 10, GameUtil.screenHeight - 5);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("AdManager stand-in"));
    }
}
