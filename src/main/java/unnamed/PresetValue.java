package unnamed;

/** A hidden string table its callers name (preset values of the channel preferences). Its data is not in this copy, so it yields no text. */
public final class PresetValue {
    private PresetValue() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
