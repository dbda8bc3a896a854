package unnamed;

/**
 * Reads back the state key of the category cache: CategoryManager stores the accounts, state and
 * tiles keys joined with NUL characters.
 */
public final class CacheStateCodec {
    private CacheStateCodec() {
    }

    /** The three keys of the stored text, or null when it does not hold three. */
    public static CacheState decode(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split("\0", -1);
        if (parts.length != 3) {
            return null;
        }
        return new CacheState(parts[0], parts[1], parts[2]);
    }
}
