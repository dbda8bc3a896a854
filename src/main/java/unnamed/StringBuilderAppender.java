package unnamed;

/** Appends four parts to a StringBuilder in turn. */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
