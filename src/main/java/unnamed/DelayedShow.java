package unnamed;

/**
 * Posted after a blank settings search: shows the settings screen the search was started from
 * again, with the same screen to go back to.
 */
public final class DelayedShow implements Runnable {
    public final ActionContext context;
    public final DialogConfig config;

    public DelayedShow(ActionContext context, DialogConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final void run() {
        this.config.show(this.context.activity, this.context.config);
    }
}
