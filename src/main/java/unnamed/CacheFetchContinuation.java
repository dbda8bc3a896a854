/*
 * Holds the suspended state of CachedFetcher.fetch as a Kotlin coroutine continuation. On resume
 * it stores the result, sets the sign bit of label and calls fetch again with itself in place of
 * the caller.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.IOException;

import okhttp3.CacheControl;

public final class CacheFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CachedFetcher fetcher;

   public CacheFetchContinuation(CachedFetcher fetcher, ContinuationImpl continuation) {
      super(continuation);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      CacheControl cacheControl = CachedFetcher.CACHE_CONTROL;
      return this.fetcher.fetch(null, this);
   }
}
