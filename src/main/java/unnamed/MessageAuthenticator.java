/*
 * Contract for a message authentication engine: init with parameters, feed bytes through either
 * update, then doFinal writes the result into out at outOff.
 */
package unnamed;

public interface MessageAuthenticator {
    int doFinal(byte[] out, int outOff) throws BufferLengthException, IllegalStateException;

    String getAlgorithmName();

    int getMacSize();

    void init(ByteSource3 params) throws IllegalArgumentException;

    void reset();

    void update(byte in) throws IllegalStateException;

    void update(byte[] in, int inOff, int len) throws BufferLengthException, IllegalStateException;
}
