package MyGame;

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
