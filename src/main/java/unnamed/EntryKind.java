package unnamed;

public enum EntryKind {
    DeferredGroup(3),
    SymlinkGroup(2),
    Group(3),
    Show(3),
    Suggest(true, 2),
    All(true, 5),
    Favorite(true, 1),
    RecentlyAdded(true, 3),
    Discover(true, 4),
    DiscoverTopRating(2),
    DiscoverRandom(2),
    SearchGroup(3);

    public final static Logger5 lookup = new Logger5(EntryKind::values);

    public final Integer priority;
    public final boolean enabled;

    EntryKind(boolean enabled, Integer priority) {
        this.enabled = enabled;
        this.priority = priority;
    }

    // Bit 0 of the mask set means "not enabled"
    EntryKind(int mask) {
        this((mask & 1) == 0, null);
    }
}
