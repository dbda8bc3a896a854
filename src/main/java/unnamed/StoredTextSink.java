package unnamed;

/** Receives the decoded bytes of a stored text request (DispatchRunnable3 kind 4). */
public interface StoredTextSink {
    void deliver(StoredTextRequest request, byte[] data);
}
