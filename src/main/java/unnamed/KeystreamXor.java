/*
 * Transforms one block in feedback mode. The engine is called with buffer to fill keystream, the
 * keystream is XORed with the input block, and the output block is shifted into the end of buffer
 * for the next call.
 */
package unnamed;

import org.bouncycastle.crypto.OutputLengthException;

public final class KeystreamXor {
    public byte[] buffer;
    public int blockSize;
    public BlockTransform2 engine;
    public byte[] keystream;

    public final void xorInto(int inputOffset, byte[] input, byte[] output) throws DataLengthException, IllegalStateException {
        byte[] keystream = this.keystream;
        byte[] buffer = this.buffer;
        int blockSize = this.blockSize;
        // Needs blockSize bytes of input from inputOffset and blockSize bytes of room in output;
        // output is always written from index 0.
        if (inputOffset + blockSize > input.length) {
            throw new DataLengthException("input buffer too short");
        } else if (blockSize <= output.length) {
            this.engine.processBytes(buffer, 0, 0, keystream);
            for (int i = 0; i < blockSize; i++) {
                output[i] = (byte) (keystream[i] ^ input[inputOffset + i]);
            }
            // Shifts buffer left by one block and appends this output. For example, with a 16-byte
            // buffer and 8-byte blocks, the newest output lands at 8 to 15.
            System.arraycopy(buffer, blockSize, buffer, 0, buffer.length - blockSize);
            System.arraycopy(output, 0, buffer, buffer.length - blockSize, blockSize);
        } else {
            throw new OutputLengthException("output buffer too short");
        }
    }

    public byte[] key;
}
