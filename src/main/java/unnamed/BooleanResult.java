package unnamed;

/** A boolean answer wrapped as a value. */
public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
