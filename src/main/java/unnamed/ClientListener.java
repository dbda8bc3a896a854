package unnamed;

/** Told whether a ConnectionClient connected, or the status it failed with. */
public interface ClientListener {
    void onConnected();

    void onError(int status);
}
