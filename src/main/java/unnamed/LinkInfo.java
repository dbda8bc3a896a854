package unnamed;

/**
 * Link record holding a target, a level, a tag and an enabled flag.
 */
public final class LinkInfo {
    public final LinkField target;

    public final int level;

    public final String tag;

    public final boolean enabled;

    /**
     * Stores the four values exactly as given, with no null or range checks.
     */
    public LinkInfo(LinkField target, int level, String tag, boolean enabled) {
        this.target = target;
        this.level = level;
        this.tag = tag;
        this.enabled = enabled;
    }
}
