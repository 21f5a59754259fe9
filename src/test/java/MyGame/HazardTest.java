/*
 * Plays level index 1, where basket 2 must explode and cost an egg, then level index 2, where a
 * chicken is placed on a halted basket and must knock the egg off.
 */
package MyGame;

import org.junit.Test;

public class HazardTest {

    @Test
    public void theSecondLevelsBasketExplodesAndTheThirdLevelsChickenKnocksTheEggOff() {
        midMain m = Phone.start();
        PlayScreen field = m.game.playScreen;

        Phone.play(1, 0);
        Phone.waitFor("the basket to explode", () -> field.baskets[2].exploding);
        Phone.waitFor("the egg to drop", () -> PlayScreen.eggCount == 1);

        Phone.play(2, 0);
        // chicken is private to PlayScreen, so it is read by reflection.
        LevelData chicken = (LevelData) Phone.field(field, "chicken");
        Enemy basket = field.baskets[2];
        // Halting the basket keeps it where the lines below put it.
        basket.speed = 0;
        Phone.sleep(100);
        // The basket's left edge goes half a basket width left of the chicken's x, and the
        // chicken's bottom goes on the basket's top.
        basket.x = chicken.x - basket.sprite.getWidth() / 2;
        chicken.y = basket.y - chicken.sprite.getHeight();
        Phone.waitFor("the chicken to knock the egg off", () -> !chicken.active);
        Phone.waitFor("the egg to drop", () -> PlayScreen.eggCount == 1);
    }
}
