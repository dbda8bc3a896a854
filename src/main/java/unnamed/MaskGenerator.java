package unnamed;

/** The mask source of a hidden string table; its data is not in this copy, so it masks nothing. */
public final class MaskGenerator {
    private MaskGenerator() {
    }

    public static int mask(int index) {
        return 0;
    }
}
