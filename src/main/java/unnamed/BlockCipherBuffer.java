/*
 * Takes input in any lengths, stores up to one block in buffer and hands each full block to
 * cipher, writing the output at outOff. processBytes outputs only whole blocks; doFinal accepts
 * only an empty buffer and resets afterwards. init must come first because it sets the direction
 * and sets up cipher.
 */
package unnamed;

/**
 * Feeds a block cipher from a one-block buffer: input is gathered until a whole block is there,
 * then the block goes through the cipher. Subclasses (padding) change how the last block ends.
 */
public abstract class BlockCipherBuffer {
    /**
     * The buffer length must equal the cipher's block size: processBytes checks against
     * buffer.length but steps by blockSize.
     */
    public BlockTransform2 cipher;
    public byte[] buffer;
    public int bufferOffset;
    public boolean forEncryption;

    /**
     * reset runs before cipher.init, so no bytes from an earlier message stay in the buffer.
     */
    public void init(boolean forEncryption, ByteSource3 params) throws IllegalArgumentException {
        this.forEncryption = forEncryption;
        reset();
        this.cipher.init(forEncryption, params);
    }

    /**
     * Rounds down to whole blocks: with a 16-byte buffer, 5 bytes stored and length 30, the total
     * is 35 and the output is 32.
     */
    public int getUpdateOutputSize(int length) {
        int total = length + this.bufferOffset;
        return total - total % this.buffer.length;
    }

    public int getOutputSize(int length) {
        return length + this.bufferOffset;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = this.cipher.getBlockSize();
        int outLength = getUpdateOutputSize(len);
        if (outLength > 0 && outLength + outOff > out.length) {
            throw new org.bouncycastle.crypto.OutputLengthException("output buffer too short");
        }
        int resultLen = 0;
        // Fills the stored partial block first so block order is kept; with the numbers above, 11
        // bytes complete it.
        int gapLen = this.buffer.length - this.bufferOffset;
        if (len > gapLen) {
            System.arraycopy(in, inOff, this.buffer, this.bufferOffset, gapLen);
            resultLen = this.cipher.processBytes(this.buffer, 0, outOff, out);
            this.bufferOffset = 0;
            len -= gapLen;
            inOff += gapLen;
            // With a strict greater-than, a last full block is copied into buffer and sent to the
            // cipher just below: 19 bytes left give one block here and 3 stored.
            while (len > this.buffer.length) {
                resultLen += this.cipher.processBytes(in, inOff, outOff + resultLen, out);
                len -= blockSize;
                inOff += blockSize;
            }
        }
        System.arraycopy(in, inOff, this.buffer, this.bufferOffset, len);
        this.bufferOffset += len;
        if (this.bufferOffset == this.buffer.length) {
            resultLen += this.cipher.processBytes(this.buffer, 0, outOff + resultLen, out);
            this.bufferOffset = 0;
        }
        return resultLen;
    }

    public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, CipherFinalException {
        try {
            int resultLen = 0;
            // Any stored bytes fail, either because out is too short or because the data is not
            // block aligned.
            if (this.bufferOffset != 0) {
                if (outOff + this.bufferOffset > out.length) {
                    throw new org.bouncycastle.crypto.OutputLengthException("output buffer too short for doFinal()");
                }
                throw new DataLengthException("data not block size aligned");
            }
            return resultLen;
        } finally {
            // The finally clause resets the buffer even when doFinal throws.
            reset();
        }
    }

    public void reset() {
        java.util.Arrays.fill(this.buffer, (byte) 0);
        this.bufferOffset = 0;
        this.cipher.reset();
    }
}
