package unnamed;

import java.util.List;

/**
 * What CategoryManager asks each row provider for in one build: the accounts whose items may
 * show, the pinned folders of a custom layout, and the rows of the previous build (providers
 * reuse them while no index is loaded).
 */
public final class ProgramQuery {
    public final int[] ids;
    public final List pinned;
    public final List previousRows;
    /**
     * The most items a row shows. Not in this copy; 20, as many as the archive rows and the
     * recommendation rows hold.
     */
    public final int limit = 20;

    public ProgramQuery(int[] ids, List pinned, List previousRows) {
        this.ids = ids;
        this.pinned = pinned;
        this.previousRows = previousRows;
    }

    public final boolean acceptsAccount(int accountId) {
        return ArrayUtils.containsInt(accountId, this.ids);
    }

    /** When the query was made (offset clock, ms); the archive rows measure "expiring" from it. */
    public final long now = Clock.currentTimeMillis();

    /**
     * Whether programmes of the channel group may show in this build. The original test is lost in
     * this copy; a group the user hid is left out, as the repository's channel lists leave it out,
     * and a channel with no group shows.
     */
    public final boolean matches(Object group) {
        return group == null || !Boolean.TRUE.equals(((ChannelGroup) group).getSettings().hidden);
    }
}
