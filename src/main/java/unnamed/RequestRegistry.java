package unnamed;

/**
 * The registry of running requests that is reset with the caches when a provider is deleted
 * (TaskLambda kind 2). Nothing in this copy registers a request, so reset has nothing to clear.
 */
public final class RequestRegistry {
   public static final RequestRegistry current = new RequestRegistry();

   public final void reset() {
   }
}
