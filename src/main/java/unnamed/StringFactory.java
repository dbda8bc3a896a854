package unnamed;

/**
 * A hidden string table (the title of the provider mapping entry, SwitchedAction 19). Its data
 * is not in this copy: reading it throws.
 */
public final class StringFactory {
    private StringFactory() {
    }

    public static String of(int id) {
        throw new IllegalStateException("hidden string table StringFactory has no data in this copy");
    }
}
