/*
 * Calls channel.refresh(false) and passes any exception to Clock.report instead of letting it
 * escape run.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final SearchController channel;

    public ReleaseTask(SearchController channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            this.channel.refresh(false);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.report(e, null);
        }

    }
}
