/*
 * Returns an AssetUriFetcher for a Uri only when UriChecks.isExcluded accepts it; for any other
 * Uri it returns null and no fetcher is made.
 */
package unnamed;

import android.net.Uri;

public final class AssetUriFactory implements FetcherFactory<Uri> {
    @Override
    public final SuspendFetcher create(Object data, ConversionContext conversionContext) {
        Uri uri = (Uri) data;
        if (UriChecks.isExcluded(uri)) {
            return new AssetUriFetcher(uri, conversionContext);
        }
        return null;
    }
}
