/*
 * Load error policy for the player. It decides how many retries a data type gets and how long to
 * wait before retrying. It also chooses whether an HTTP failure should exclude fallback type 1 or
 * type 2 for a time.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException;
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class RetryPolicy implements LoadErrorHandler {
    @Override // unnamed.LoadErrorHandler
    public final int minRetryCount(int dataType) {
        // Data type 7 gets six retries; every other type gets three.
        return dataType == 7 ? 6 : 3;
    }

    @Override // unnamed.LoadErrorHandler
    public final long retryDelayMs(LoadFailure errorInfo) {
        Throwable exception = errorInfo.exception;
        if ((exception instanceof ParserException) || (exception instanceof FileNotFoundException) || (exception instanceof CleartextNotPermittedException) || (exception instanceof UnexpectedLoaderException)) {
            // This value is ExoPlayer's C.TIME_UNSET, returned here to stop retrying on parse,
            // missing-file, cleartext and unexpected loader errors.
            return -9223372036854775807L;
        }
        // Walks the whole cause chain, so a DataSourceException with error code 2008 stops retries
        // even when it is wrapped.
        while (exception != null) {
            if ((exception instanceof DataSourceException) && ((DataSourceException) exception).errorCode == 2008) {
                return -9223372036854775807L;
            }
            exception = exception.getCause();
        }
        // The delay is (responseCode - 1) * 1000 ms, capped at 5000 ms: a value of 1 gives 0 ms, 3
        // gives 2000 ms, and 7 or more gives 5000 ms.
        return Math.min((errorInfo.responseCode - 1) * 1000, 5000);
    }

    @Override // unnamed.LoadErrorHandler
    public final IndexedTimestamp selectFallback(SpanPair options, LoadFailure errorInfo) {
        IOException exception = errorInfo.exception;
        if (exception instanceof InvalidResponseCodeException) {
            int i = ((InvalidResponseCodeException) exception).responseCode;
            // Only these HTTP statuses lead to a fallback. Type 1 for 300000 ms is preferred when
            // options.hasMultiple(1) holds, otherwise type 2 for 60000 ms. Null means no fallback.
            if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
                if (options.hasMultiple(1)) {
                    return new IndexedTimestamp(1, 300000L);
                }
                if (options.hasMultiple(2)) {
                    return new IndexedTimestamp(2, 60000L);
                }
            }
        }
        return null;
    }
}
