package unnamed;

import android.content.Context;

/**
 * What ProviderFactory kind 9 builds for the application context. Nothing in this copy starts that kind and
 * the class's body is lost, so building it throws.
 */
public final class AppTheme {
    private AppTheme() {
    }

    public static Object create(Context context) {
        throw new IllegalStateException("AppTheme.create: body not in this copy");
    }
}
