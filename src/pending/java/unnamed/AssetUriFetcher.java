package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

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
            String str = CollectionUtils.join((Iterable) CollectionUtils.drop((Iterable) this.uri.getPathSegments(), 1), "/", null, null, null, 62);
            ConversionContext conversionContext = this.options;

            return new SourceFetchResult(
                    new StreamImageSource(
                            new BufferedSource(NoOpNetworkObserver.asSource(conversionContext.context.getAssets().open(str))),
                            new LazyValueProvider(conversionContext.context, 0),
                            new TitleQuery(str)
                    ),
                    ReferenceNode.mimeTypeOf(MimeTypeMap.getSingleton(), str),
                    DataOrigin.DISK
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
