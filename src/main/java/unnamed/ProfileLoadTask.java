/*
 * When run, opens a load report dialog on the given activity for an EpgManager. The dialog is
 * wired with the manager's state, an EpgTilesProvider built from the manager, and shared formatter
 * and factory singletons.
 */
package unnamed;

import android.app.Activity;

public final class ProfileLoadTask implements Runnable {
    public final EpgManager loader;
    public final Activity activity;

    public ProfileLoadTask(EpgManager epgManager, Activity activity) {
        this.loader = epgManager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            EpgManager epgManager = this.loader;
            LoadReportDialog loadReportDialog = new LoadReportDialog("", epgManager.state, new ReportCallbacks(new EpgTilesProvider(epgManager), StatusSummaryFormatter.INSTANCE, StateTextProvider.INSTANCE, ReloadButtonFactory.INSTANCE, null, null, 112));
            Activity activity = this.activity;
            loadReportDialog.show2(activity);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
