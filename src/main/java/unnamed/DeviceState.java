package unnamed;

import android.content.Context;
import android.os.PowerManager;

import studio.daldefen.ottnavigator.App;

/** Whether the device is in use now (its screen is on and interactive). */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean isActive() {
        PowerManager power = (PowerManager) App.appContext.getSystemService(Context.POWER_SERVICE);
        return power.isInteractive();
    }
}
