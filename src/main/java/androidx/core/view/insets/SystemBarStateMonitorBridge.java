package androidx.core.view.insets;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Door to the library's SystemBarStateMonitor, for the app's copy of its detach lambda
 * (ActionRunnable3 kind 10), which takes the monitor's detector view off its parent. The detector
 * (mDetector) is private, so it is read by reflection.
 */
public final class SystemBarStateMonitorBridge {
    private SystemBarStateMonitorBridge() {
    }

    /** The view the monitor placed in the window to hear the insets. */
    public static View detector(Object monitor) {
        try {
            Field field = SystemBarStateMonitor.class.getDeclaredField("mDetector");
            field.setAccessible(true);
            return (View) field.get(monitor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SystemBarStateMonitor.mDetector", e);
        }
    }
}
