package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/** Intents the alarm scheduler sends to SystemAlarmService, in the library's actions and extras. */
public final class WorkIntents {
    public static final String TAG = Logger3.makeTag("CommandHandler");

    private WorkIntents() {
    }

    /** Asks the service to schedule the work spec, to run when its delay and constraints are met. */
    public static Intent createDelayIntent(Context context, String workSpecId) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_SCHEDULE_WORK");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
