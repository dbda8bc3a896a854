package unnamed;

/** Writes a number followed by a suffix, e.g. an age limit 16 with "+" as "16+". */
public final class SuffixFormat {
    private SuffixFormat() {
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }
}
