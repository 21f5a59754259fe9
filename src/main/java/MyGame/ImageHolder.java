/*
 * Loads one picture scaled to the screen, draws it centred, and restarts play through
 * MainCanvas.start when a tap is released.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// the game-over screen, over the play field
public final class ImageHolder {
    public Image image;
    public MainCanvas game;

    public ImageHolder(MainCanvas game) {
        this.game = game;
    }

    public final void loadImages() throws IOException {
        // Three quarters of the screen width by a quarter of its height, e.g. 180 x 80 on a 240 x
        // 320 screen.
        image = GameUtil.scale(Image.createImage("/page3/play/gameover.png"),
            GameUtil.screenWidth * 3 / 4, GameUtil.screenHeight / 4);
    }

    public final void paint(Graphics g) {
        g.drawImage(image, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    // a tap plays the level again
    public final void pointerReleased(int x, int y) {
        game.start();
    }
}
