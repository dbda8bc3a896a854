/*
 * Builds a new StringBuilder from five values appended in order, alternating text and int, and
 * returns the builder itself so callers can keep appending.
 */
package unnamed;

/** A StringBuilder started with text and numbers in turn. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder buildString(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
