package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /** Set once the first broadcast has started the task. */
    public static boolean broadcastHandled;
    public final Context appContext;

    public ConnectivityReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context appContext = this.appContext;
        // Only the first broadcast starts the task
        if (ConnectivityReceiver.broadcastHandled) {
            return;
        }
        ConnectivityReceiver.broadcastHandled = true;
        BackgroundTasks.run(new ContextRunnable(1, appContext));
    }
}
