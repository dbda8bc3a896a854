package unnamed;

import java.util.ArrayList;

/**
 * Holds a pair of cached lists.
 */
public final class ListPair {
    /**
     * The references are final, but the lists are stored as given and stay mutable.
     */
    public final ArrayList channels;
    public final ArrayList groups;

    public ListPair(ArrayList channels, ArrayList groups) {
        this.channels = channels;
        this.groups = groups;
    }
}
