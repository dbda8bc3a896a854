package unnamed;

/** Called once by CreateEventObserver when its lifecycle reaches ON_CREATE. */
public interface CreateCallback {
    void onCreate();
}
