package unnamed;

/** A handler of errors that reach the top of a coroutine, found through the service providers. */
public interface ProviderInterface {
    void onError(Throwable error);
}
