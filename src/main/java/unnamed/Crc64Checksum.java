/*
 * Computes a 64-bit CRC in least-significant-bit-first form, keeping the running register in crc
 * between calls. Class initialization fills four 256-entry tables so that update can fold four
 * input bytes per step, then handle any remaining zero to three bytes with one table. The register
 * starts at all ones. finish complements it, writes it out and resets it, so one instance can
 * checksum several messages in turn.
 */
package unnamed;

/** CRC-64 checksum using four slicing lookup tables. */
public final class Crc64Checksum extends AbstractSink {
    /**
     * Reflected polynomial, XORed in after each right shift that drops a 1 bit.
     */
    private static final long POLY = 0xc96c5795d7870f42L;
    public static final long[][] TABLES;
    public long crc = -1L;

    static {
        long crc;
        long[][] tables = new long[4][256];
        // Assigned before the tables are filled, so rows above 0 can read row k - 1 through the
        // field.
        TABLES = tables;
        for (int k = 0; k < 4; k++) {
            for (int i = 0; i < 256; i++) {
                if (k == 0) {
                    crc = i;
                } else {
                    // Eight more bit steps on row k - 1 make TABLES[k][i] the register change for
                    // byte i followed by k zero bytes, which is what lets update fold four bytes
                    // with one lookup each.
                    crc = TABLES[k - 1][i];
                }
                int j = 0;
                while (j < 8) {
                    if ((1 & crc) == 1) {
                        crc = (crc >>> 1) ^ POLY;
                    } else {
                        crc = crc >>> 1;
                    }
                    j++;
                }
                TABLES[k][i] = crc;
            }
        }
    }

    public Crc64Checksum() {
    }

    @Override
    public final byte[] finish() {
        byte[] checksumBytes = new byte[8];
        // The register is complemented, then written lowest byte first.
        long checksum = ~this.crc;
        checksumBytes[0] = (byte) ((int) checksum);
        checksumBytes[1] = (byte) ((int) (checksum >>> 8));
        checksumBytes[2] = (byte) ((int) (checksum >>> 16));
        checksumBytes[3] = (byte) ((int) (checksum >>> 24));
        checksumBytes[4] = (byte) ((int) (checksum >>> 32));
        checksumBytes[5] = (byte) ((int) (checksum >>> 40));
        checksumBytes[6] = (byte) ((int) (checksum >>> 48));
        checksumBytes[7] = (byte) ((int) (checksum >>> 56));
        this.crc = -1L;
        return checksumBytes;
    }

    @Override
    public final void update(byte[] data, int dataOffset, int length) {
        int end = length + dataOffset;
        // Example: offset 0 and length 10 give end 10 and blockEnd 7, so the block loop takes
        // bytes 0-3 and 4-7 and the tail loop takes bytes 8 and 9; a length of 3 or less skips the
        // block loop entirely.
        int blockEnd = end - 3;
        long[][] tables = TABLES;
        // Four bytes per step while at least four remain
        while (dataOffset < blockEnd) {
            long crcValue = this.crc;
            int low = (int) crcValue;
            // The first byte still has three bytes after it, so it goes through table 3, and the
            // last byte goes through table 0; the register's high 32 bits shift down to replace
            // the four low bytes just consumed.
            this.crc = crcValue >>> 32 ^ (tables[3][low & 0xff ^ data[dataOffset] & 0xff] ^ tables[2][low >>> 8 & 0xff ^ data[dataOffset + 1] & 0xff])
                    ^ tables[1][low >>> 16 & 0xff ^ data[dataOffset + 2] & 0xff] ^ tables[0][low >>> 24 & 0xff ^ data[dataOffset + 3] & 0xff];
            dataOffset += 4;
        }
        for (; dataOffset < end; dataOffset++) {
            long crcValue = this.crc;
            this.crc = crcValue >>> 8 ^ tables[0][data[dataOffset] & 0xff ^ (int) crcValue & 0xff];
        }
    }
}
