/*
 * Runs on the main handler after runTask posts it. It scans first and then reports the result
 * string key to the user. A failed scan is logged and nothing is shown, and a null key shows the
 * generic error. In backup mode the key is shown in a dialog. Otherwise success needs strictResult
 * and a key equal to "200", and any other case shows the error message.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ResultHandler implements Runnable {
    public final FileScanner scanner;
    public final String key;
    public final Activity activity;
    public final BackupMenu menu;

    public ResultHandler(
            FileScanner scanner,
            String key,
            Activity activity,
            BackupMenu menu) {
        this.scanner = scanner;
        this.key = key;
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void run() {
        try {
            this.scanner.scan();
        } catch (Exception e) {
            Clock.logError(e, null);
            return;
        }

        String result = this.key;
        Activity activity = this.activity;

        try {
            if (result == null) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                        App.context.getString(R.string.error_occurred));
                return;
            }

            // backupMode is checked before the result code, so in backup mode any non-null key is
            // shown as text, whatever its value.
            if (this.menu.backupMode) {
                ServiceBinder3 binder = new ServiceBinder3(
                        App.context.getString(R.string.btn_backup_info),
                        result, true);
                binder.show(activity);
            } else if (this.menu.strictResult &&
                    result.equals("200")) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                        App.context.getString(R.string.action_complete));
            } else {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                        App.context.getString(R.string.error_occurred));
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
