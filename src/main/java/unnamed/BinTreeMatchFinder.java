/*
 * Computes three hash slots from the next four bytes of a buffer and records a position in three
 * head tables sized 1024, 65536 and a size derived from the window. The constructor sizes the
 * third table. updateHashes must run before storePosition, because storePosition writes to the
 * slots that updateHashes left in the three hashPosition fields.
 */
package unnamed;

public final class BinTreeMatchFinder {
    public static final int[] crcTable;

    static {
        // Standard reflected CRC-32 table for polynomial 0xEDB88320, with one entry per byte
        // value; it mixes bytes into the hashes.
        crcTable = new int[256];
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                if ((r & 1) != 0) {
                    r = (r >>> 1) ^ 0xEDB88320;
                } else {
                    r >>>= 1;
                }
            }
            crcTable[i] = r;
        }
    }

    public final int cutValue;
    public final int[] hash2Table;
    public final int[] hash3Table;
    public final int[] hash4Table;
    public final int hashSize;
    public int hashPosition = 0;
    public int hashPosition2 = 0;
    public int hashPosition3 = 0;

    public BinTreeMatchFinder(int windowSize, DataBuffers coderProps) {
        this.hash2Table = coderProps.getIntArray(1024, true);
        this.hash3Table = coderProps.getIntArray(65536, true);
        // Spread the highest set bit of the dictionary size downwards to build the hash mask
        int hashBits = windowSize - 1;
        hashBits |= hashBits >>> 1;
        hashBits |= hashBits >>> 2;
        hashBits |= hashBits >>> 4;
        // Shifting right halves the mask, and OR-ing 0xFFFF forces at least 16 bits; for example
        // windowSize 1048576 gives 0xFFFFF, then 0x7FFFF, so hashSize is 524288.
        hashBits = (hashBits | hashBits >>> 8) >>> 1 | 0xFFFF;
        // Masks above 2^24 are halved once more.
        if (hashBits > 16777216) {
            hashBits >>>= 1;
        }
        this.hashSize = hashBits + 1;
        this.hash4Table = coderProps.getIntArray(hashSize, true);
        // It is reused as the mask for the four-byte hash, so that slot always falls below
        // hashSize.
        this.cutValue = hashBits;
    }

    public final void updateHashes(int position, byte[] buffer) {
        // Reads buffer[position] through buffer[position+3], so at least four bytes must remain;
        // the low 10 bits of the two-byte mix pick the first slot.
        int temp = crcTable[buffer[position] & 0xFF] ^ (buffer[position + 1] & 0xFF);
        hashPosition = temp & 1023;
        temp ^= (buffer[position + 2] & 0xFF) << 8;
        hashPosition2 = temp & 65535;
        temp ^= crcTable[buffer[position + 3] & 0xFF] << 5;
        hashPosition3 = temp & cutValue;
    }

    /**
     * Records position as the latest occurrence for each hash last computed by updateHashes,
     * overwriting any earlier entry.
     */
    public final void storePosition(int position) {
        hash2Table[hashPosition] = position;
        hash3Table[hashPosition2] = position;
        hash4Table[hashPosition3] = position;
    }
}
