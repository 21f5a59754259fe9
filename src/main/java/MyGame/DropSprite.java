/*
 * Moves a sprite cut from the play screen's egg image, which sits on the current basket, rises
 * when triggered, then falls until it leaves the bottom of the screen. Position and state are
 * static, so every instance and other classes share them. reset() parks the sprite on the basket
 * at PlayScreen.basketIndex in state 2, and trigger() starts it rising only from that state and
 * only while Enemy.state is 3. update() turns it to falling at topY, and once it passes the bottom
 * it resets and marks the next entry in PlayScreen.eggs. load() must run before the other methods,
 * since they all read sprite.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class DropSprite {

	public Sprite sprite;

	public static int spriteX = 0;

	/**
	 * Static like spriteX and state, so all instances share one position.
	 */
	private static int y = 0;

	// 1 = falling, 2 = resting on the current item, 3 = rising
	public static int state = 0;

	/**
	 * Height at which rising turns into falling: a quarter of the screen, e.g. 80 on a 320-pixel
	 * screen.
	 */
	private int topY = 0;

	private int speed = 0;

	private MainCanvas game;

	public DropSprite(MainCanvas aGame) {

		game = aGame;
	}

	public void load() {

		try {
			sprite = new Sprite(PlayScreen.easterImage, PlayScreen.easterImage.getWidth()
					/ game.playScreen.easterCol,
					PlayScreen.easterImage.getHeight() / game.playScreen.easterRow);
		} catch (Exception ex) {
		}
	}

	public void paint(Graphics g) {

		sprite.setPosition(spriteX, y);
		sprite.paint(g);
	}

	public void reset() {

		topY = GameUtil.screenHeight / 4;
		sprite.getHeight();
		// Pixels moved per update in either direction, e.g. 16 on a 320-pixel screen.
		speed = (int) (GameUtil.screenHeight * 0.05);
		spriteX = game.playScreen.baskets[PlayScreen.basketIndex].x + sprite.getWidth()
				/ 2;
		y = game.playScreen.baskets[PlayScreen.basketIndex].y
				- game.playScreen.baskets[PlayScreen.basketIndex].sprite
						.getHeight() / 2;
		state = 2;

	}

	public void trigger() {

		if (state == 2 && Enemy.state == 3) {

			state = 3;

			game.midlet.sound.play(4);

		}
	}

	public void update() {

		if (state == 3) {

			y -= speed;
			sprite.nextFrame();

		}

		// Checked in every state, so a sprite that is resting at or above topY also switches to
		// falling.
		if (y <= topY) {
			state = 1;
		}

		if (state == 1) {
			y += speed;
		}

		// While resting, the sprite follows the basket as it moves and shows frame 0.
		if (state == 2) {
			spriteX = game.playScreen.baskets[PlayScreen.basketIndex].x + sprite.getWidth()
					/ 2;
			y = game.playScreen.baskets[PlayScreen.basketIndex].y
					- game.playScreen.baskets[PlayScreen.basketIndex].sprite
							.getHeight() / 2;
			sprite.setFrame(0);
		}

		// Passing the bottom puts it back on the basket before the next egg entry is marked.
		if (y >= GameUtil.screenHeight) {

			reset();

			// eggCount must still be below the length of eggs here.
			game.playScreen.eggs[PlayScreen.eggCount].frame = 1;
			PlayScreen.eggCount++;

			PlayScreen.frameTicks = 0;

		}
	}

}
