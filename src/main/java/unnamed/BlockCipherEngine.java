/*
 * Declares the operations of a block cipher engine: initialising with a direction flag and
 * parameters, decrypting a block from an offset, querying block and output sizes, reading back
 * parameters, and processing a range of input into an output array.
 */
package unnamed;

public class BlockCipherEngine {
    public void init(boolean forEncryption, ByteSource3 parameters) throws IllegalArgumentException {
        throw null;
    }

    public int decryptBlock(byte[] in, int inOff) throws DataLengthException, IllegalStateException, CipherFinalException {
        throw null;
    }

    public int getBlockSize(int method) {
        throw null;
    }

    public BlockTransform2 getParameters() {
        throw null;
    }

    public int getProcessedSize(int length) {
        throw null;
    }

    public int process(byte[] in, int inOff, int length, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        throw null;
    }

}
