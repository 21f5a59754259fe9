/*
 * Keeps the current score and the best score, both static, and draws them in two stacked panels at
 * the top right. It also raises the level-up state at fixed score marks. resetScore clears the
 * score and reloads the best from Storage. addScore stores each new best at once, so every point
 * beyond the old best writes to storage.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Score {
    private MainCanvas game;
    private static int score     = 0;
    private static int highScore = 0;
    private Image scoreImage;

    public Score(MainCanvas game) {
        this.game = game;

        try {
            scoreImage = GameUtil.scale(
                Image.createImage("/page3/play/Score.png"),
                (int)(GameUtil.screenWidth  * 0.2916666666666667),
                (int)(GameUtil.screenHeight * 0.09375)
            );
        } catch (Exception e) {
        }
    }

    public final void resetScore() {
        score = 0;
        loadHighScore();
    }

    public final void paint(Graphics g) {
        g.setColor(255, 0, 255);
        g.setFont(GameUtil.scoreFont);

        g.drawImage(
            scoreImage,
            GameUtil.screenWidth - scoreImage.getWidth(),
            0, 20
        );

        // Digits start a tenth of the panel width in from its left edge and are centred vertically
        // in their panel.
        GameUtil.drawNumber(
            "" + highScore, g,
            (int)(GameUtil.screenWidth - scoreImage.getWidth() * 0.9),
            (scoreImage.getHeight() - GameUtil.digitSprite.getHeight()) / 2
        );

        g.drawImage(
            scoreImage,
            GameUtil.screenWidth - scoreImage.getWidth(),
            scoreImage.getHeight(), 20
        );

        GameUtil.drawNumber(
            "" + score, g,
            (int)(GameUtil.screenWidth - scoreImage.getWidth() * 0.9),
            scoreImage.getHeight() + (scoreImage.getHeight() - GameUtil.digitSprite.getHeight()) / 2
        );
    }

    public final void addScore(int pts) {
        // Each call adds exactly one point, whatever pts holds.
        score++;

        if (score > highScore) {
            highScore = score;
            Storage.save("highScore", "" + highScore);
        }

        // progress advances when score hits 25 per mode tier
        if (score == 25 * (LevelProgress.currentMode + 1)) {
            // The marks are 25, 50 and 75 for modes 0, 1 and 2. Because the test is equality, this
            // fires once as the score reaches the mark. After advance raises currentMode, the next
            // mark applies.
            LevelProgress.advance(LevelProgress.currentLevel, LevelProgress.currentMode);
            MainCanvas.state = MainCanvas.STATE_LEVEL_UP;
            game.midlet.sound.stop(1);
            game.midlet.sound.play(5);
        }
    }

    public static void loadHighScore() {
        String s = Storage.load("highScore").trim();

        if (s != null && !s.equals("")) {
            // A stored value that is not a number makes parseInt throw NumberFormatException.
            highScore = Integer.parseInt(s);
        } else {
            highScore = 0;
        }
    }
}
