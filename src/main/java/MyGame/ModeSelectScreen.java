/*
 * Screen for choosing a game mode. A column of thumbnails on the left picks the mode, and a larger
 * preview slides in from the right with a LOCKED or UNLOCKED button above it. load() builds both
 * image sets and must run before reset(), paint(), handleTouch() or update(), since they read
 * thumbs[0] and previews[0]. paint() and handleTouch() compute the same column layout, so a change
 * to one must be matched in the other. Tapping the preview of an unlocked mode stores it in
 * LevelProgress and switches the midlet to play.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class ModeSelectScreen {

	/**
	 * Index into thumbs and previews, and the column read from LevelProgress.modeUnlocked for the
	 * current level.
	 */
	private int selected = 0;

	/**
	 * Horizontal centre of the preview and of the lock button above it.
	 */
	private int previewX;

	private Image[] thumbs = new Image[LevelProgress.modeCount];

	private Image[] previews = new Image[LevelProgress.modeCount];

	private midMain midlet;

	public ModeSelectScreen(MenuScreen ms) {

		midlet = ms.midlet;

	}

	public void load() {
		try {
			int i;

			// Side length from the shorter screen dimension. On a 240 x 320 screen with 5 modes,
			// thumbnails are 48 pixels and previews 120.
			if (GameUtil.screenHeight > GameUtil.screenWidth) {
				i = GameUtil.screenWidth;
			} else {
				i = GameUtil.screenHeight;
			}

			for (int j = 0; j < LevelProgress.modeCount; j++) {
				thumbs[j] = GameUtil.scale(Image.createImage("/page3/mode/square"
						+ j + ".png"), i / LevelProgress.modeCount, i
						/ LevelProgress.modeCount);

				previews[j] = GameUtil.scale(Image.createImage("/page3/mode/square"
						+ j + ".png"), (int) (i * 0.5), (int) (i * 0.5));
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * After this, load() must run again before the screen is drawn or touched.
	 */
	public void unload() {
		for (int i = 0; i < LevelProgress.modeCount; i++) {
			thumbs[i] = null;
			previews[i] = null;
		}
	}

	public void reset() {
		selected = 0;
		// With HCENTER drawing, the preview's left edge starts exactly at the right side of the
		// screen, fully off-screen.
		previewX = GameUtil.screenWidth + previews[0].getWidth() / 2;
		LevelProgress.loadModeLocks();
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
		g.drawImage(MenuScreen.background, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(GameUtil.fadeImage, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		g.setColor(0xffffff);
		// thumbnails are stacked vertically, centered on the screen
		int tempY = (LevelProgress.modeCount / 2) * thumbs[0].getHeight();
		if (LevelProgress.modeCount % 2 != 0) {
			tempY += thumbs[0].getHeight() / 2;
		}

		tempY = GameUtil.screenHeight / 2 - tempY;
		for (int i = 0; i < LevelProgress.modeCount; i++) {
			g.drawImage(thumbs[i], 0, tempY, Graphics.TOP | Graphics.LEFT);

			tempY += thumbs[0].getHeight();
		}

		g.drawImage(previews[selected], previewX, GameUtil.screenHeight / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		g.drawImage(GameUtil.buttonImage, previewX, GameUtil.backSize,
				Graphics.TOP | Graphics.HCENTER);

		g.setColor(255, 255, 255);
		g.setFont(GameUtil.buttonFont);

		// A value of 0 marks the mode locked, and lock icons are drawn at both ends of the button.
		if (LevelProgress.modeUnlocked[LevelProgress.currentLevel][selected] == 0) {
			LevelScreen.lockSprite.setFrame(0);
			LevelScreen.lockSprite.setPosition(previewX
					- GameUtil.buttonImage.getWidth()
					/ 2 - LevelScreen.lockSprite.getWidth() / 2, GameUtil.backSize);
			LevelScreen.lockSprite.paint(g);

			LevelScreen.lockSprite.setPosition(previewX
					+ GameUtil.buttonImage.getWidth()
					/ 2 - LevelScreen.lockSprite.getWidth() / 2, GameUtil.backSize);
			LevelScreen.lockSprite.paint(g);
		}

		if (LevelProgress.modeUnlocked[LevelProgress.currentLevel][selected] == 0) {
			g.drawString("LOCKED", previewX - GameUtil.buttonFont.stringWidth("LOCKED")
					/ 2, GameUtil.backSize + GameUtil.buttonImage.getHeight() / 2
					- GameUtil.buttonFont.getHeight() / 2, Graphics.LEFT
					| Graphics.TOP);
		} else {
			g.drawString("UNLOCKED", previewX
					- GameUtil.buttonFont.stringWidth("UNLOCKED") / 2,
					GameUtil.backSize + GameUtil.buttonImage.getHeight() / 2
							- GameUtil.buttonFont.getHeight() / 2, Graphics.LEFT
							| Graphics.TOP);
		}

		g.drawImage(GameUtil.backImage, GameUtil.screenWidth, 0, Graphics.RIGHT
				| Graphics.TOP);

		if (AdManager.bannerImage != null) {
			// Anchored to the right edge of the thumbnail column, which is why handleTouch treats
			// only banner taps right of that column.
			g.drawImage(AdManager.bannerImage, thumbs[0].getWidth(), GameUtil.screenHeight,
					Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	protected void handleTouch(int x, int y) {

		int tempY = (LevelProgress.modeCount / 2) * thumbs[0].getHeight();
		if (LevelProgress.modeCount % 2 != 0) {
			tempY += thumbs[0].getHeight() / 2;
		}

		tempY = GameUtil.screenHeight / 2 - tempY;
		// The comparisons are strict, so a tap exactly on a border between thumbnails selects
		// nothing.
		for (int i = 0; i < LevelProgress.modeCount; i++) {

			if (x < thumbs[0].getWidth()) {
				if (tempY < y && tempY + thumbs[0].getHeight() > y) {

					selected = i;
					// Choosing a thumbnail, even the current one, restarts the preview's slide
					// from the right edge.
					previewX = GameUtil.screenWidth + previews[0].getWidth() / 2;
				}
			}

			tempY += thumbs[0].getHeight();
		}

		// The back button is tested first, so it wins where it overlaps the preview.
		if (x > GameUtil.screenWidth - GameUtil.backImage.getWidth() && y < GameUtil.backImage.getHeight()) {
			MenuScreen.currentPage = MenuScreen.mainPage;

		} else if (x > previewX - previews[0].getWidth() / 2
				&& x < previewX + previews[0].getWidth() / 2
				&& y > (GameUtil.screenHeight - previews[0].getHeight()) / 2
				&& y < (GameUtil.screenHeight + previews[0].getHeight()) / 2) {

			// Only a value of 1 starts play, and a locked preview ignores the tap.
			if (LevelProgress.modeUnlocked[LevelProgress.currentLevel][selected] == 1) {

				LevelProgress.setCurrentMode(selected);
				midlet.showState(GameUtil.statePlay,
						MainCanvas.STATE_PLAYING);
				midlet.sound.play(1);
			}

		} else {
			// Taps outside the back button and the preview open the ad only when they land on the
			// banner area right of the column.
			if (AdManager.bannerImage != null) {
				if (x > thumbs[0].getWidth()) {
					if (y > GameUtil.screenHeight
							- AdManager.bannerImage.getHeight()) {

						midlet.Advertisement();
					}
				}
			}
		}
	}

	public void update() {

		// slide the preview in from the right edge
		if (previewX > thumbs[0].getWidth()
				+ (GameUtil.screenWidth - thumbs[0].getWidth()) / 2) {
			// Moves 2% of the screen width per call until previewX reaches the centre of the space
			// right of the column. On a 240-pixel screen with 48-pixel thumbnails it starts at 300
			// and, moving 4 pixels each time, stops at exactly 144.
			previewX -= (int) (GameUtil.screenWidth * 0.02);

		}
	}

	static {
		String modeNames[] = { "MODE 1", "MODE 2", "MODE 3", "MODE 4",
				"MODE 5" };
	}

}
