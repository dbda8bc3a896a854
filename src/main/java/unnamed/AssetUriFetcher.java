/*
 * Loads a file from the app's assets for Coil. The asset path is the Uri's path without its first
 * segment. That file is opened, wrapped in an Okio buffered source and returned as a SourceResult.
 * The result carries an AssetMetadata for the same path, a MIME type looked up from the path and
 * the DISK data source. Any throwable is rethrown as is, without wrapping.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import coil.decode.AssetMetadata;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.FetchResult;
import coil.fetch.SourceResult;
import okio.Okio;

public final class AssetUriFetcher implements SuspendFetcher {
    public final Uri uri;
    public final ConversionContext options;

    public AssetUriFetcher(Uri uri, ConversionContext conversionContext) {
        this.uri = uri;
        this.options = conversionContext;
    }

    @Override
    public final Object fetchLatest(Continuation2<? super FetchResult> continuation) {
        try {
            // Drops the first path segment and joins the rest with "/". For example, segments [x,
            // fonts, a.ttf] become "fonts/a.ttf", and a Uri with one segment becomes "".
            String str = CollectionUtils.join((Iterable) CollectionUtils.drop((Iterable) this.uri.getPathSegments(), 1), "/", null, null, null, 62);
            ConversionContext conversionContext = this.options;

            return new SourceResult(
                    ImageSources.create(
                            Okio.buffer(Okio.source(conversionContext.context.getAssets().open(str))),
                            conversionContext.context,
                            new AssetMetadata(str)
                    ),
                    UrlMimeTypes.fromUrl(MimeTypeMap.getSingleton(), str),
                    DataSource.DISK
            );
        } catch (Throwable thrown) {
            // sneakyThrow never returns, because it throws the original throwable itself; its
            // return type only lets this line compile as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so an exception such as an IOException
        // for a missing asset leaves fetchLatest unchanged.
        throw (T) thrown;
    }
}
