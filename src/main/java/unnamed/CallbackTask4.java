/*
 * Runnable that hands a stored fetch request to RequestStore.dispatch, along with the request's
 * options and a new RequestWrapper around it, so the dispatch can be posted and run later on
 * another thread or handler.
 */
package unnamed;

import java.util.List;

public final class CallbackTask4 implements Runnable {
    public final CompositeCallback target;
    public final FetchRequest request;

    public CallbackTask4(CompositeCallback compositeCallback, FetchRequest fetchRequest) {
        this.target = compositeCallback;
        this.request = fetchRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            List list = RequestStore.LOGGER;
            CompositeCallback compositeCallback = this.target;
            FetchRequest fetchRequest = this.request;
            RequestStore.dispatch(compositeCallback, fetchRequest.options, new RequestWrapper(fetchRequest));
        } catch (Exception e) {
            Logger5 logger52 = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
