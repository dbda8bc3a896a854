package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class CharMask {
    private CharMask() {
    }

    public static int mask(int index) {
        throw new UnsupportedOperationException();
    }
}
