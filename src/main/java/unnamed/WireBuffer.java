package unnamed;

/**
 * The working buffer of a PreferenceStore: a byte array (PreferenceStore.defaultBuffer until a
 * larger one is needed) and the position the next frame is written at.
 */
public final class WireBuffer {
    public byte[] bytes;
    public int position;

    public WireBuffer(byte[] bytes, int position) {
        this.bytes = bytes;
        this.position = position;
    }
}
