package unnamed;

/**
 * A hidden string table its callers name (the title of the provider settings' number chooser,
 * ChoiceListAction). Its data is not in this copy, so it yields no text.
 */
public final class ChoiceTitleTable {
    private ChoiceTitleTable() {
    }

    public static String getTitle(int index) {
        throw new UnsupportedOperationException();
    }
}
