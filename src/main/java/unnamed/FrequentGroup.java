package unnamed;

/**
 * A playlist group watched often (ArchivePicks.frequentGroups): its index in the playlist's group
 * names and its items (the numbers findLast takes), most watched first.
 */
public final class FrequentGroup {
    public final int groupIndex;
    public final int[] items;

    public FrequentGroup(int groupIndex, int[] items) {
        this.groupIndex = groupIndex;
        this.items = items;
    }
}
