/*
 * LongSource over a fixed length whose sample is zero for any position and whose limit is -1.
 */
package unnamed;

public final class EmptyLongSource extends ConstantSeekMap implements LongSource {
    @Override
    public final long sample(long position) {
        return 0;
    }

    @Override
    public final long limit() {
        // -1 is returned on every call; no per-instance state affects it.
        return -1;
    }

    public EmptyLongSource(long length) {
        super(length);
    }
}
