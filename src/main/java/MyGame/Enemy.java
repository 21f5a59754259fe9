/*
 * Moves one basket sprite sideways across the screen and, while exploding is set, plays a blast
 * animation in its place. loadSprites must run after PlayScreen's images and grid counts are set.
 * respawn then places the enemy with a fresh random speed, and each tick calls update before
 * paint. The static state is shared by every instance, so setting it to 4 pushes all enemies down
 * at once.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Enemy {
    public Sprite sprite;
    private Sprite animSprite;
    public int speed = 0;
    private int[] speedTable;
    private int step = 10;         // downward step per tick while boosted
    public static int state = 3;   // 3 = normal, 4 = pushed down
    private int direction = 1;     // 1 = left, 2 = right
    private int timer = 0;         // distance covered while boosted
    public int x = 0;
    public int y = 0;
    private int[] randomBuf;
    private int[] frameSequence = { 0, 1, 2, 3, 4 };
    public boolean exploding = false;

    public Enemy() {
        randomBuf  = new int[1];
        speedTable = new int[1];
    }

    public final void loadSprites() {
        // Exceptions are swallowed here, which leaves the sprites null. animSprite is built only
        // if currentLevel is 1 at this point, yet paint and update use it whenever exploding is
        // true.
        try {
            sprite = new Sprite(
                PlayScreen.basketImage,
                PlayScreen.basketImage.getWidth() / PlayScreen.basketCol,
                PlayScreen.basketImage.getHeight() / PlayScreen.basketRow
            );

            if (LevelProgress.currentLevel == 1) {
                animSprite = new Sprite(
                    PlayScreen.blastImage,
                    PlayScreen.blastImage.getWidth() / PlayScreen.blastCol,
                    PlayScreen.blastImage.getHeight() / PlayScreen.basketRow
                );
                animSprite.setFrameSequence(frameSequence);
            }
        } catch (Exception e) {
        }
    }

    public static void resetImages() {
        for (int i = 0; i < 2; i++) {
            PlayScreen.basketImage = null;
            PlayScreen.blastImage  = null;
        }
    }

    public final void respawn(int yPos) {
        this.y     = yPos;
        // The one-slot buffer receives a random value in 0..9, which becomes the sideways speed in
        // pixels per tick.
        speedTable = GameUtil.shuffle(randomBuf, 0, 10);
        speed      = speedTable[0];
        state      = 3;
    }

    public final void paint(Graphics g) {
        if (this.exploding) {
            animSprite.setPosition(x, y);
            animSprite.paint(g);

            // update advances the blast with nextFrame; once the last frame of the 0..4 sequence
            // has been drawn, the basket is shown again.
            if (animSprite.getFrame() == 4) {
                this.exploding = false;
            }
        } else {
            sprite.setPosition(x, y);
            sprite.paint(g);
        }
    }

    public final void update() {
        // normal motion: bounce sideways, wrap to the top once below the screen
        if (state == 3) {
            this.timer = 0;

            // Only the push changes y, so this wrap to just above the top happens on the first
            // normal tick after a push has carried the enemy off the bottom.
            if (this.y >= GameUtil.screenHeight) {
                this.timer = 0;
                this.y     = -sprite.getHeight();
            }

            if (this.x > GameUtil.screenWidth - sprite.getWidth()) {
                this.direction = 1;
            }

            if (this.x < 0) {
                this.direction = 2;
            }

            if (this.direction == 2) {
                this.x += this.speed;
            }

            if (this.direction == 1) {
                this.x -= this.speed;
            }
        }

        // pushed down: move by step until half the screen height is covered
        if (state == 4 && timer < GameUtil.screenHeight / 2) {
            // With a screen height of 320, the push lasts 16 ticks of 10 pixels each, a drop of
            // 160. The first enemy to finish sets the shared state back to 3 for every instance.
            this.timer += step;
            this.y     += step;
            speedTable  = GameUtil.shuffle(randomBuf, 0, 10);
            speed       = speedTable[0];
        } else {
            state = 3;
        }

        if (this.exploding) {
            animSprite.nextFrame();
        }
    }
}
