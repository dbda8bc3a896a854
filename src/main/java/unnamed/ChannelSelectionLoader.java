package unnamed;

/**
 * The channel editor's loader (DeferredAction3 kind 1 re-applies an item's current name and group
 * and refreshes the dialog). Its store is lost in this copy.
 */
public final class ChannelSelectionLoader {
    /** The item's current data. */
    public static Selection getData(Amount item) {
        throw new IllegalStateException("ChannelSelectionLoader.getData is lost in this copy");
    }

    public final void applySelection(Amount item, Selection selection) {
        throw new IllegalStateException("ChannelSelectionLoader.applySelection is lost in this copy");
    }

    /** A name and group to apply; the last argument is the Kotlin default-argument mask. */
    public static final class Selection {
        public final String name;
        public final String groupName;

        public Selection(String name, String groupName, int mask) {
            this.name = name;
            this.groupName = groupName;
        }
    }
}
