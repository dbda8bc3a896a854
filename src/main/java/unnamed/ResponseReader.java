/*
 * Reads characters through a wrapped InputStreamReader and closes the okhttp Response along with
 * it.
 */
package unnamed;

import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Response;

public final class ResponseReader extends FilterReader {
    public final Response response;

    public ResponseReader(InputStreamReader reader, Response response) {
        super(reader);
        this.response = response;
    }

    @Override // java.io.FilterReader, java.io.Reader, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        Response response = this.response;
        // The finally block closes response even if closing the reader throws, so the response is
        // released either way.
        try {
            super.close();
        } finally {
            response.close();
        }
    }
}
