package unnamed;

import android.os.Build;
import android.provider.Settings;

import studio.daldefen.ottnavigator.App;

/** Whether the player may be drawn over other apps (the overlay player needs it). */
public final class OverlaySupport {
    /** Before Android 6 the permission is granted at install; from 6 on the user grants it. */
    public static boolean isAvailable() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return Settings.canDrawOverlays(App.appContext);
    }
}
