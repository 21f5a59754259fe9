package MyGame;

import javax.microedition.lcdui.Image;

public final class ImageHolder {
    public Image image;
    public GameCanvas game;

    public ImageHolder(GameCanvas game) {
        this.game = game;
    }
}
