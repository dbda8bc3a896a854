package unnamed;

import java.util.List;

/**
 * Callback that holds the player package names it answers for.
 */
public final class ListCallback {
    public final int kind;
    public final List<String> names;

    public ListCallback(int kind, List<String> names) {
        this.kind = kind;
        this.names = names;
    }
}
