/*
 * Pairs a chunk type number with its bytes, storing the array as passed.
 */
package unnamed;

public final class RawChunk {

    public final int type;

    public final byte[] data;

    public RawChunk(int i10, byte[] bArr) {
        this.type = i10;
        this.data = bArr;
    }
}
