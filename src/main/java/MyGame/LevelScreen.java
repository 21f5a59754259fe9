/*
 * Runs the level-select page: a column of small level squares on the left and the chosen level's
 * large square sliding in from the right, under a button showing the score needed or UNLOCKED.
 * loadImages must run before reset or paint, which read the scaled images. Taps select a row, go
 * back to menu page 0, open the mode page for an unlocked level, or open the advertisement; update
 * advances the slide once per call.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdManager;

public final class LevelScreen {
    private midMain midlet;
    private int selectedIndex = 0;
    private int scrollX;
    private Image[] squareImages = new Image[LevelProgress.levelCount];
    private Image[] largeSquareImages = new Image[LevelProgress.levelCount];
    public static Sprite lockSprite;

    static {
        String[] levelNames = new String[]{"LEVEL 1", "LEVEL 2", "LEVEL 3", "LEVEL 4", "LEVEL 5"};
    }

    public LevelScreen(MenuScreen owner) {
        this.midlet = owner.midlet;
    }

    public final void loadImages() {
        try {
            int size;
            // Uses the shorter screen side so the squares fit in either orientation.
            if(GameUtil.screenHeight > GameUtil.screenWidth) {
                size = GameUtil.screenWidth;
            } else {
                size = GameUtil.screenHeight;
            }

            for(int i = 0; i < LevelProgress.levelCount; ++i) {
                // Each small square is the shorter side divided by the level count: a 240 x 320
                // screen with 5 levels gives 48 x 48, so the column is exactly 240 high.
                this.squareImages[i] = GameUtil.scale(Image.createImage("/page3/level/square" + i + ".png"), size / LevelProgress.levelCount, size / LevelProgress.levelCount);
                // The same file scaled to half the shorter side, 120 x 120 on that screen.
                this.largeSquareImages[i] = GameUtil.scale(Image.createImage("/page3/level/square" + i + ".png"), (int)(size * 0.5), (int)(size * 0.5));
            }

            Image lockImage = Image.createImage("/reusable/lock.png");
            lockImage = GameUtil.scale(lockImage, GameUtil.buttonImage.getHeight(), GameUtil.buttonImage.getHeight());
            lockSprite = new Sprite(lockImage, lockImage.getWidth(), lockImage.getHeight());
        } catch (IOException e) {
            // An IOException ends loading at the file that failed; images after it keep their old
            // values.
            e.printStackTrace();
        }

    }

    public final void unloadImages() {
        for(int i = 0; i < LevelProgress.levelCount; ++i) {
            this.squareImages[i] = null;
            this.largeSquareImages[i] = null;
        }

        lockSprite = null;
    }

    public final void reset() {
        this.selectedIndex = 0;
        // Starts the large square half its width past the right edge, fully off screen: 240 + 120
        // / 2 = 300.
        this.scrollX = GameUtil.screenWidth + this.largeSquareImages[0].getWidth() / 2;
        LevelProgress.loadLevelLocks();
    }

    protected final void paint(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
        // Anchor 3 is HCENTER | VCENTER, so the background and the fade overlay are centred on the
        // screen.
        graphics.drawImage(MenuScreen.background, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, 3);
        graphics.drawImage(GameUtil.fadeImage, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, 3);
        graphics.setColor(16777215);
        // Half the column's height: 5 rows of 48 give 2 * 48 + 24 = 120, so on a 320-high screen
        // the column starts at y 40, centred; pointerPressed repeats this sum to hit-test the
        // rows.
        int halfHeight = LevelProgress.levelCount / 2 * this.squareImages[0].getHeight();
        if(LevelProgress.levelCount % 2 != 0) {
            halfHeight += this.squareImages[0].getHeight() / 2;
        }

        int y = GameUtil.screenHeight / 2 - halfHeight;

        for(int i = 0; i < LevelProgress.levelCount; ++i) {
            graphics.drawImage(this.squareImages[i], 0, y, 20);
            y += this.squareImages[0].getHeight();
        }

        graphics.drawImage(this.largeSquareImages[this.selectedIndex], this.scrollX, GameUtil.screenHeight / 2, 3);
        // Anchor 17 is TOP | HCENTER: the button hangs from y backSize, centred on the sliding
        // square.
        graphics.drawImage(GameUtil.buttonImage, this.scrollX, GameUtil.backSize, 17);
        graphics.setColor(0, 0, 0);
        graphics.setFont(GameUtil.buttonFont);
        if(LevelProgress.levelUnlocked[this.selectedIndex] == 0) {
            lockSprite.setFrame(0);
            lockSprite.setPosition(this.scrollX - GameUtil.buttonImage.getWidth() / 2 - lockSprite.getWidth() / 2, GameUtil.backSize);
            lockSprite.paint(graphics);
            lockSprite.setPosition(this.scrollX + GameUtil.buttonImage.getWidth() / 2 - lockSprite.getWidth() / 2, GameUtil.backSize);
            lockSprite.paint(graphics);
        }

        // The score shown for a locked level grows by 5000 per index: index 3 shows 15000.
        int unlockScore = this.selectedIndex * 5000;
        if(LevelProgress.levelUnlocked[this.selectedIndex] == 0) {
            graphics.drawString("" + unlockScore, this.scrollX - GameUtil.buttonFont.stringWidth("" + unlockScore) / 2, GameUtil.backSize + GameUtil.buttonImage.getHeight() / 2 - GameUtil.buttonFont.getHeight() / 2, 20);
        } else {
            graphics.drawString("UNLOCKED", this.scrollX - GameUtil.buttonFont.stringWidth("UNLOCKED") / 2, GameUtil.backSize + GameUtil.buttonImage.getHeight() / 2 - GameUtil.buttonFont.getHeight() / 2, 20);
        }

        graphics.drawImage(GameUtil.backImage, GameUtil.screenWidth, 0, 24);
        if(AdManager.bannerImage != null) {
            graphics.drawImage(AdManager.bannerImage, this.squareImages[0].getWidth(), GameUtil.screenHeight, 36);
        }

    }

    protected final void pointerPressed(int x, int y) {
        int halfHeight = LevelProgress.levelCount / 2 * this.squareImages[0].getHeight();
        if(LevelProgress.levelCount % 2 != 0) {
            halfHeight += this.squareImages[0].getHeight() / 2;
        }

        int top = GameUtil.screenHeight / 2 - halfHeight;

        for(int i = 0; i < LevelProgress.levelCount; ++i) {
            // Rows use strict bounds, so a tap exactly on a row boundary selects nothing; choosing
            // a row restarts the slide from off screen.
            if(x < this.squareImages[0].getWidth() && top < y && top + this.squareImages[0].getHeight() > y) {
                this.selectedIndex = i;
                this.scrollX = GameUtil.screenWidth + this.largeSquareImages[0].getWidth() / 2;
            }

            top += this.squareImages[0].getHeight();
        }

        // The branches below are exclusive: a tap in the back corner never also opens a level or
        // the advertisement.
        if(x > GameUtil.screenWidth - GameUtil.backImage.getWidth() && y < GameUtil.backImage.getHeight()) {
            MenuScreen.currentPage = 0;
        } else if(x > this.scrollX - this.largeSquareImages[0].getWidth() / 2 && x < this.scrollX + this.largeSquareImages[0].getWidth() / 2 && y > (GameUtil.screenHeight - this.largeSquareImages[0].getHeight()) / 2 && y < (GameUtil.screenHeight + this.largeSquareImages[0].getHeight()) / 2) {
            if(LevelProgress.levelUnlocked[this.selectedIndex] == 1) {
                LevelProgress.setCurrentLevel(this.selectedIndex);
                MenuScreen.currentPage = MenuScreen.modePage;
            }
        } else if(AdManager.bannerImage != null && x > this.squareImages[0].getWidth() && y > GameUtil.screenHeight - AdManager.bannerImage.getHeight()) {
            this.midlet.Advertisement();
        }

    }

    public final void update() {
        // Slides left by 2% of the screen width per call until the centre reaches the middle of
        // the space right of the column: width 240 and squares of 48 give a target of 48 + 96 =
        // 144 and a step of 4, so from 300 it stops after 39 calls exactly at 144.
        if(this.scrollX > this.squareImages[0].getWidth() + (GameUtil.screenWidth - this.squareImages[0].getWidth()) / 2) {
            this.scrollX -= (int)(GameUtil.screenWidth * 0.02);
        }

    }
}
