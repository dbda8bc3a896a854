package unnamed;

import java.util.HashSet;

/**
 * The media scan of a network file server (NetFsServers), by kind, and what the metadata lookup of its
 * files (TaskInvoker2 kind 5) shares with it: the ports of the servers whose files are being looked up and
 * one file's lookup entry. The scan itself is not in this copy (nothing starts TaskInvoker2 kind 5 either),
 * so running a scan throws.
 */
public final class ServerScanTask implements Function0 {
    /** Ports of the servers whose files are being looked up; also the lock of their metadata caches. */
    public static final HashSet<Integer> activeServers = new HashSet<>();

    public final UrlComponents server;
    public final int kind;

    public ServerScanTask(UrlComponents server, int kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }

    /** One file to look up: its cache key, the title and year read from its name, and whether it is a series. */
    public static final class MediaEntry {
        public final String key;
        public final String title;
        public final int year;
        public final boolean isTv;

        public MediaEntry(String key, String title, int year, boolean isTv) {
            this.key = key;
            this.title = title;
            this.year = year;
            this.isTv = isTv;
        }
    }
}
