package unnamed;

public interface SuspendFetcher {
    Object fetchLatest(Continuation2<? super LatestResult> continuation);
}
