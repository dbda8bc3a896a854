/*
 * Sends WorkManager work to the system alarm service through service intents on the application
 * context. schedule starts one delay intent per work spec, built by WorkIntents.createDelayIntent
 * from the spec id, and cancel starts an ACTION_STOP_WORK intent carrying the id. Scheduling slots
 * are reported as limited.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.Scheduler;

public final class AlarmWorkScheduler implements Scheduler {
    public final Context context;

    static {
        Logger3.makeTag("SystemAlarmScheduler");
    }

    public AlarmWorkScheduler(Context context) {
        // Holding the application context keeps the scheduler from retaining the caller's activity
        // or service.
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean hasLimitedSchedulingSlots() {
        return true;
    }

    @Override
    public final void cancel(String workSpecId) {
        String tag = WorkIntents.TAG;

        Context context = this.context;
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_STOP_WORK");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        context.startService(intent);
    }

    @Override
    public final void schedule(WorkSpec... workSpecs) {

        for (WorkSpec spec : workSpecs) {
            Logger3 instance = Logger3.getInstance();

            String msg = spec.id;
            instance.debug();

            String specId = spec.id;

            Context context = this.context;
            Intent intent = WorkIntents.createDelayIntent(context, specId);

            context.startService(intent);
        }
    }
}
