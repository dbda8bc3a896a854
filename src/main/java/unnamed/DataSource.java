/*
 * Byte source contract: open with a request, read into a buffer slice, then close.
 */
package unnamed;

import java.io.IOException;

public interface DataSource {
    long open(Request2 request) throws IOException;

    void close() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
