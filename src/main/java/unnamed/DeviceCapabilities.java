package unnamed;

/** What this device can do, as bits the launcher and settings code test. */
public final class DeviceCapabilities {
    public static volatile int flags;

    private DeviceCapabilities() {
    }
}
