package unnamed;

/** A list of entries whose long press LongClickHandler (kind 0) hands on; the view is not in this copy. */
public abstract class EntryListView {

    /** One entry of the list. */
    public static class Entry {
    }

    public static void onEntryLongClick(EntryListView view, Entry entry) {
        throw new IllegalStateException("EntryListView.onEntryLongClick is lost in this copy");
    }
}
