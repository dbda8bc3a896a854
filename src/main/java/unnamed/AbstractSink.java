package unnamed;

/**
 * An integrity check of an XZ stream: data is fed in with update, and finish returns the check
 * value (size bytes) and resets it.
 */
public abstract class AbstractSink {
    public int size;
    public String name;

    public abstract void update(byte[] data, int offset, int length);

    public abstract byte[] finish();

    public final byte[] digest() {
        return finish();
    }
}
