/*
 * Full-screen game canvas run as a small state machine: the static state decides what paint draws,
 * which sub-screen gets touches and what tick advances. The constructor builds the play, pause,
 * game-over and level-up screens and copies the canvas size into GameUtil. start resets the play
 * screen and pause menu and switches to playing. Each tick updates the active screen, then
 * repaints at once.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends Canvas {

    public midMain midlet;
    public static int		STATE_PLAYING      	= 1;
    public static int		STATE_PAUSED    	= 2;
    public static int		STATE_GAME_OVER		= 3;
    public static int 		STATE_LEVEL_UP		= 4;
    /**
     * Static, so it is shared by every instance; it holds one of the four STATE_ values and is set
     * by start and by hideNotify.
     */
    public static int      state;
    public PlayScreen           playScreen;
    private PauseMenu           pauseMenu;
    private ImageHolder         gameOverScreen;
    private ImageSet            levelUpScreen;

    public MainCanvas(midMain midlet) {
        this.setFullScreenMode(true);
        this.midlet = midlet;
        playScreen = new PlayScreen(this);
        pauseMenu = new PauseMenu(this);
        gameOverScreen = new ImageHolder(this);
        levelUpScreen = new ImageSet(this);
        // The size is copied to GameUtil for the other screens, and start copies it again before
        // play begins.
        GameUtil.screenWidth = this.getWidth();
        GameUtil.screenHeight = this.getHeight();
    }

    public final void loadImages() {
        // One try covers all four loaders, so an exception in one skips the loaders after it, and
        // only the stack trace is printed.
        try {
            playScreen.loadImages();
            pauseMenu.loadImages();
            gameOverScreen.loadImages();
            levelUpScreen.loadImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reset() {
        playScreen.unloadImages();
        pauseMenu.releaseImages();
    }

    public final void start() {
        GameUtil.gameState = GameUtil.statePlay;
        
        GameUtil.screenHeight = this.getHeight();
        GameUtil.screenWidth = this.getWidth();
        
        playScreen.reset();
        pauseMenu.open();
        
        state = STATE_PLAYING;
        GameUtil.frameDelay = 50;
        // MicroEmulator hides a canvas set current again, which would pause a restarted game
        if (Display.getDisplay(midlet).getCurrent() != this) {
            Display.getDisplay(midlet).setCurrent(this);
        }
    }

    protected final void paint(Graphics graphics) {
    	// The white fill clears the last frame. Every state except level-up draws the play screen
    	// under its overlay.
    	graphics.setColor(255, 255, 255);
    	graphics.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
        if(state == STATE_PLAYING){
        	playScreen.paint(graphics);
        } else if(state == STATE_PAUSED){
        	playScreen.paint(graphics);
        	pauseMenu.paint(graphics);
        } else if(state == STATE_GAME_OVER){
        	playScreen.paint(graphics);
        	gameOverScreen.paint(graphics);
        } else if(state == STATE_LEVEL_UP){
        	levelUpScreen.paint(graphics);
        }
    }

    protected final void pointerPressed(int x, int y) {
        if(state == STATE_PLAYING){
        	playScreen.pointerPressed(x, y);
        } else if(state == STATE_PAUSED){
        	// while paused, touches are handled on release
        } else if(state == STATE_LEVEL_UP){
        	levelUpScreen.pointerPressed(x, y);
        }
    }

    protected final void pointerReleased(int x, int y) {
        if(state == STATE_PLAYING){
        	playScreen.pointerReleased(x, y);
        } else if(state == STATE_PAUSED){
        	// The release is passed to the menu's pointerPressed, so a pause menu choice acts when
        	// the finger lifts. The game-over screen gets only releases, and level-up gets only
        	// presses.
        	pauseMenu.pointerPressed(x, y);
        } else if(state == STATE_GAME_OVER){
        	gameOverScreen.pointerReleased(x, y);
        }
    }

    protected final void hideNotify() {
        super.hideNotify();
        if(state == STATE_PLAYING){
        	// Only a hide during play pauses the game. showNotify does not resume it, so play goes
        	// on only when state is set back to playing.
        	state = STATE_PAUSED;
        	midlet.sound.stop(1);
        }
    }

    protected final void showNotify() {
        super.showNotify();
    }

    public final void tick() {
        if (state == STATE_PLAYING) {
            playScreen.update();
        } else if (state == STATE_PAUSED) {
            pauseMenu.slideIn();
        }
        repaint();
        // serviceRepaints waits until paint has run, so each tick's frame is drawn before tick
        // returns.
        serviceRepaints();
    }
}
