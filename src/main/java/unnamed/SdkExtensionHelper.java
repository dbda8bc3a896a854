/*
 * Queries an SDK extension version and discards the result.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    public static void requireExtension(int i) {
        // SdkExtensions exists only from API 30, so callers must check the platform version first.
        SdkExtensions.getExtensionVersion(i);
    }
}
