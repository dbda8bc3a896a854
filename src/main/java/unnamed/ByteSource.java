/*
 * Fills a range of a caller's byte array and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
