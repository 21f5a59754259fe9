/*
 * Holds one life-egg sprite and its position. loadSprites scales egg.png to two square cells, each
 * a tenth of the screen width, and setPosition moves the sprite and selects frame 0 again. paint
 * applies frame after drawing, so a change of frame appears on the following paint.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Tile {
    public Image image;
    public Sprite sprite;
    private int x     = 0;
    private int y     = 0;
    public int startFrame = 1;
    public int endFrame   = 2;
    public int frame;

    public Tile(MainCanvas game) {
    }

    // the life-egg icon: frame 0 whole, frame 1 lost
    public final void loadSprites() throws IOException {
        int size = (int)(GameUtil.screenWidth * 0.1);
        image  = GameUtil.scale(Image.createImage("/page3/play/egg.png"), 2 * size, size);
        sprite = new Sprite(image, size, size);
    }

    public final void paint(Graphics g) {
        sprite.setPosition(x, y);
        sprite.paint(g);
        sprite.setFrame(frame);
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        frame  = 0;
    }
}
