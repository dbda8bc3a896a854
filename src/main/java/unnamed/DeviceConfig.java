package unnamed;

/**
 * How the main screen behaves on this device (MainActivity): on a TV form, navigated by D-pad,
 * a focus guard keeps key focus inside the content, and a pause with the screen going off is
 * noted so the screen refreshes when it comes back.
 */
public final class DeviceConfig {
    public final FocusGuardConfig focusGuard;
    public final boolean trackScreenOff;

    public DeviceConfig(FocusGuardConfig focusGuard, boolean trackScreenOff) {
        this.focusGuard = focusGuard;
        this.trackScreenOff = trackScreenOff;
    }

    /** The configuration for the device form the layouts follow now. */
    public static DeviceConfig current() {
        boolean tv = DeviceProfiles.resolveModeOverride().isTv;
        return new DeviceConfig(new FocusGuardConfig(tv), tv);
    }

    public static final class FocusGuardConfig {
        public final boolean enabled;

        public FocusGuardConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
