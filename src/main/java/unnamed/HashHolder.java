package unnamed;

/**
 * Key parameters of a post-quantum private key (EncodedKey) with its parameter set. Which scheme
 * it is, is lost in this copy (the sets' names are blank); it only holds the set.
 */
public abstract class HashHolder {
    public final BufferSpec parameters;

    protected HashHolder(BufferSpec parameters) {
        this.parameters = parameters;
    }
}
