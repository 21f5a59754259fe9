package MyGame;

import javax.microedition.lcdui.Image;

public final class ImageSet {
    public GameCanvas game;
    public Image icon;
    public Image banner;

    public ImageSet(GameCanvas game) {
        this.game = game;
    }
}
