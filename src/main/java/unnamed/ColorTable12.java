package unnamed;

/** A hidden colour-name table. Its data is not in this copy, so it yields no text. */
public final class ColorTable12 {
    private ColorTable12() {
    }

    public static String get(int index) {
        return "";
    }
}
