/*
 * Declares a byte transform that callers initialise with a direction and parameters, then feed
 * byte ranges and reset.
 */
package unnamed;

public interface BlockTransform2 {
    String getAlgorithmName();

    int getBlockSize();

    void init(boolean forward, ByteSource3 parameters) throws IllegalArgumentException;

    int processBytes(byte[] input, int offset, int length, byte[] output) throws DataLengthException, IllegalStateException;

    void reset();
}
