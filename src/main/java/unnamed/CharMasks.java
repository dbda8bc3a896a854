package unnamed;

/** A mask source of the hidden string tables. Its masks are not in this copy. */
public final class CharMasks {
    private CharMasks() {
    }

    public static int mask(int index) {
        throw new UnsupportedOperationException();
    }
}
