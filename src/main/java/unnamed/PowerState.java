package unnamed;

import android.content.Context;
import android.os.PowerManager;

import studio.daldefen.ottnavigator.App;

/** The device's power state: whether battery saver is on. */
public final class PowerState {
    public static final PowerState current = new PowerState();

    private PowerState() {
    }

    /** True while the system's power save mode is on; false when that can't be read. */
    public boolean isSaving() {
        Context context = App.appContext;
        PowerManager manager = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        return manager != null && manager.isPowerSaveMode();
    }
}
