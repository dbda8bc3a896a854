/*
 * Shows a confirm dialog on the given activity with the string 2132017623, a 10000 ms timeout and
 * a RestartMainCallback for that activity. ActivityStateListener posts it on foreground, and any
 * exception is logged through Clock.logError instead of reaching the handler.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Clock;

import unnamed.ConfirmDialog;

import unnamed.Timeout2;

import studio.daldefen.ottnavigator.App;

public final class ShowDialogTask implements Runnable {
    public final BaseTopLevelActivity activity;

    public ShowDialogTask(BaseTopLevelActivity baseTopLevelActivity) {
        this.activity = baseTopLevelActivity;
    }

    @Override
    public final void run() {
        try {
            BaseTopLevelActivity baseTopLevelActivity = this.activity;
            String message = App.AppHolder.get().getString(2132017623);
            // 10 * 1000L gives 10000 ms, passed to Timeout2.
            long timeoutMs = 10 * 1000L;
            ConfirmDialog.show(baseTopLevelActivity, message, null, new Timeout2(timeoutMs), null, null, new RestartMainCallback(baseTopLevelActivity), 52);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
