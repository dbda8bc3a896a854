package unnamed;

import android.net.Uri;

/**
 * Uri tests of the image loader's mappers.
 */
public final class UriChecks {
    private UriChecks() {
    }

    /**
     * A file uri under /android_asset/ names an asset, not a file on disk.
     */
    public static boolean isExcluded(Uri uri) {
        return "file".equals(uri.getScheme()) && "android_asset".equals(CollectionUtils.elementOrNull(uri.getPathSegments()));
    }
}
