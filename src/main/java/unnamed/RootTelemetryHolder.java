/*
 * A lazily created shared holder for a RootTelemetryConfiguration. getInstance is synchronized on
 * the class, so concurrent first calls still produce a single instance.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryHolder {
    /**
     * Constant configuration built from zero and false arguments.
     */
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static RootTelemetryHolder instance;
    public RootTelemetryConfiguration configuration;

    @RecentlyNonNull
    public static synchronized RootTelemetryHolder getInstance() {
        if (instance == null) {
            instance = new RootTelemetryHolder();
        }
        return instance;
    }
}
