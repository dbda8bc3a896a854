package unnamed;

import java.util.List;

/**
 * How one guide file is read: items are the provider ids of the source (a guide that lists some
 * for a source that needs them tells the user to contact the provider), namesOnly reads only the
 * channels of the file, not its programmes (the peek of a guide for channel matching).
 */
public final class EpgManagerOptions {
    public final List<Integer> items;
    public final boolean namesOnly;

    public EpgManagerOptions(List<Integer> items, boolean namesOnly) {
        this.items = items;
        this.namesOnly = namesOnly;
    }
}
