/*
 * Option holder built from a BufferSpec that also keeps the array returned by ByteUtils.copyOf for
 * the given data.
 */
package unnamed;

public final class ByteChunk extends OptionsHolder {
    public final byte[] bytes;

    public ByteChunk(BufferSpec spec, byte[] data) {
        super(spec);
        this.bytes = ByteUtils.copyOf(data);
    }
}
