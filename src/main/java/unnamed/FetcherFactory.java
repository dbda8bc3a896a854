package unnamed;

/**
 * Makes the fetcher for one piece of image data of type T (a copy of the image library's fetcher
 * factory; its callers build BitmapFetcher, FileFetcher and ByteBufferFetcher here).
 */
public interface FetcherFactory<T> {
    /** data is a T; the factories cast it. */
    SuspendFetcher create(Object data, ConversionContext options);
}
