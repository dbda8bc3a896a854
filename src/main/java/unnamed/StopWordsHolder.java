package unnamed;

/**
 * Word lists made on first use: STOP_WORDS (words with their variants), stopWords (the same words as a
 * case-insensitive set, skipped when names are joined) and lazy (programme tags with their rank).
 */
public final class StopWordsHolder {
    public static final Logger5 STOP_WORDS = new Logger5(new SettingsSupplier(5));
    public static final Logger5 stopWords = new Logger5(new ValueSupplier(8));
    public static final Logger5 lazy = new Logger5(new LazyTask(8));

    private StopWordsHolder() {
    }
}
