package unnamed;

/**
 * Reloads one catalogue source (title and link) into the tree with the given priority, reporting
 * through the load context and progress. How it loaded is lost in this copy: invoke throws.
 */
public final class SourceRefreshTask implements Function0 {
    public final TreeIndex host;
    public final int priority;
    public final String title;
    public final String url;
    public final LoadContext listener;
    public final EpgProgress options;
    public final boolean enabled;

    public SourceRefreshTask(TreeIndex host, int priority, String title, String url, LoadContext listener, EpgProgress options, boolean enabled) {
        this.host = host;
        this.priority = priority;
        this.title = title;
        this.url = url;
        this.listener = listener;
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("SourceRefreshTask is lost in this copy");
    }
}
