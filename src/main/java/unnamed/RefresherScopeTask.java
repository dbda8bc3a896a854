package unnamed;

import studio.daldefen.ottnavigator.App;

/**
 * Posted by AppSettings at start, after the settings are applied: creates the scope of the app's
 * refresher, if one is set.
 */
public final class RefresherScopeTask
        implements Runnable {
    @Override
    public final void run() {
        try {
            studio.daldefen.ottnavigator.App app = studio.daldefen.ottnavigator.App.appContext;
            Refresher refresher = (app == null ? null : app).refresher;
            if (refresher != null) {
                // Only the read of scope's value is needed here. Exceptions go to Clock.report
                // instead of propagating.
                refresher.scope.getValue();
            }
        } catch (Exception exception) {
            Clock.report(exception, null);
        }

    }
}
