package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class KeySchedule {
    private KeySchedule() {
    }

    public static int valueAt(int index) {
        throw new UnsupportedOperationException();
    }
}
