package unnamed;

/**
 * Errors reaching this subscriber are dropped and never reported further.
 */
public final class ErrorSubscriber extends ContextElementBase implements ProviderInterface {
    public ErrorSubscriber(CompositeCallback compositeCallback) {
        super(compositeCallback);
    }

    // Errors are ignored.
    @Override
    public final void onError(Throwable th) {
    }
}
