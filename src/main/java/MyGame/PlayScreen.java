/*
 * Runs one round of play for levels 0, 1 and 2: ten eggs, three baskets, a drop cursor, a score
 * display and, on level 2, the chicken. paint both draws and applies the rules, so catches, basket
 * moves and game over are decided once per paint; update advances the sprites and the tick count
 * that level 1 compares against. Round state lives in static fields, some of them in the sprite
 * classes, such as DropSprite.state and Enemy.state. loadImages must run after the level is
 * chosen, since file names depend on it, and before reset, which reads sprite sizes.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayScreen {
    public MainCanvas game;

    private BackgroundLayer backgroundLayer;
    /**
     * When it equals 10, paint switches MainCanvas to the game-over state; reset sets it to 0, and
     * so does a release once it has reached 10.
     */
    static int eggCount = 0;
    /**
     * Picks the basket a drop must land in: the target is basketIndex - 1, or basket 2 when it is
     * 0. Each catch moves it down one and a catch at 0 wraps it to 2, so the targets cycle 1, 0,
     * 2, 1.
     */
    static int basketIndex = 2;
    public Enemy[] baskets;
    public static int basketCol = 1;
    public static int basketRow = 1;
    private static int spawnX = 0;
    private static int spawnY = 0;
    public static int blastCol = 5;
    /**
     * Ticks from a level 1 catch until its basket explodes; reset on level 1 sets it to 10000 /
     * GameUtil.frameDelay, e.g. 200 with a delay of 50. Other levels leave it unchanged.
     */
    private static int blastTimer = 0;
    /**
     * Counted up by update and zeroed on each level 1 catch and blast, so it measures ticks since
     * the last one.
     */
    public static int frameTicks = 0;
    private static int frameCounter;
    private DropSprite cursor;
    public static Image basketImage;
    public static Image blastImage;
    public static Image easterImage;
    public Tile[] eggs;
    public Score hud;
    private LevelData chicken;
    private Image pauseImage;
    // the egg's four frames in a 2 x 2 grid: MicroEmulator's pixel-level collidesWith finds
    // a frame's pixels only in a sprite with as many rows of frames as columns
    public int easterRow = 2;
    public int easterCol = 2;

    public PlayScreen(MainCanvas game) {
        this.game = game;
        // Three baskets and ten eggs are fixed; the loops below use these literal counts rather
        // than the array lengths.
        this.baskets = new Enemy[3];
        this.hud = new Score(game);
        this.cursor = new DropSprite(game);

        for(int i = 0; i < 3; ++i) {
            this.baskets[i] = new Enemy();
        }

        this.backgroundLayer = new BackgroundLayer();
        this.eggs = new Tile[10];
        this.chicken = new LevelData(game);

        for(int i = 0; i < 10; ++i) {
            this.eggs[i] = new Tile(game);
        }

    }

    public final void loadImages() {
        try {
            this.backgroundLayer.loadSprites();

            int i;
            for(i = 0; i < 10; ++i) {
                this.eggs[i].loadSprites();
            }

            // Each basket frame is 41.7% of the width by 15.6% of the height, multiplied by the
            // frame grid: 240 x 320 gives 100 x 50. Casting before multiplying keeps the sheet an
            // exact multiple of the frame size.
            basketImage = GameUtil.scale(Image.createImage("/page3/play/basket" + LevelProgress.currentLevel + ".png"), basketCol * (int)(GameUtil.screenWidth * 0.4166666666666667), basketRow * (int)(GameUtil.screenHeight * 0.15625));

            // The egg sheet holds 2 x 2 frames of 20.8% width by 15.6% height: 240 x 320 gives
            // frames of 50 x 50 and a 100 x 100 sheet.
            easterImage = GameUtil.scale(Image.createImage("/page3/play/easter" + LevelProgress.currentLevel + ".png"), this.easterCol * (int)(GameUtil.screenWidth * 0.20833333333333337), this.easterRow * (int)(GameUtil.screenHeight * 0.15625));

            if(LevelProgress.currentLevel == 1) {
                // Only level 1 loads a blast sheet, five basket-sized frames wide: 500 x 50 on a
                // 240 x 320 screen.
                blastImage = GameUtil.scale(Image.createImage("/page3/play/blast.png"), blastCol * (int)(GameUtil.screenWidth * 0.4166666666666667), basketRow * (int)(GameUtil.screenHeight * 0.15625));
            }

            this.pauseImage = GameUtil.scale(Image.createImage("/page3/play/pause.png"), GameUtil.backSize, GameUtil.backSize);

            for(i = 0; i < 3; ++i) {
                // Baskets and the chicken load after the shared static images above are set.
                this.baskets[i].loadSprites();
            }

            this.chicken.loadSprites();
            this.cursor.load();
        } catch (Exception e) {
        }

    }

    public final void unloadImages() {
        for(int i = 0; i < 3; ++i) {
            Enemy.resetImages();
        }

        this.backgroundLayer.unloadSprites();
    }

    public final void reset() {
        this.hud.resetScore();
        // Every level branch lays out the same start, and level 1 also sets blastTimer; a
        // currentLevel outside 0 to 2 only resets the score.
        if(LevelProgress.currentLevel == 0) {
            basketIndex = 2;
            eggCount = 0;
            spawnX = 0;
            spawnY = 0;

            int i;
            // Eggs 0 to 4 form a top row at y 0 and eggs 5 to 9 a second row one egg high, each
            // placed at the previous egg's right edge: 50-wide eggs sit at x 0, 50, 100, 150, 200.
            for(i = 0; i < 5; ++i) {
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            spawnX = 0;

            for(i = 5; i < 10; ++i) {
                spawnY = this.eggs[i].sprite.getHeight();
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            // Baskets start one height above the screen, just above the middle, and at the bottom:
            // 50-high baskets on a 320 screen get -50, 110 and 270.
            this.baskets[0].respawn(-this.baskets[0].sprite.getHeight());
            this.baskets[1].respawn(GameUtil.screenHeight / 2 - this.baskets[1].sprite.getHeight());
            this.baskets[2].respawn(GameUtil.screenHeight - this.baskets[2].sprite.getHeight());
            this.cursor.reset();
            this.chicken.reset();
        }

        if(LevelProgress.currentLevel == 1) {
            basketIndex = 2;
            eggCount = 0;
            blastTimer = 10000 / GameUtil.frameDelay;
            spawnX = 0;
            spawnY = 0;

            int i;
            for(i = 0; i < 5; ++i) {
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            spawnX = 0;

            for(i = 5; i < 10; ++i) {
                spawnY = this.eggs[i].sprite.getHeight();
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            this.baskets[0].respawn(-this.baskets[0].sprite.getHeight());
            this.baskets[1].respawn(GameUtil.screenHeight / 2 - this.baskets[1].sprite.getHeight());
            this.baskets[2].respawn(GameUtil.screenHeight - this.baskets[2].sprite.getHeight());
            this.cursor.reset();
            this.chicken.reset();
        }

        if(LevelProgress.currentLevel == 2) {
            basketIndex = 2;
            eggCount = 0;
            spawnX = 0;
            spawnY = 0;

            int i;
            for(i = 0; i < 5; ++i) {
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            spawnX = 0;

            for(i = 5; i < 10; ++i) {
                spawnY = this.eggs[i].sprite.getHeight();
                this.eggs[i].setPosition(spawnX, spawnY);
                spawnX += this.eggs[i].sprite.getWidth();
            }

            this.baskets[0].respawn(-this.baskets[0].sprite.getHeight());
            this.baskets[1].respawn(GameUtil.screenHeight / 2 - this.baskets[1].sprite.getHeight());
            this.baskets[2].respawn(GameUtil.screenHeight - this.baskets[2].sprite.getHeight());
            this.cursor.reset();
            this.chicken.reset();
        }

    }

    public final void paint(Graphics graphics) {
        int i;
        // The three level branches share the catch rules; level 1 adds the blast timer and level 2
        // adds the chicken.
        if(LevelProgress.currentLevel == 0) {
            this.backgroundLayer.paint(graphics);

            for(i = 0; i < 10; ++i) {
                this.eggs[i].paint(graphics);
            }

            this.cursor.paint(graphics);

            // The checks in this loop use basketIndex, not i, so they run after each of the three
            // baskets is painted.
            for(i = 0; i < 3; ++i) {
                this.baskets[i].paint(graphics);
                if(basketIndex > 0) {
                    // When the current basket and the target are both stopped but at different x,
                    // the target is given speed 5.
                    if(this.baskets[basketIndex].speed == 0 && this.baskets[basketIndex - 1].speed == 0 && this.baskets[basketIndex].x != this.baskets[basketIndex - 1].x) {
                        this.baskets[basketIndex - 1].speed = 5;
                    }

                    // A catch needs a pixel-level overlap of the target basket and the cursor,
                    // DropSprite.state 1, and DropSprite.spriteX inside the basket less an eighth
                    // of its width on each side: a 100-wide basket at x 20 accepts spriteX from 33
                    // to 107. It then sets both sprite states, moves the target on, scores 1 and
                    // plays sound 3.
                    if(this.baskets[basketIndex - 1].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() - this.baskets[basketIndex - 1].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        --basketIndex;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                } else {
                    // At index 0 the target is basket 2, and it is compared with basket 0 for the
                    // move check.
                    if(this.baskets[0].speed == 0 && this.baskets[2].speed == 0 && this.baskets[0].x != this.baskets[2].x) {
                        this.baskets[2].speed = 5;
                    }

                    if(this.baskets[2].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[2].x + this.baskets[2].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[2].x + this.baskets[2].sprite.getWidth() - this.baskets[2].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        basketIndex = 2;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                }
            }

            // Game over is signalled on every paint while eggCount stays at 10, each time setting
            // all ten eggs back to frame 0.
            if(eggCount == 10) {
                MainCanvas.state = MainCanvas.STATE_GAME_OVER;

                for(i = 0; i < 10; ++i) {
                    this.eggs[i].frame = 0;
                }
            }
        }

        if(LevelProgress.currentLevel == 1) {
            this.backgroundLayer.paint(graphics);

            for(i = 0; i < 10; ++i) {
                this.eggs[i].paint(graphics);
            }

            this.cursor.paint(graphics);

            for(i = 0; i < 3; ++i) {
                this.baskets[i].paint(graphics);
                if(basketIndex > 0) {
                    if(this.baskets[basketIndex].speed == 0 && this.baskets[basketIndex - 1].speed == 0 && this.baskets[basketIndex].x != this.baskets[basketIndex - 1].x) {
                        this.baskets[basketIndex - 1].speed = 5;
                    }

                    if(this.baskets[basketIndex - 1].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() - this.baskets[basketIndex - 1].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        // Level 1 restarts the tick count on a catch, so the blast timer runs from
                        // that catch.
                        frameTicks = 0;
                        --basketIndex;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                } else {
                    if(this.baskets[0].speed == 0 && this.baskets[2].speed == 0 && this.baskets[0].x != this.baskets[2].x) {
                        this.baskets[2].speed = 5;
                    }

                    if(this.baskets[2].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[2].x + this.baskets[2].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[2].x + this.baskets[2].sprite.getWidth() - this.baskets[2].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        basketIndex = 2;
                        frameTicks = 0;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                }
            }

            this.hud.paint(graphics);
            if(eggCount == 10) {
                MainCanvas.state = MainCanvas.STATE_GAME_OVER;

                for(i = 0; i < 10; ++i) {
                    this.eggs[i].frame = 0;
                }
            }

            // The blast fires only on a paint where frameTicks equals blastTimer exactly, with
            // DropSprite.state 2 and Enemy.state 3; it marks the current basket as exploding,
            // returns the drop to state 1 and restarts the count. With blastTimer 200, that is
            // after 200 updates from the catch.
            if(DropSprite.state == 2 && frameTicks == blastTimer && Enemy.state == 3) {
                this.baskets[basketIndex].exploding = true;
                DropSprite.state = 1;
                frameTicks = 0;
            }
        }

        if(LevelProgress.currentLevel == 2) {
            this.backgroundLayer.paint(graphics);

            for(i = 0; i < 10; ++i) {
                this.eggs[i].paint(graphics);
            }

            this.cursor.paint(graphics);

            for(i = 0; i < 3; ++i) {
                this.baskets[i].paint(graphics);
                if(basketIndex > 0) {
                    if(this.baskets[basketIndex].speed == 0 && this.baskets[basketIndex - 1].speed == 0 && this.baskets[basketIndex].x != this.baskets[basketIndex - 1].x) {
                        this.baskets[basketIndex - 1].speed = 5;
                    }

                    if(this.baskets[basketIndex - 1].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[basketIndex - 1].x + this.baskets[basketIndex - 1].sprite.getWidth() - this.baskets[basketIndex - 1].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        --basketIndex;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                } else {
                    if(this.baskets[0].speed == 0 && this.baskets[2].speed == 0 && this.baskets[0].x != this.baskets[2].x) {
                        this.baskets[2].speed = 5;
                    }

                    if(this.baskets[2].sprite.collidesWith(this.cursor.sprite, true) && DropSprite.state == 1 && DropSprite.spriteX > this.baskets[2].x + this.baskets[2].sprite.getWidth() / 8 && DropSprite.spriteX < this.baskets[2].x + this.baskets[2].sprite.getWidth() - this.baskets[2].sprite.getWidth() / 8) {
                        Enemy.state = 4;
                        DropSprite.state = 2;
                        basketIndex = 2;
                        this.hud.addScore(1);
                        this.game.midlet.sound.play(3);
                    }
                }
            }

            this.chicken.paint(graphics);
            if(eggCount == 10) {
                MainCanvas.state = MainCanvas.STATE_GAME_OVER;

                for(i = 0; i < 10; ++i) {
                    this.eggs[i].frame = 0;
                }
            }

            // Level 2 returns the drop to state 1 when the current basket overlaps the active
            // chicken pixel by pixel, with the chicken's x inside the basket less a quarter of its
            // width on each side: a 100-wide basket at x 20 needs x from 46 to 94. The chicken is
            // then made inactive.
            if(DropSprite.state == 2 && Enemy.state == 3 && this.baskets[basketIndex].sprite.collidesWith(this.chicken.sprite, true) && this.chicken.active && this.chicken.x > this.baskets[basketIndex].x + this.baskets[basketIndex].sprite.getWidth() / 4 && this.chicken.x < this.baskets[basketIndex].x + this.baskets[basketIndex].sprite.getWidth() - this.baskets[basketIndex].sprite.getWidth() / 4) {
                DropSprite.state = 1;
                this.chicken.active = false;
            }
        }

        this.hud.paint(graphics);
        // Anchor 40 is BOTTOM | RIGHT, putting the pause image in the bottom-right corner.
        graphics.drawImage(this.pauseImage, GameUtil.screenWidth, GameUtil.screenHeight, 40);
    }

    public final void pointerPressed(int x, int y) {
        // Presses on the pause button in the bottom-right corner do not start a drop
        if(x <= GameUtil.screenWidth - this.pauseImage.getWidth() || y <= GameUtil.screenHeight - this.pauseImage.getHeight()) {
            this.cursor.trigger();
        }
    }

    public final void pointerReleased(int x, int y) {
        // This test is the exact complement of the press test, so a tap on the pause corner pauses
        // instead of dropping; it also stops sound 1 and calls midlet.full().
        if(x > GameUtil.screenWidth - this.pauseImage.getWidth() && y > GameUtil.screenHeight - this.pauseImage.getHeight()) {
            MainCanvas.state = MainCanvas.STATE_PAUSED;
            this.game.midlet.sound.stop(1);
            this.game.midlet.full();
        } else {
            if(eggCount == 10) {
                eggCount = 0;
            }

        }
    }

    public final void update() {
        for(int i = 0; i < 3; ++i) {
            this.baskets[i].update();
        }

        ++frameTicks;
        if(frameCounter == blastTimer / 4) {
            frameCounter = 0;
        }

        ++frameCounter;
        this.cursor.update();
        this.chicken.update();
    }
}
