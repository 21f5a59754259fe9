/*
 * Runs the game's single timing thread, which every frameDelay milliseconds dispatches to the
 * menu, the play canvas or the loading sequence according to GameUtil.gameState. The thread starts
 * inside the constructor, so the three screens must already be usable then. A separate tick
 * counter calls the midlet's full() every 90000 / frameDelay ticks, pausing play and its music
 * first.
 */
package MyGame;

public final class GameLoop implements Runnable {
    private MenuScreen screen;
    private MainCanvas game;
    private LoadingCanvas loading;
    private int tickCounter = 0;

    public GameLoop(MenuScreen screen, MainCanvas game, LoadingCanvas loading) {
        this.screen = screen;
        this.game   = game;
        this.loading = loading;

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
                // Loading runs in stages keyed on progress. A first pass loads the target screen's
                // images synchronously, then progress grows by 4 per tick. With a width of 240 it
                // goes 220, 224 and so on up to 244. Only above 240 does the switch happen, and
                // progress returns to 10 for the next load.
                if (loading.progress != GameUtil.screenWidth / 2 &&
                    loading.progress < GameUtil.screenWidth - 20) {
                    // scroll frame: load assets once
                    loading.progress = GameUtil.screenWidth / 2;

                    if (LoadingCanvas.nextState == GameUtil.stateMenu) {
                        loading.midlet.menu.loadImages();
                    } else if (LoadingCanvas.nextState == GameUtil.statePlay) {
                        loading.midlet.game.loadImages();
                    }

                    loading.progress = GameUtil.screenWidth - 20;
                }

                if (loading.progress >= GameUtil.screenWidth - 20) {
                    loading.progress += 4;
                }

                if (loading.progress > GameUtil.screenWidth) {
                    if (LoadingCanvas.nextState == GameUtil.stateMenu) {
                        loading.midlet.menu.setScreen(LoadingCanvas.nextArg);
                    } else if (LoadingCanvas.nextState == GameUtil.statePlay) {
                        loading.midlet.game.start();
                    }

                    loading.progress = 10;
                }
            }

            // frameDelay must stay above zero for this division; at 100 ms the threshold is 900
            // ticks, about 90 seconds, counted across every state.
            int threshold = 90000 / GameUtil.frameDelay;

            if (threshold <= tickCounter) {
                tickCounter = 0;

                if (MainCanvas.state == MainCanvas.STATE_PLAYING) {
                    MainCanvas.state = MainCanvas.STATE_PAUSED;
                    game.midlet.sound.stop(1);
                }

                game.midlet.full();
            } else {
                tickCounter++;
            }

            try {
                Thread.sleep(GameUtil.frameDelay);
            } catch (Exception e) {
            }
        }
    }
}
