package unnamed;

import java.util.List;

/**
 * The provider playlist the account is signed in to: its id, sent with every provider request,
 * and its groups (id and title), which fill the playlist registry.
 */
public final class ProviderPlaylist {
    public final String id;
    public final List<Entry> items;

    public ProviderPlaylist(String id, List<Entry> items) {
        this.id = id;
        this.items = items;
    }

    public static final class Entry {
        public final String id;
        public final String title;

        public Entry(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
