package unnamed;

/** A hidden colour-name table. Its data is not in this copy, so it yields no text. */
public final class ColorTable30 {
    private ColorTable30() {
    }

    public static String get(int index) {
        return "";
    }
}
