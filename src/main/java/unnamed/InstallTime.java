package unnamed;

import android.content.Context;

import studio.daldefen.ottnavigator.App;

/**
 * When the program was first installed on this device (the package manager's first install time),
 * in seconds. Read by the start-up feature gate (TimeSource.current).
 */
public final class InstallTime {
    private volatile long seconds = -1L;

    /**
     * The first install time in seconds; while the package manager can't tell, the current time.
     */
    public long getSeconds() {
        long value = this.seconds;
        if (value >= 0L) {
            return value;
        }
        try {
            Context context = App.appContext;
            value = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime / 1000L;
        } catch (Exception e) {
            Clock.logError(e, null);
            return System.currentTimeMillis() / 1000L;
        }
        this.seconds = value;
        return value;
    }
}
