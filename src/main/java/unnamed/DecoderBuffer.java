package unnamed;

import java.nio.ByteBuffer;

/**
 * One sample handed to a decoder: its data, size, flags and presentation time.
 */
public final class DecoderBuffer {
    public ByteBuffer data;
    public int size;
    public int bufferFlags;
    public long timeUs;
    /** 0: data is never replaced, 1: by a heap buffer, 2: by a direct buffer. */
    public final int bufferReplacementMode;

    public DecoderBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
    }
}
