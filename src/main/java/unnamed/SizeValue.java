package unnamed;

/** A size given as a plain number (dp), as the settings dialogs hand it on. */
public final class SizeValue {
    public final int value;

    public SizeValue(int value) {
        this.value = value;
    }
}
