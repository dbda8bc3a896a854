package unnamed;

import android.content.pm.PackageManager;

import studio.daldefen.ottnavigator.App;

/** Facts about the device that decide which integrations start; read once. */
public final class DeviceEnv {
    public static final Logger5 state = new Logger5(() -> new DeviceEnv(
            App.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)));

    /** A car head unit: no casting from it. */
    public final boolean isAutomotive;

    public DeviceEnv(boolean isAutomotive) {
        this.isAutomotive = isAutomotive;
    }
}
