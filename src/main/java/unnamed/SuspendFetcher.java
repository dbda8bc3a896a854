/*
 * Fetch contract that takes a continuation for a FetchResult and returns an Object.
 */
package unnamed;

import coil.fetch.FetchResult;

public interface SuspendFetcher {
    Object fetchLatest(Continuation2<? super FetchResult> continuation);
}
