package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class DropSprite {

	public Sprite sprite;

	public static int x = 0;

	private static int y = 0;

	// 1 = falling, 2 = resting on the current item, 3 = rising
	public static int state = 0;

	private int topY = 0;

	private int speed = 0;

	private GameCanvas game;

	public DropSprite(GameCanvas aGame) {

		game = aGame;
	}

	public void load() {

		try {
			sprite = new Sprite(PlayScreen.dropImage, PlayScreen.dropImage.getWidth()
					/ game.board.columns,
					PlayScreen.dropImage.getHeight() / game.board.rows);
		} catch (Exception ex) {
		}
	}

	public void paint(Graphics g) {

		sprite.setPosition(x, y);
		sprite.paint(g);
	}

	public void reset() {

		topY = GameUtil.screenHeight / 4;
		sprite.getHeight();
		speed = (int) (GameUtil.screenHeight * 0.05);
		x = game.board.items[PlayScreen.activeItem].x + sprite.getWidth()
				/ 2;
		y = game.board.items[PlayScreen.activeItem].y
				- game.board.items[PlayScreen.activeItem].sprite
						.getHeight() / 2;
		state = 2;

	}

	public void trigger() {

		if (state == 2 && Basket.state == 3) {

			state = 3;

			game.midlet.sound.play(4);

		}
	}

	public void update() {

		if (state == 3) {

			y -= speed;
			sprite.nextFrame();

		}

		if (y <= topY) {
			state = 1;
		}

		if (state == 1) {
			y += speed;
		}

		if (state == 2) {
			x = game.board.items[PlayScreen.activeItem].x + sprite.getWidth()
					/ 2;
			y = game.board.items[PlayScreen.activeItem].y
					- game.board.items[PlayScreen.activeItem].sprite
							.getHeight() / 2;
			sprite.setFrame(0);
		}

		if (y >= GameUtil.screenHeight) {

			reset();

			game.board.targets[PlayScreen.dropCount].status = 1;
			PlayScreen.dropCount++;

			PlayScreen.dropTimer = 0;

		}
	}

}
