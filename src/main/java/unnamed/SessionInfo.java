package unnamed;

/** What a remote session reports through RemoteSessionInterface.getSessionInfo; its own members are lost in this copy. */
public interface SessionInfo {
}
