/*
 * A ByteSource3 that keeps only a suffix string; the three shared instances are built with sizes
 * 384, 640 and 640.
 */
package unnamed;

public final class BufferSpec implements ByteSource3 {
    public final String suffix;

    public final static BufferSpec SMALL_SPEC = new BufferSpec("", 384);
    public final static BufferSpec LARGE_SPEC = new BufferSpec("", 640);
    public final static BufferSpec XLARGE_SPEC = new BufferSpec("", 640);

    public BufferSpec(String suffix, int size) {
        this.suffix = suffix;
        Math.ceil(size / 128);
    }
}
