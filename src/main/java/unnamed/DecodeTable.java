package unnamed;

/** A hidden string table its callers name. Its data is not in this copy. */
public final class DecodeTable {
    public static final String[] table = new String[0];

    private DecodeTable() {
    }
}
