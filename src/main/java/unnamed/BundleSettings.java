package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The cast analytics settings BoundCallback builds once the cast settings bundle arrives: the
 * preferences they are kept in, the sender of the reports, the bundle and the app's package name.
 */
public final class BundleSettings {
    public final SharedPreferences preferences;
    public final TransportSender sender;
    public final Bundle bundle;
    public final String packageName;

    public BundleSettings(SharedPreferences preferences, TransportSender sender, Bundle bundle, String packageName) {
        this.preferences = preferences;
        this.sender = sender;
        this.bundle = bundle;
        this.packageName = packageName;
    }
}
