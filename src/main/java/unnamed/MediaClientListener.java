package unnamed;

/**
 * Listener of remote media events that ExpandedControllerListener implements (the interface is
 * lost in this copy; its methods are the ones the listener overrides).
 */
public interface MediaClientListener {
    void onConnected();

    void onDisconnected();

    void onSessionStarting();

    void onLoadingStarted();

    void onLoadingComplete();

    void onMediaEnded();
}
