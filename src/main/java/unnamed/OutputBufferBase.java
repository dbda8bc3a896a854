package unnamed;

/**
 * A decoder output buffer: its flags, cleared when the buffer is handed back.
 */
public abstract class OutputBufferBase {
    public int flags;

    public void clear() {
        flags = 0;
    }
}
