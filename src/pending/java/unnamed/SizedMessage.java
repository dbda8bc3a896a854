package unnamed;

/** A protobuf message that caches its serialized size (-1 while not computed). */
public interface SizedMessage {
    int cachedSize();

    void setCachedSize(int size);
}
