/*
 * Static helpers that hand permission checks, service lookup, service starts and receiver
 * registration to Context or AndroidX ContextCompat, keeping no state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import androidx.core.content.ContextCompat;

/** Calls on the system services that differ by Android version. */
public final class SystemServices {
    private SystemServices() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so the answer is what the running app
        // itself holds.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // On Android 8 and later this starts the service in the foreground; the service must then
        // call startForeground soon or the system stops it.
        ContextCompat.startForegroundService(context, intent);
    }

    /** Registers a receiver of system broadcasts (not exported to other apps). */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The not-exported flag keeps other apps from sending to this receiver.
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
