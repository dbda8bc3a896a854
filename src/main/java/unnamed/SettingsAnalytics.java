package unnamed;

/**
 * What the telemetry knows of the settings. Telemetry is not rebuilt here (its hosts cannot be
 * reached), so after a restore there is nothing to reset.
 */
public final class SettingsAnalytics {
    private SettingsAnalytics() {
    }

    public static void reset() {
    }
}
