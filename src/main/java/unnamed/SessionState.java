package unnamed;

/**
 * The app's session as the start's 2 s task (TaskDispatcher kind 13) reads it: only whether it is
 * active. What opens such a session is not in this copy (App.session stays unset).
 */
public interface SessionState {
    boolean isActive();
}
