/*
 * Sends the menu back to its first page by setting MenuScreen.currentPage to 0.
 */
package MyGame;

public final class StateReset2 {
    private MenuScreen owner;

    public StateReset2(MenuScreen owner) {
        this.owner = owner;
    }

    public final void resetState() {
        MenuScreen.currentPage = 0;
    }
}
