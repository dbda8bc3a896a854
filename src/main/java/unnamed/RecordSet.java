package unnamed;

/** Records read from a JSON answer; each entry keeps the three string fields SwitchFunctionAlt kind 9 reads ("id" is the primary one). */
public final class RecordSet {
    private RecordSet() {
    }

    public static final class Entry {
        public String primary;
        public String secondary;
        public String tertiary;
    }
}
