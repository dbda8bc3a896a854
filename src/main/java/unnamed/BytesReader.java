/*
 * Contract for copying up to length bytes, starting at a position, into a buffer and returning an
 * int result.
 */
package unnamed;

public interface BytesReader {
    int read(int position, byte[] buffer, int length);
}
