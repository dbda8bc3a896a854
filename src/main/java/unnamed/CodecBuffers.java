/*
 * Declares dequeue and queue of codec buffers, plus flush, name and release; buffer calls may
 * throw CodecException.
 */
package unnamed;

import android.media.MediaCodec.CodecException;

public interface CodecBuffers {
    Object dequeueInputBuffer() throws CodecException;

    Object dequeueOutputBuffer() throws CodecException;

    void flush();

    String getName();

    void queueInputBuffer(Object buffer) throws CodecException;

    void release();
}
