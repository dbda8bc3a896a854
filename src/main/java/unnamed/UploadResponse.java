package unnamed;

import java.io.Closeable;

/** The server's answer to an UploadRequest: status code, status message and the whole body. */
public final class UploadResponse implements Closeable {
    public final int code;
    public final String message;
    public final ByteArrayBody body;

    public UploadResponse(int code, String message, ByteArrayBody body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    @Override
    public final void close() {
        this.body.close();
    }
}
