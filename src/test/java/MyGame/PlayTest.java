/*
 * Drives one game of level 0 mode 0 by moving baskets and setting counters directly: a jump onto
 * an aligned basket scores a point, a jump with the target out of reach loses an egg, a tenth loss
 * ends the game, and a tap on game over starts a new one with no eggs lost.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayTest {

    @Test
    public void aTapJumpsALandingScoresAMissCostsAnEggAndTheTenthEndsTheGame() {
        midMain m = Phone.start();
        Phone.play(0, 0);
        PlayScreen field = m.game.playScreen;

        // the next basket held right above the egg's: the jump lands on it
        Enemy on = field.baskets[2], next = field.baskets[1];
        // Both baskets are halted before the next one is lined up, so the x set below is kept.
        on.speed = 0;
        next.speed = 0;
        Phone.sleep(100);
        next.x = on.x;
        Phone.tap(120, 160);
        Phone.waitFor("a landing", () -> PlayScreen.basketIndex == 1);
        assertEquals(1, Phone.field(Score.class, "score"));

        // the next basket out of reach: the egg falls past it
        Phone.waitFor("the baskets to settle", () -> Enemy.state == 3 && DropSprite.state == 2);
        next = field.baskets[0];
        // A y of minus the sprite height puts the whole basket above the top edge.
        next.y = -next.sprite.getHeight();
        Phone.tap(120, 160);
        Phone.waitFor("a lost egg", () -> PlayScreen.eggCount == 1);
        // After one loss, the first entry of eggs shows frame 1.
        assertEquals(1, field.eggs[0].frame);

        // Set straight to 9 so that the next loss is the tenth.
        PlayScreen.eggCount = 9;
        Phone.waitFor("the egg back on its basket", () -> DropSprite.state == 2);
        Phone.tap(120, 160);
        Phone.waitFor("game over", () -> MainCanvas.state == MainCanvas.STATE_GAME_OVER);

        Phone.tap(120, 160);
        // The tap on game over restarts at once: the state is back to playing and the lost-egg
        // count is 0.
        assertEquals(MainCanvas.STATE_PLAYING, MainCanvas.state);
        assertEquals(0, PlayScreen.eggCount);
    }
}
