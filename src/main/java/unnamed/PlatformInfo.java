package unnamed;

import android.os.Build;

/** Facts about the platform the app runs on, read once. */
public final class PlatformInfo {
    /** The Android API level of the device. */
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
