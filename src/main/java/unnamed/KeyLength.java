package unnamed;

/** A key length in bits. */
public final class KeyLength {
    public final int bits;

    public KeyLength(int bits) {
        this.bits = bits;
    }
}
