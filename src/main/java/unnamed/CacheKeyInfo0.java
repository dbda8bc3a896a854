package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class CacheKeyInfo0 {
    private CacheKeyInfo0() {
    }

    public static int scramble(int index) {
        throw new UnsupportedOperationException();
    }
}
