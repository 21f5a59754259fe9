/*
 * Draws and handles taps for the menu canvas, which holds three pages: a main page drawn here with
 * PLAY, SOUND and EXIT buttons, and level and mode pages whose painting, updates and taps are
 * handed to LevelScreen and ModeSelectScreen. The static currentPage picks the page in paint, show
 * and pointerPressed. setScreen switches to a page, resets the page being entered and makes this
 * canvas current. loadImages must run before the main page is painted, and again after reset,
 * because paint draws the static background.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends Canvas {

    public midMain midlet;
    /**
     * Page ids compared against currentPage; currentPage is static, so every MenuScreen shares the
     * one current page.
     */
    public static int       mainPage    = 0;
    public static int       levelPage   = 1;
    public static int       modePage    = 2;
    public static int       currentPage;
    public static int       resetCount;
    public static Image     background;
    private LevelScreen     levelScreen;
    private ModeSelectScreen modeScreen;

    public MenuScreen(midMain midlet) {
        // Full-screen mode is set before the size is read, so getWidth and getHeight give the
        // whole display rather than the area left around a title or soft keys; the sizes reach
        // GameUtil before the two sub-screens are built.
        this.setFullScreenMode(true);
        this.midlet = midlet;
        GameUtil.screenWidth = this.getWidth();
        GameUtil.screenHeight = this.getHeight();
        levelScreen = new LevelScreen(this);
        modeScreen = new ModeSelectScreen(this);
    }

    public final void loadImages() {
        try {
            // Scaled to exactly the screen size so the centred drawImage in paint covers the
            // canvas; on IOException the trace is printed, background keeps its old value and the
            // sub-screens still load.
            background = GameUtil.scale(Image.createImage("/page2/background.png"), GameUtil.screenWidth, GameUtil.screenHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
        levelScreen.loadImages();
        modeScreen.load();
    }

    public final void reset() {
        // The main page cannot be painted again until loadImages reloads this image.
        background = null;
        levelScreen.unloadImages();
        modeScreen.unload();
    }

    // -1 is the main page
    public final void setScreen(int page) {
        // For example, setScreen(-1) gives 0; only the page being entered is reset, and gameState
        // is set to the menu state on every call.
        currentPage = page < 0 ? mainPage : page;
        if (currentPage == levelPage) {
            levelScreen.reset();
        } else if (currentPage == modePage) {
            modeScreen.reset();
        }
        GameUtil.gameState = GameUtil.stateMenu;
        Display.getDisplay(midlet).setCurrent(this);
    }

    public final void show() {
        if (currentPage == levelPage) {
            levelScreen.update();
        } else if (currentPage == modePage) {
            modeScreen.update();
        }
        // serviceRepaints blocks until the queued paint has run, so each call yields one painted
        // frame after the page's update.
        repaint();
        serviceRepaints();
    }

    protected final void paint(Graphics graphics) {
        if (currentPage == levelPage) {
            levelScreen.paint(graphics);
        } else if (currentPage == modePage) {
            modeScreen.paint(graphics);
        } else {
            // The labels are rebuilt on each paint so the sound label follows GameUtil.soundOn.
            String[] labels = { "PLAY", GameUtil.soundOn ? "SOUND ON" : "SOUND OFF", "EXIT" };
            graphics.drawImage(background, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            graphics.setColor(0, 0, 0);
            graphics.setFont(GameUtil.buttonFont);
            for (int i = 0; i < labels.length; i++) {
                graphics.drawImage(GameUtil.buttonImage, GameUtil.screenWidth / 2, buttonY(i), Graphics.TOP | Graphics.HCENTER);
                // The text is centred vertically on the button: with a 40-pixel button and a
                // 16-pixel font it starts 12 pixels below buttonY(i).
                graphics.drawString(labels[i], GameUtil.screenWidth / 2,
                    buttonY(i) + (GameUtil.buttonImage.getHeight() - GameUtil.buttonFont.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
        // The page is taken before dispatch, so a page change made by a sub-screen's tap handler
        // is also caught by the check at the end.
        int page = currentPage;
        if (page == levelPage) {
            levelScreen.pointerPressed(x, y);
        } else if (page == modePage) {
            modeScreen.handleTouch(x, y);
        } else if (x > (GameUtil.screenWidth - GameUtil.buttonImage.getWidth()) / 2 && x < (GameUtil.screenWidth + GameUtil.buttonImage.getWidth()) / 2) {
            // The buttons are stacked with no gap, so button i spans buttonY(i) to buttonY(i+1),
            // and buttonY(3) is the bottom of EXIT.
            if (y > buttonY(0) && y < buttonY(1)) {
                currentPage = levelPage;
            } else if (y > buttonY(1) && y < buttonY(2)) {
                // Toggling sound leaves the page unchanged, so setScreen is not called for it.
                GameUtil.toggleSound();
            } else if (y > buttonY(2) && y < buttonY(3)) {
                midlet.exitApp();
            }
        }
        // the page a tap moves to is shown afresh
        if (currentPage != page) {
            // Covers PLAY and any page change made by a sub-screen: the new page is reset and the
            // canvas made current again.
            setScreen(currentPage);
        }
    }

    // top of the main page's button i: three buttons, centred on the screen
    private int buttonY(int i) {
        // The offsets run -1.5, -0.5, 0.5 and 1.5 button heights from the middle: with a 320-pixel
        // screen and a 40-pixel button, i = 0 to 3 give 100, 140, 180 and 220, a 120-pixel block
        // centred at 160. Multiplying before halving keeps the half step for odd heights, apart
        // from the final integer truncation.
        return GameUtil.screenHeight / 2 + (i * 2 - 3) * GameUtil.buttonImage.getHeight() / 2;
    }
}
