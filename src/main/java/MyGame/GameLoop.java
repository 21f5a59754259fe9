package MyGame;

public final class GameLoop implements Runnable {
    private MenuScreen screen;
    private MainCanvas game;
    private LoadingCanvas level;
    private int tickCounter = 0;

    public GameLoop(MenuScreen screen, MainCanvas game, LoadingCanvas level) {
        this.screen = screen;
        this.game   = game;
        this.level  = level;

        GameUtil.frameDelay = 100;
        tickCounter         = 0;

        Thread t = new Thread(this);
        t.start();
    }

    public final void run() {
        while (true) {
            if (GameUtil.gameState == GameUtil.stateMenu) {
                screen.show();
            } else if (GameUtil.gameState == GameUtil.statePlay) {
                game.tick();
            } else if (GameUtil.gameState == GameUtil.stateLoading) {
                LoadingCanvas self = this.level;

                if (self.progress != GameUtil.screenWidth / 2 &&
                    self.progress < GameUtil.screenWidth - 20) {
                    // scroll frame: load assets once
                    self.progress = GameUtil.screenWidth / 2;

                    if (LoadingCanvas.nextState == GameUtil.stateMenu) {
                        self.midlet.menu.loadImages();
                    } else if (LoadingCanvas.nextState == GameUtil.statePlay) {
                        self.midlet.game.loadImages();
                    }

                    self.progress = GameUtil.screenWidth - 20;
                }

                if (self.progress >= GameUtil.screenWidth - 20) {
                    self.progress += 4;
                }

                if (self.progress > GameUtil.screenWidth) {
                    if (LoadingCanvas.nextState == GameUtil.stateMenu) {
                        self.midlet.menu.setScreen(LoadingCanvas.nextArg);
                    } else if (LoadingCanvas.nextState == GameUtil.statePlay) {
                        self.midlet.game.start();
                    }

                    self.progress = 10;
                }
            }

            GameLoop self = this;
            int threshold = 90000 / GameUtil.frameDelay;

            if (threshold <= self.tickCounter) {
                self.tickCounter = 0;

                if (MainCanvas.state == MainCanvas.STATE_PLAYING) {
                    MainCanvas.state = MainCanvas.STATE_PAUSED;
                    self.game.midlet.sound.stop(1);
                }

                self.game.midlet.full();
            } else {
                self.tickCounter++;
            }

            try {
                Thread.sleep(GameUtil.frameDelay);
            } catch (Exception e) {
            }
        }
    }
}
