package unnamed;

/** Wraps a FetchRequest before CallbackTask4 dispatches it (RequestStore.dispatch). */
public final class RequestWrapper {
    public final FetchRequest request;

    public RequestWrapper(FetchRequest request) {
        this.request = request;
    }
}
