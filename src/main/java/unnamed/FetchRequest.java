package unnamed;

/**
 * A fetch request that CallbackTask4 hands on to RequestStore.dispatch with its options. Only
 * what that task reads is known; nothing in this copy makes one.
 */
public final class FetchRequest {
    public Object options;
}
