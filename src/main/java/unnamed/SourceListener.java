package unnamed;

/** Told how many bytes an opened source has delivered. */
public interface SourceListener {
    void onBytesTransferred(long bytes);
}
