package unnamed;

import kotlin.Unit;

/**
 * Deferred action that schedules a SourceRefreshTask built from the values captured at construction
 * time.
 */
public final class ScheduledRefreshAction implements Function0 {
    public final TreeIndex host;
    public final boolean replace;
    public final int priority;
    public final String title;
    public final String url;
    public final LoadContext listener;
    public final EpgProgress options;
    public final boolean enabled;

    public ScheduledRefreshAction(TreeIndex host, boolean replace, int priority, String title, String url, LoadContext listener, EpgProgress options, boolean enabled) {
        this.host = host;
        this.replace = replace;
        this.priority = priority;
        this.title = title;
        this.url = url;
        this.listener = listener;
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        // replace goes to TreeIndex.schedule, which runs the task on the tree's executor when it is set.
        host.schedule(new SourceRefreshTask(host, priority, title, url, listener, options, enabled), replace);
        return Unit.INSTANCE;
    }

}
