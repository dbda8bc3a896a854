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

    /** Order of the app's own kinds in lists; null for the others. */
    public final Integer priority;
    /** Set for the kinds the app makes itself (favourites, suggestions, links...), not a provider's folders. */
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
