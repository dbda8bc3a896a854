package unnamed;

public final class ChannelEntry
{
    public final FilteredIndex loader;
    public final int start;
    public final int count;
    public final int limit;
    public final Channel2 source;
    public final String label;
    public final Logger5 lazyValue;

    public ChannelEntry(int start, int count, int limit, FilteredIndex loader, Channel2 source)
    {
        super();
        this.loader = loader;
        this.start = start;
        this.count = count;
        this.limit = limit;
        this.source = source;
        // label is read from the loader's index at start, so loader must be non-null and start a
        // valid position there.
        label = loader.index.labelAt(start);
        // The entry's tile subtitle (its airings and time), made on first use from the same
        // fields the search list builds it from.
        lazyValue = new Logger5(() -> studio.daldefen.ottnavigator.ui.ArchiveHelper.buildTileTitle(start, count, limit, loader, source));
    }
}
