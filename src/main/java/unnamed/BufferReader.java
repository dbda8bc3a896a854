/*
 * Adds to BlockDigest2 a read of a chunk into a byte buffer.
 */
package unnamed;

public interface BufferReader extends BlockDigest2 {
    int readChunk(int position, byte[] buffer, int length);
}
