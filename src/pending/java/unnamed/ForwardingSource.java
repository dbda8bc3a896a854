package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ByteSource2 {
    private final ByteSource2 delegate;

    public ForwardingSource(ByteSource2 delegate) {
        this.delegate = delegate;
    }

    public final ByteSource2 delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    public final ByteSource2 _deprecated_delegate() {
        return this.delegate;
    }
}
