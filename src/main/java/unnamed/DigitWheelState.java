package unnamed;

/**
 * A row of digit wheels (RecyclerActionFunction kind 1 turns one of them, wrapping within 0..9):
 * digits holds the wheels' values, and notifyChanged tells the listener, if one is set, that they
 * changed. Its owner is lost in this copy.
 */
public final class DigitWheelState {
    public final int[] digits;
    public Runnable onChanged;

    public DigitWheelState(int count) {
        this.digits = new int[count];
    }

    public final void notifyChanged() {
        Runnable listener = onChanged;
        if (listener != null) {
            listener.run();
        }
    }
}
