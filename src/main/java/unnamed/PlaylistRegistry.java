package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** The entries (id, title) of the provider playlist made current, as the pickers list them. */
public final class PlaylistRegistry {
    public static volatile List entries = EmptyList.INSTANCE;

    private PlaylistRegistry() {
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
