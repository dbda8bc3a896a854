package unnamed;

/**
 * The last large guide load as EpgLoader stores it under setting "92": "records//seconds/epoch
 * seconds", written only when a load processed more than 1000 records.
 */
public final class EpgHistory {
    private EpgHistory() {
    }

    /** Null when no such load is stored or the stored value does not have that form. */
    public static Entry lastLoad() {
        String value = AppSettings.getString("92");
        if (value == null) {
            return null;
        }
        String[] parts = value.split("/");
        if (parts.length < 4) {
            return null;
        }
        try {
            return new Entry(Long.parseLong(parts[3]) * 1000L, Integer.parseInt(parts[2]), Integer.parseInt(parts[0]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static final class Entry {
        /** When the load ended, epoch milliseconds. */
        public final long loadedAt;
        public final int durationSeconds;
        public final int records;

        public Entry(long loadedAt, int durationSeconds, int records) {
            this.loadedAt = loadedAt;
            this.durationSeconds = durationSeconds;
            this.records = records;
        }
    }
}
