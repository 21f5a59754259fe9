/*
 * Full-screen canvas that fills the screen black and centres the white text "Fetching Data.." on
 * it. Its static nextState and nextArg hold the state and argument that midMain.showState asks
 * for.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas {

	int progress = 10;

	midMain midlet;

	public static int nextState;

	public static int nextArg;

	public LoadingCanvas(midMain midlet) {

		setFullScreenMode(true);

		this.midlet = midlet;

		// Starts as the current game state until showState sets a new target.
		nextState = GameUtil.gameState;
	}

	public void paint(Graphics g) {

		int width = GameUtil.screenWidth;
		int height = GameUtil.screenHeight;

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);

		g.setColor(255, 255, 255);
		g.setFont(GameUtil.messageFont);

		// Centred by subtracting the text's width and the font's height from the screen size and
		// halving the results.
		g.drawString("Fetching Data..",
				(width - GameUtil.messageFont
						.stringWidth("Fetching Data..")) / 2,
				(height - GameUtil.messageFont.getHeight()) / 2, 0);
	}

}
