package unnamed;

public interface SessionCallbacks {
    void addMediaItems(WorkSpec... workSpecs);

    boolean isConnected();

    void reportError(String message);
}
