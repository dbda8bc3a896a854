package unnamed;

/**
 * How a VOD screen orders its items: the sort key ("" for the default order, "prov", "year",
 * "rate"...), whether the order is reversed, and whether folders come before items (the dirs-first
 * setting).
 */
public final class SortOptions {
    public String sortKey;
    public boolean sortDescending;
    public boolean foldersFirst = SettingsDefaults2.DIRS_FIRST.get();
}
