package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One place EPG is loaded from: a provider's API for its accounts (accountIds) or a guide file.
 * key names the source (its address for a file; the hash of key names its cached copy); url is
 * what loadSource reads, and null means the source's load action supplies the data itself.
 * groups limits it to those channel groups (null: all channels); fallbacks lists, per result
 * code of a failed read, other addresses to try.
 */
public final class EpgSource {
    public final int kind;
    public final String key;
    public final List<Integer> accountIds;
    /** A 404 from this source counts as an empty guide, not as an error. */
    public final boolean ignoreNotFound;
    public final List<Integer> groups;
    public final String url;
    /** Accounts whose guide this source does not carry. */
    public List<Integer> excludedIds;
    public SparseArray<List<String>> fallbacks;
    /** An HTTP client of the source's own; with it, or after more than ten attempts, reads use the shared lazy client. */
    public Object client;
    public int attempts;

    /**
     * The arguments whose bit is set in mask (bit 2 accountIds, 3 ignoreNotFound, 4 groups, 5 url) take their defaults;
     * url's default is the key: every caller that leaves it out keys the source by a guide address (a provider's
     * guide URLs, StreamProvider.buildCategoryItems; the guide file BackgroundTask 7 peeks into).
     */
    public EpgSource(int kind, String key, List<Integer> accountIds, boolean ignoreNotFound, List<Integer> groups, String url, int mask) {
        this.kind = kind;
        this.key = key;
        this.accountIds = (mask & 4) != 0 ? null : accountIds;
        this.ignoreNotFound = (mask & 8) == 0 && ignoreNotFound;
        this.groups = (mask & 16) != 0 ? null : groups;
        this.url = (mask & 32) != 0 ? key : url;
    }

    /** The name the load log and report show for this source. */
    public final String label() {
        return this.key;
    }

    /** A fresh progress entry for this source: a provider's when it serves accounts, else the user's. */
    public final EpgProgress createProgress() {
        return new EpgProgress(label(), this.accountIds != null ? SourceKind.PROVIDER : SourceKind.USER, 0);
    }

    /** One channel of the source's guide and its programmes. */
    /**
     * The entries of one guide day (dayStartSeconds) read from the source's text data, one per
     * channel (ChannelEditor's guide day load). The format is lost in this copy.
     */
    public final ArrayList<Entry> parseEntries(int dayStartSeconds, String data) {
        throw new IllegalStateException("EpgSource.parseEntries is lost in this copy");
    }

    public static final class Entry {
        public String channelId;
        public final ArrayList<Item> items = new ArrayList<>();
    }

    /** One programme as the source's guide lists it: start and end in seconds, its title and the catch-up id as given. */
    public static final class Item {
        public int startSeconds;
        public int endSeconds;
        public String prefix;
        public String catchupRaw;
    }
}
