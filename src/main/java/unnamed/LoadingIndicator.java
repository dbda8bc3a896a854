package unnamed;

/** A loading indicator shown while a catalog node loads (RecordingTask2 kind 1 hides it once the node is there). */
public interface LoadingIndicator {
    void hide();
}
