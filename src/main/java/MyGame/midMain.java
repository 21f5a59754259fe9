/*
 * Runs the application by tying together the license and ad managers, the menu, the game canvas,
 * sound and the loading canvas. startApp() creates only the license manager, and
 * constructorMainApp() builds the remaining parts. showState() records the requested state, shows
 * the loading canvas, passes the target through LoadingCanvas's static fields and resets the menu
 * and the game. full() uses the recorded state to choose the screen that resumeMainApp() hands
 * back to the license manager.
 */
package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.LicenseManager;

public class midMain extends MIDlet implements AdListener {

	MainCanvas game;

	MenuScreen menu;

	public Sound sound;

	private AdManager adManager;

	private LicenseManager licenseManager;

	private String adAppId = "YOUR_AD_APP_ID";

	private String licenseAppId = "YOUR_LICENSE_APP_ID";

	/**
	 * Last state passed to showState, compared with the GameUtil state constants in full().
	 */
	private int state = 0;

	private Displayable current;

	private LoadingCanvas loading;

	public void startApp() {

		licenseManager = new LicenseManager(this, licenseAppId);
	}

	public void pauseApp() {

	}

	public void exitApp() {

		licenseManager.exit();
	}

	public void destroyApp(boolean unconditional) {

		menu = null;

		notifyDestroyed();

	}

	public void resumeMainApp() {

		licenseManager.resume(current);
	}

	public void full() {

		// A state that matches none of the three leaves current unchanged.
		if (state == GameUtil.stateMenu) {
			current = menu;
		} else if (state == GameUtil.statePlay) {
			current = game;
		} else if (state == GameUtil.stateLoading) {
			current = loading;
		}

		licenseManager.showFull();

	}

	public void constructorMainApp() {

		adManager = new AdManager(this, adAppId);

		menu = new MenuScreen(this);

		// Ten percent of the screen height, e.g. 32 on a 320-pixel screen, set before the images
		// load and the screens are built.
		GameUtil.backSize = (int) (GameUtil.screenHeight * 0.1);

		GameUtil.loadImages();

		game = new MainCanvas(this);

		sound = new Sound(this);

		loading = new LoadingCanvas(this);

		new GameLoop(menu, game, loading);
	}

	public void beginApp() {

	}

	public void startMainApp() {

		// Before any call to showState this passes state 0 with argument -1.
		showState(state, -1);
	}

	public void showState(int state, int arg) {

		this.state = state;

		// show the loading canvas until the requested state is ready
		GameUtil.gameState = GameUtil.stateLoading;
		LoadingCanvas.nextArg = arg;
		LoadingCanvas.nextState = this.state;

		loading.progress = 10;

		// Reset to 100 each time the state changes, before the menu and the game are reset.
		GameUtil.frameDelay = 100;

		// loading.midlet is this midlet, so the loading canvas goes to this midlet's display.
		Display display = Display.getDisplay(loading.midlet);
		display.setCurrent(loading);

		loading.midlet.menu.reset();
		loading.midlet.game.reset();

		loading.progress = GameUtil.screenWidth / 4;

	}

	public void Advertisement() {
		adManager.showAd();
	}

}
