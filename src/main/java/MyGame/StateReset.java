/*
 * On reset, sets MenuScreen's shared resetCount back to zero; owner is only stored.
 */
package MyGame;

public final class StateReset {
    MenuScreen owner;

    public StateReset(MenuScreen menu) {
        this.owner = menu;
    }

    public final void reset() {
        StateReset self = this;
        MenuScreen.resetCount = 0;
    }
}
