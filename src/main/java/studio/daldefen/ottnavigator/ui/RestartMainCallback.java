/*
 * Restarts the app's main screen. It finishes this activity's task, sets the app-wide restarting
 * flag so ActivityStateListener stops offering the dialog, and detaches the Scheduler's executor.
 * It then starts MainActivity with flags 335544320 and only afterwards hands the old executor to
 * AppRuntime.release. ShowDialogTask passes it to the confirm dialog as one of its callbacks.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Function0;

import unnamed.DecodeTable;

import android.app.Activity;
import android.content.Intent;


import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Unit;

import unnamed.Scheduler;

import unnamed.StringCipher;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppRuntime;

public final class RestartMainCallback implements Function0 {
    public final BaseTopLevelActivity activity;

    public RestartMainCallback(BaseTopLevelActivity baseTopLevelActivity) {
        this.activity = baseTopLevelActivity;
    }

    @Override
    public final Object invoke() {
        Activity baseTopLevelActivity = this.activity;
        baseTopLevelActivity.finishAndRemoveTask();
        // Set before the new activity starts, so foreground events raised by that start return
        // early in ActivityStateListener.
        App.AppHolder.get().restarting = true;
        // Detach the running executor so it can be released after the restart is started
        ScheduledThreadPoolExecutor executor = Scheduler.executor;
        // Clearing the field before the new activity starts means no later caller is handed the
        // executor that is being released.
        Scheduler.executor = null;
        StringCipher.decode(19606525706240L, DecodeTable.table);
        Intent intent = new Intent(baseTopLevelActivity, MainActivity.class);
        intent.addFlags(335544320);
        baseTopLevelActivity.startActivity(intent);
        AppRuntime.release(executor);
        return Unit.INSTANCE;
    }
}
