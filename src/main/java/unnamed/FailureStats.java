package unnamed;

import java.util.HashMap;

/** Playback failures: how many per channel (within the last hour of failures) and in all. */
public final class FailureStats {
    public static final class Entry {
        public int count;
        public long lastAt;
    }

    public final HashMap<String, Entry> byChannel = new HashMap<>();
    public int total;
}
