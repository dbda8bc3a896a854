package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class KeyMixer {
    private KeyMixer() {
    }

    public static int keyByte(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mix(int index) {
        throw new UnsupportedOperationException();
    }
}
