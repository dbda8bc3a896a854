package unnamed;

/** An event handed to each listener of a listener set in turn. */
public interface ListenerEvent<T> {
    void invoke(T listener);
}
