package unnamed;

import kotlin.Unit;

/**
 * Deferred action that schedules a RefreshTask built from the values captured at construction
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
        // replace is passed through so the host decides whether this task supersedes a queued one.
        host.scheduleRefresh(new RefreshTask(host, priority, title, url, listener, options, enabled), replace);
        return Unit.INSTANCE;
    }

}
