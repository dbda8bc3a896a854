package unnamed;

/**
 * Gate of the variant's time-limited features: set up by AppStd.setUp, on only while the adjusted
 * time is before the server-corrected clock and the device is not restricted.
 */
public final class FeatureGate {
    public static volatile ListGatePolicy policy;
    public static volatile boolean enabled;
}
