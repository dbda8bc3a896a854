package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where CallbackTask4 dispatches a wrapped fetch request with its callback. The store and its
 * dispatch are in no file of this copy: dispatch throws.
 */
public final class RequestStore {
    /** A list CallbackTask4 touches before dispatching; what it held is lost, it stays empty. */
    public static final List LOGGER = new ArrayList();

    private RequestStore() {
    }

    public static void dispatch(CompositeCallback callback, Object options, RequestWrapper request) {
        throw new IllegalStateException("RequestStore.dispatch is lost in this copy");
    }
}
