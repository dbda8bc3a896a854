/*
 * Holds a request body fully in memory with its content type. It reports the array length as the
 * content length and writes the whole array in one call.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class ByteArrayBody implements WritableContent, Closeable {

    public final String contentType;

    public final byte[] body;

    public ByteArrayBody(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * Nothing to release, since the body is only a byte array.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long getContentLength() {
        return this.body.length;
    }

    @Override
    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.body);
    }
}
