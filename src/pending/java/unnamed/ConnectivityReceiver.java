package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Context appContext;

    public ConnectivityReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context appContext = this.appContext;
        // Only the first broadcast starts the task
        if (Assertions.broadcastHandled) {
            return;
        }
        Assertions.broadcastHandled = true;
        Clock.execute(new ContextRunnable(appContext, 1));
    }
}
