package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * The Xtream Codes provider of this version: the account's login and password go with each request
 * to the account's server, and each stream entry of the answer (Options) becomes a channel.
 */
public class OptionsCallback extends StreamProvider {
    /** The site this provider stands for, or null for one the account's address names. */
    public final String siteName;
    /** What the listing found: the categories and whether, and how far back, archives are kept. */
    public final Request request = new Request();
    /** Programmes handed over per channel id while a guide is read. */
    public final HashMap<String, List> programs = new HashMap<>();

    /** Bit 1 of defaults leaves siteName at null. */
    public OptionsCallback(String siteName, int defaults) {
        this.siteName = (defaults & 1) != 0 ? null : siteName;
    }

    /** One stream entry of the server's listing. */
    public static final class Options {
        public String name;
        /** Archive duration in days. */
        public int height;
        /** 1 when the stream has an archive; 0 or below when it is off. */
        public int width;
        /** The category id, looked up in the index of request.groups. */
        public String hash;
        /** The stream id. */
        public int priority;
        public boolean enabled;
        public String url;
        /** The guide id. */
        public String path;
        public String title;
        /** The stream type. */
        public String summary;
    }

    /** The state of one listing. */
    public static final class Request {
        public boolean sorted;
        /** The longest archive found, in hours. */
        public int count;
        public List groups;
    }

    /** The programmes kept while a guide is read, the 50 last at most. */
    public static final class ScheduleQueue {
        public final PriorityQueue<ChapterNode> queue = new PriorityQueue<>();
    }

    /** A blank title gives null; any other is trimmed. */
    public static String normalize(String title) {
        return StringUtils2.trimToNull(title);
    }

    @Override
    public String getSiteName() {
        return this.siteName;
    }

    public final String getUsername() {
        return this.account.login;
    }

    public final String getPassword() {
        return this.account.password;
    }

    /** The headers the requests carry beyond the defaults: none. */
    public final Map<String, String> getConnectionSettings() {
        return null;
    }

    /** The stream URL is the one the listing gave the channel. */
    @Override
    public String buildUrl(Channel2 channel) {
        return channel.url;
    }

    /** The listing's paths and field names are not held by this version. */
    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("xtream listing");
    }

    /** Keeps a batch of the channel's programmes. */
    public final void addPrograms(Channel2 channel, List list) {
        synchronized (this.programs) {
            List kept = this.programs.get(channel.id);
            if (kept == null) {
                kept = new ArrayList();
                this.programs.put(channel.id, kept);
            }
            kept.addAll(list);
        }
    }

    /** Makes the programme node of a guide entry; the entry's layout is not held by this version. */
    public final ChapterNode trackGroupArray(Object unused, GuideEntry programInfo, String channelId, android.net.Uri playlistUri) {
        throw new IllegalStateException("xtream guide entry");
    }

    /** Runs the menu entry chosen for node; the entries are not held by this version. */
    public final void handleSelection(ChapterNode node, int index, MultiActionTask dialog) {
        throw new IllegalStateException("xtream menu entry");
    }
}
