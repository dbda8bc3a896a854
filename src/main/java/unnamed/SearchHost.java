package unnamed;

/** A screen part that holds a search panel next to a catalog; SearchHosts.find looks it up. */
public abstract class SearchHost {
    public SearchPanel panel;

    /** Whether the catalog should first try its own tiles and categories before this host. */
    public abstract boolean wantsFocus();

    public abstract void requestFocus();
}
