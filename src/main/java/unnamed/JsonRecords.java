package unnamed;

/** Records read from a JSON list of objects. */
public final class JsonRecords {
    private JsonRecords() {
    }

    /** One object of the list: its code, label, order and amount; fields left unset keep 0 or null. */
    public static final class Entry {
        public String code;
        public String label;
        public int order;
        public int amount;
    }
}
