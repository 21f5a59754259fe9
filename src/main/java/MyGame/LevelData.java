/*
 * Controls one animated chicken sprite that falls from above the play field at a random x and
 * starts over once it passes the bottom. loadSprites() scales the image into a 2 x 2 grid of
 * square frames, and must run first because reset() reads the sprite's width. reset() turns
 * millisecond timings into frame ticks by dividing by GameUtil.frameDelay. update() moves the
 * sprite down by step pixels per call and advances frameSequence.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class LevelData {

	public Image image;

	public Image altImage;

	public Sprite sprite;

	public Sprite altSprite;

	private int tick = 0;

	public int step = 4;

	public int direction = 1;

	public int y = 0;

	public int duration = 0;

	public int stepLimit = 4;

	private int[] slots = new int[0];

	private int[] positions = new int[0];

	public int x = 0;

	public int elapsed = 0;

	public int timer = 0;

	public int interval = 0;

	public boolean visible = true;

	public boolean active = false;

	public boolean hit = false;

	public int[] frameSequence = { 0, 3, 2, 1, 2, 3 };

	public int frameIndex = 0;

	public int delay = 1000;

	public LevelData(MainCanvas g) {

		// reset() reads only positions[0] from the result of shuffling these slots.
		slots = new int[1];
		positions = new int[1];
	}

	public void reset() {

		tick = 0;
		// Starts one full screen height above the top, so it takes a screen's worth of steps to
		// appear.
		y = -GameUtil.screenHeight;

		elapsed = 0;

		// With frameDelay 100 this gives 100 ticks for duration, 2 for interval and 10 for delay.
		duration = 10000 / GameUtil.frameDelay;
		interval = 200 / GameUtil.frameDelay;
		delay = 1000 / GameUtil.frameDelay;

		positions = GameUtil.shuffle(slots, 0, GameUtil.screenWidth
				- sprite.getWidth());

		x = positions[0];
		active = true;
	}

	public void loadSprites() throws IOException {

		// four frames in a 2 x 2 grid, as the egg's (see PlayScreen.easterRow)
		int size = (int) (GameUtil.screenWidth * 0.15);
		image = GameUtil.scale(Image.createImage("/page3/play/chicken.png"), 2 * size, 2 * size);
		sprite = new Sprite(image, size, size);
		sprite.setFrameSequence(frameSequence);
	}

	// comes down across the play field, and again once past the bottom
	public void update() {

		y += step;
		sprite.nextFrame();

		if (y > GameUtil.screenHeight) {
			reset();
		}
	}

	public void paint(Graphics g) {

		sprite.setPosition(x, y);
		sprite.paint(g);
	}

}
