/*
 * Coroutine context element, keyed by the key its constructor receives, that implements
 * ProviderInterface with an empty onError.
 */
package unnamed;

public final class ErrorSubscriber extends kotlin.coroutines.AbstractCoroutineContextElement implements ProviderInterface {
    public ErrorSubscriber(kotlin.coroutines.CoroutineContext.Key compositeCallback) {
        super(compositeCallback);
    }

    // Errors are ignored.
    @Override
    public final void onError(Throwable th) {
    }
}
