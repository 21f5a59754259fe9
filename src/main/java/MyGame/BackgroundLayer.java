/*
 * Loads the current level's background picture, scaled to the full screen, and draws it at the
 * top-left corner.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// the play field's background, one picture a level
public final class BackgroundLayer {
    private Image image;

    /**
     * Call this before paint, and again after a level change, because the file name is built from
     * the level number, for example background3.png for level 3.
     */
    public final void loadSprites() throws IOException {
        image = GameUtil.scale(
            Image.createImage("/page3/play/background" + LevelProgress.currentLevel + ".png"),
            GameUtil.screenWidth, GameUtil.screenHeight
        );
    }

    public final void paint(Graphics g) {
        g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final void unloadSprites() {
        image = null;
    }
}
