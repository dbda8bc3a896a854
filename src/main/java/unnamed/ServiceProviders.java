/*
 * Builds, at class load, a fixed provider list holding one ExceptionPreHandler, passed through a
 * single-pass sequence and copied into a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceProviders {
    public static final Collection<ProviderInterface> providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ProviderInterface[]{new ExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            // A failure while building the iterator is rethrown as ServiceConfigurationError,
            // which fails class initialization.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        providers = (Collection) SequenceOps.toList(new OnceSequence(new IteratorIterable(iterator)));
    }
}
