/*
 * Packs msgpack values into an in-memory ArrayBufferOutput and returns them as a byte array on
 * request.
 */
package unnamed;

import java.io.IOException;
import org.msgpack.core.buffer.ArrayBufferOutput;

/** A msgpack writer into memory (as org.msgpack.core.MessageBufferPacker). */
public class BufferWriter2 extends MessagePacker2 {
    private final ArrayBufferOutput arrayOut;

    public BufferWriter2() {
        this(new ArrayBufferOutput());
    }

    /**
     * Keeps the same output object that the superclass writes to, so toByteArray reads what was
     * packed.
     */
    private BufferWriter2(ArrayBufferOutput out) {
        super(out);
        this.arrayOut = out;
    }

    public byte[] toByteArray() {
        try {
            // flush moves packed bytes still buffered into arrayOut; its IOException comes back as
            // an unchecked RuntimeException.
            flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this.arrayOut.toByteArray();
    }

    public byte[] toBytes() {
        return toByteArray();
    }

    public byte[] readByteArray() {
        return toByteArray();
    }
}
