package unnamed;

import com.google.android.datatransport.Encoding;

/**
 * The transport event store's metadata rows (its SQLite store's Metadata: one key/value pair of
 * an event, read per event id), and the store's protobuf payload encoding. The library's classes
 * are package-private, hence this copy.
 */
public final class SessionRows {
    public static final Encoding ROWS = Encoding.of("proto");

    private SessionRows() {
    }

    public static final class Row {
        public final String key;
        public final String value;

        public Row(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
