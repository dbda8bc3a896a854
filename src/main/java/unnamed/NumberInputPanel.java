package unnamed;

/**
 * The number entry of the player (the NUMBER_INPUT key), started with a digit (17: none). Its panel
 * is lost: showing it throws.
 */
public final class NumberInputPanel {
    public final int digit;
    public final PlayerState state;

    public NumberInputPanel(int digit, PlayerState state) {
        this.digit = digit;
        this.state = state;
    }

    public final void show() {
        throw new IllegalStateException("NumberInputPanel");
    }
}
