package unnamed;

/** The range check of an array copy (as kotlin's copyOfRange). */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
