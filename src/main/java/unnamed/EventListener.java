package unnamed;

/**
 * Hooks of a player session's life (EmptyPlayerListener implements them all as no-ops): attached
 * to and detached from a session, started, stopped, changed.
 */
public interface EventListener {
    void onAttached(PlayerSession session);

    void onStarted();

    void onDetached(PlayerSession session);

    void onStopped();

    void onChanged(PlayerSession session);

    void attach(PlayerSession session);

    void detach(PlayerSession session);
}
