package unnamed;

/**
 * Whether this device can run the VLC engine (decoder choice 3); the studio tiles and the
 * picture-in-picture box fall back to choice 1 when it can't. Worked out once (ConfigSupplier 24).
 */
public final class DeviceChecks {
    public static final Logger5<Boolean> supported = new Logger5<>(new ConfigSupplier(24));

    private DeviceChecks() {
    }

    public static boolean isSupported() {
        return supported.getValue();
    }
}
