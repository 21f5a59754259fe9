package MyGame;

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

	public LevelData(GameCanvas g) {

		slots = new int[1];
		positions = new int[1];
	}

	public void reset() {

		tick = 0;
		y = -GameUtil.screenHeight;

		elapsed = 0;

		duration = 10000 / GameUtil.frameDelay;
		interval = 200 / GameUtil.frameDelay;
		delay = 1000 / GameUtil.frameDelay;

		positions = GameUtil.shuffle(slots, 0, GameUtil.screenWidth
				- sprite.getWidth());

		x = positions[0];
	}

}
