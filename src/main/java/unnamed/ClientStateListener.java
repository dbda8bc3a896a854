package unnamed;

/** Told the state number an ApiClient reports (StateUpdateTask). */
public interface ClientStateListener {
    void onStateChanged(int state);
}
