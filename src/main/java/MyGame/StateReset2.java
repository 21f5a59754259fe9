package MyGame;

public final class StateReset2 {
    private GameMain owner;

    public StateReset2(GameMain owner) {
        this.owner = owner;
    }

    public final void resetState() {
        GameMain.nextScreen = 0;
    }
}
