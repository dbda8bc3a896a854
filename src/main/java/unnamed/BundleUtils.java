/*
 * Reads a Uri from a Bundle through the class-typed getParcelable lookup.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class BundleUtils {
    public static Object getParcelableUri(Bundle bundle, String str) {
        return bundle.getParcelable(str, Uri.class);
    }
}
