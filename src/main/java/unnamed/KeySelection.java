package unnamed;

import java.util.Collection;

/**
 * The keys chosen under a node (RefreshTask3 compares two of them): all keys, the selected ones,
 * how many are selected (when none, the set counts as all of its keys) and the id of the group it
 * belongs to. What built these sets is lost in this copy.
 */
public final class KeySelection {
    public final String id;
    public final int selectedCount;
    public final Collection selected;
    public final Collection all;

    public KeySelection(String id, int selectedCount, Collection selected, Collection all) {
        this.id = id;
        this.selectedCount = selectedCount;
        this.selected = selected;
        this.all = all;
    }
}
