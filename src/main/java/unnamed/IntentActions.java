package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class IntentActions {
    private IntentActions() {
    }

    public static String get(int index) {
        return "";
    }
}
