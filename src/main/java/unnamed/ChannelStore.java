package unnamed;

/** The stored channel entries the item menu (MultiActionRunnable kind 0) acts on. */
public final class ChannelStore {
    private ChannelStore() {
    }

    /** One stored entry: its display name and its id. */
    public static final class Item {
        public final String name;
        public final String id;

        public Item(String name, String id) {
            this.name = name;
            this.id = id;
        }
    }
}
