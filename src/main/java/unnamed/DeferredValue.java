package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One of the request sources that MediaSourceHolder's chain tries (ConfigSupplier kind 21): it
 * reaches the program's server through the given host, with a connection made on first use by
 * its factory (TaskLambda kind 17 asks the factory to create it). How the host is used and what
 * the factory makes are lost: making the factory and sending through this source throw.
 */
public final class DeferredValue extends HelloRequestBuilder {
    /** What a source of this kind is made from, on first use. */
    public interface Factory {
        Object create();
    }

    public final String host;
    public final Logger5 factory;

    public DeferredValue(String host) {
        this.host = host;
        this.factory = new Logger5(() -> {
            throw new IllegalStateException("lost source factory");
        });
    }

    @Override
    public final void sendRequest(TransformState transform, Function22<? super Integer, ? super String, Unit> success, Function1<? super String, Unit> error) {
        throw new IllegalStateException("lost request source");
    }
}
