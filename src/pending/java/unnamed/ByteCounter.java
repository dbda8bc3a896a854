package unnamed;

public final class ByteCounter extends DecoderInputBuffer {

    public long bytesWritten;

    public ByteCounter() {
        super(1, 0);
    }
}
