package unnamed;

/**
 * The callback kept in ListenerHolder.callback.
 */
public interface ListenerCallback {
}
