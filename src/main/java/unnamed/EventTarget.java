package unnamed;

/** Receives a bare event; DelegatingListener hands its own onEvent on to one. */
public interface EventTarget {
    void onEvent();
}
