package unnamed;

/** Keys of programmes in the archive index (IconCache). */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /**
     * The index key of a programme record. The index keys its records by the title's hash
     * (IconCache.keyOf), so length, episode and year do not change the key.
     */
    public static long computeKey(int durationMin, String title, int episode, int year) {
        return IconCache.keyOf(title);
    }
}
