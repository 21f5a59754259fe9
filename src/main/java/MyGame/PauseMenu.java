/*
 * Draws and handles the pause overlay: a column of three item squares at the left edge, plus an
 * enlarged copy of the selected item that slides in from the right under a labelled button.
 * loadImages must run before open, paint or pointerPressed, since all of them read the first
 * images. open resets the selection and places the large image off-screen. slideIn, called per
 * frame, moves it to its resting spot, and tapping it runs the item.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.AdManager;

public final class PauseMenu {
    private midMain midlet;
    private MainCanvas game;
    private int selected = 0;
    private int itemCount = 3;
    private int menuX;
    private Image[] normalImages =
        new Image[itemCount];
    private Image[] selectedImages =
        new Image[itemCount];
    private static String[] labels = { "RESUME", "RESTART", "EXIT" };

    public PauseMenu(MainCanvas game) {
        this.game  = game;
        midlet = game.midlet;
    }

    public final void loadImages() {
        try {
            int size;

            if (GameUtil.screenHeight > GameUtil.screenWidth) {
                size = GameUtil.screenWidth;
            } else {
                size = GameUtil.screenHeight;
            }

            // Small squares are a third of the shorter screen side and the large one is half of
            // it; a 240 by 320 screen gives 80 and 120 pixels.
            for (int i = 0; i < itemCount; i++) {
                normalImages[i] = GameUtil.scale(
                    Image.createImage("/page3/pause/square" + i + ".png"),
                    size / itemCount, size / itemCount
                );
                selectedImages[i] = GameUtil.scale(
                    Image.createImage("/page3/pause/square" + i + ".png"),
                    (int)(size * 0.5), (int)(size * 0.5)
                );
            }
        } catch (IOException e) {
        }
    }

    public final void releaseImages() {
        for (int i = 0; i < itemCount; i++) {
            normalImages[i]   = null;
            selectedImages[i] = null;
        }
    }

    public final void open() {
        selected = 0; 
		// The large image's centre starts half its width past the right edge, 240 + 60 = 300 in
		// that example.
		menuX= GameUtil.screenWidth + selectedImages[0].getWidth() / 2;
    }

    protected final void paint(Graphics g) {
        g.drawImage(GameUtil.fadeImage, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, 3);

        PauseMenu self = this;
        g.setColor(16777215);

        // This is half the column height, so the column is centred. Three 80-pixel items give 80 +
        // 40 = 120, which puts them at y 40, 120 and 200 on a 320-pixel screen. pointerPressed
        // must repeat the same layout.
        int offsetY = self.itemCount / 2 * self.normalImages[0].getHeight();
        if (self.itemCount % 2 != 0) {
            offsetY += self.normalImages[0].getHeight() / 2;
        }

        int startY = GameUtil.screenHeight / 2 - offsetY;

        for (int i = 0; i < self.itemCount; i++) {
            g.drawImage(self.normalImages[i], 0, startY, 20);
            startY += self.normalImages[0].getHeight();
        }

        g.drawImage(self.selectedImages[self.selected], self.menuX, GameUtil.screenHeight / 2, 3);
        g.drawImage(GameUtil.buttonImage, self.menuX, GameUtil.backSize, 17);
        g.setColor(255, 255, 255);
        g.setFont(GameUtil.buttonFont);
        g.drawString(
            labels[self.selected],
            self.menuX - GameUtil.buttonFont.stringWidth(labels[self.selected]) / 2,
            GameUtil.backSize + GameUtil.buttonImage.getHeight() / 2 - GameUtil.buttonFont.getHeight() / 2,
            20
        );

        if (AdManager.bannerImage != null) {
            g.drawImage(
                AdManager.bannerImage,
                self.normalImages[0].getWidth(),
                GameUtil.screenHeight, 36
            );
        }
    }

    protected final void pointerPressed(int x, int y) {
        PauseMenu self = this;

        int offsetY = self.itemCount / 2 * self.normalImages[0].getHeight();
        if (self.itemCount % 2 != 0) {
            offsetY += self.normalImages[0].getHeight() / 2;
        }

        int startY = GameUtil.screenHeight / 2 - offsetY;

        for (int i = 0; i < self.itemCount; i++) {
            // Bounds are strict, so a tap exactly on an item edge selects nothing. A new selection
            // moves the large image back off-screen, so the same tap cannot also trigger it in the
            // check below.
            if (x < self.normalImages[0].getWidth() &&
                startY < y &&
                startY + self.normalImages[0].getHeight() > y) {
                self.selected = i;
                self.menuX= GameUtil.screenWidth + self.selectedImages[0].getWidth() / 2;
            }

            startY += self.normalImages[0].getHeight();
        }

        if (x > self.menuX - self.selectedImages[0].getWidth() / 2 &&
            x < self.menuX + self.selectedImages[0].getWidth() / 2 &&
            y > (GameUtil.screenHeight - self.selectedImages[0].getHeight()) / 2 &&
            y < (GameUtil.screenHeight + self.selectedImages[0].getHeight()) / 2) {
            // Resume restarts the music player, which continues from where stop paused it. Restart
            // calls game.start, and exit sends the midlet to the menu's level page.
            if (self.selected == 0) {
                MainCanvas.state = MainCanvas.STATE_PLAYING;
                self.midlet.sound.play(1);
            } else if (self.selected == 1) {
                self.game.start();
            } else if (self.selected == 2) {
                self.game.midlet.showState(GameUtil.stateMenu, MenuScreen.levelPage);
            }
        } else if (AdManager.bannerImage != null &&
                   x > self.normalImages[0].getWidth() &&
                   y > GameUtil.screenHeight - AdManager.bannerImage.getHeight()) {
            self.midlet.Advertisement();
        }
    }

    public final void slideIn() {
        // The image stops at the centre of the space right of the column: 80 + 160 / 2 = 160 in
        // the example. It moves (int)(240 * 0.02) = 4 pixels per call, so it takes 35 calls from
        // 300.
        if (this.menuX > this.normalImages[0].getWidth() + (GameUtil.screenWidth - this.normalImages[0].getWidth()) / 2) {
            this.menuX -= (int)(GameUtil.screenWidth * 0.02);
        }
    }
}
