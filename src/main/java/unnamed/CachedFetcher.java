package unnamed;

import kotlin.coroutines.Continuation;

import okhttp3.CacheControl;

/**
 * The image loader's network fetcher that CacheFetchContinuation resumes. Its cache policy and its
 * fetch are lost in this copy.
 */
public final class CachedFetcher {
    /** The value is lost in this copy; CacheFetchContinuation reads it without using it. */
    public static final CacheControl CACHE_CONTROL = null;

    public final Object fetch(Object request, Continuation<?> continuation) {
        throw new IllegalStateException("CachedFetcher.fetch is lost in this copy");
    }
}
