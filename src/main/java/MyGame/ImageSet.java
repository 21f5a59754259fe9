/*
 * Draws a banner across the top and an icon in the centre, both scaled from the screen size. A
 * press asks the midlet for the play state and plays sound 1. loadImages must run before paint,
 * which reads both images.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// the level-up screen
public final class ImageSet {
    public MainCanvas game;
    public Image icon;
    public Image banner;

    public ImageSet(MainCanvas game) {
        this.game = game;
    }

    public final void loadImages() throws IOException {
        // Full width by a fifth of the height, e.g. 240 x 64 on a 240 x 320 screen.
        banner = GameUtil.scale(Image.createImage("/page3/play/banner.png"), GameUtil.screenWidth, GameUtil.screenHeight / 5);
        // Both sides are half the screen width, so the icon stays square in either orientation:
        // 120 x 120 on a 240-wide screen.
        icon   = GameUtil.scale(Image.createImage("/page3/play/icon.png"), GameUtil.screenWidth / 2, GameUtil.screenWidth / 2);
    }

    public final void paint(Graphics g) {
        // Anchored by its top centre, so the banner hangs from the top edge.
        g.drawImage(banner, GameUtil.screenWidth / 2, 0, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(icon, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    // a tap goes on to the mode or level that LevelProgress.advance() has selected
    public final void pointerPressed(int x, int y) {
        game.midlet.showState(GameUtil.statePlay, MainCanvas.STATE_PLAYING);
        game.midlet.sound.play(1);
    }
}
