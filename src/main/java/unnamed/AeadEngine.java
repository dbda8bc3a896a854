/*
 * Contract for a streaming cipher engine: init sets the direction and parameters, processBytes
 * handles input in chunks, doFinal completes the output, and getMac exposes the resulting MAC.
 */
package unnamed;

public interface AeadEngine {
    void init(boolean isEncryptor, ByteSource3 params) throws IllegalArgumentException;

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    int getOutputSize(int len);

    int getUpdateOutputSize(int len);

    int doFinal(byte[] out, int outOff) throws IllegalStateException, CipherFinalException;

    void copyBlock(int i, byte[] buffer, int bufOff);

    byte[] getMac();

    String getAlgorithmName();
}
