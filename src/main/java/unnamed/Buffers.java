/*
 * Each of the three methods returns a new, separate BufferWriter2 and they differ only in name.
 */
package unnamed;

/** New in-memory msgpack writers. */
public final class Buffers {
    private Buffers() {
    }

    public static BufferWriter2 create() {
        return new BufferWriter2();
    }

    public static BufferWriter2 newBuffer() {
        return new BufferWriter2();
    }

    public static BufferWriter2 newWriter() {
        return new BufferWriter2();
    }
}
