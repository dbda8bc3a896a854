/*
 * Declares a block-size query and a bulk call that processes a range of input bytes into a
 * caller-supplied output array at a given offset.
 */
package unnamed;

public interface CipherEngine
    extends BlockTransform2
{
    int getBlockSize2();

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException;
}
