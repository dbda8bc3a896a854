package unnamed;

/** Receives the result of a background task on the main thread. */
public interface ResultConsumer {
    void accept(Object result);
}
