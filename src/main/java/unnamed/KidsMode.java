package unnamed;

/** The kids-mode setting as last read; null until read. */
public final class KidsMode {
    public static Boolean cached;

    private KidsMode() {
    }
}
