package unnamed;

import java.util.ArrayList;

/**
 * The watch history as the record cache holds it (AppCache.positionEntry): entries newest first,
 * one per key. MediaIndexCache builds its snapshot from it and looks positions up by key.
 */
public final class WatchRecord {
    public final ArrayList<Entry> entries;

    public WatchRecord(ArrayList<Entry> entries) {
        this.entries = entries;
    }

    /**
     * One watched item: type 3 a VOD item, 2 an archive programme, 1 a live programme (types 1
     * and 2 belong to a channel); the position reached, when, and the channel number.
     */
    public static final class Entry {
        public final String key;
        public final byte type;
        public final long time;
        public final int position;
        public final int number;
        public final EpgProgram program;

        public Entry(String key, byte type, long time, int position, int number, EpgProgram program) {
            this.key = key;
            this.type = type;
            this.time = time;
            this.position = position;
            this.number = number;
            this.program = program;
        }
    }
}
