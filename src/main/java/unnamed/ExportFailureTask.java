package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Posted to the main thread when the settings export can't be sent: with nothing exported it says
 * there is nothing to back up, else (the export is over the size the server takes) that the
 * export failed. The flow ends either way.
 */
public final class ExportFailureTask implements Runnable {
    public final TaskHost host;
    public final String exported;

    public ExportFailureTask(TaskHost host, String exported) {
        this.host = host;
        this.exported = exported;
    }

    @Override
    public final void run() {
        String message = App.appContext.getString(this.exported == null ? R.string.nothing_to_backup : R.string.import_export_failed);
        UiHelper.showMessage(this.host.activity, message, null);
        this.host.finish();
    }
}
