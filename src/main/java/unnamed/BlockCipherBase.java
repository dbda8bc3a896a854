/*
 * Builds a multi-block processBytes on top of the engine's single-block one. len counts blocks,
 * the input offset steps by the block size, and the output offset steps by the bytes written so
 * far. For example, block size 16 and len 3 read at inOff, inOff+16 and inOff+32.
 */
package unnamed;

public abstract class BlockCipherBase implements CipherEngine {
    @Override
    public final int getBlockSize2() {
        return getBlockSize();
    }

    // Processes len consecutive blocks and returns the number of bytes written
    @Override
    public final int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int blockSize = getBlockSize();
        int i = 0;
        for (int i3 = 0; i3 != len; i3++) {
            i += processBytes(in, inOff, outOff + i, out);
            inOff += blockSize;
        }
        return i;
    }
}
