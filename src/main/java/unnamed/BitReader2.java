/*
 * Reads an RBSP bit stream MSB-first from a byte range and skips emulation prevention bytes
 * whenever the cursor crosses into a new byte. bytePos and bitPos form the cursor, and every move
 * ends in assertValid. hasBits and moreRbspData look ahead without moving the cursor. readUe and
 * readSe decode Exp-Golomb codes on top of readBit and readBits.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader2 {

    public byte[] data;
    public int bytePos;
    /**
     * Bit index inside data[bytePos], counted from the most significant bit, 0 to 7.
     */
    public int bitPos;
    /**
     * Exclusive end of the range.
     */
    public int limit;

    public BitReader2(byte[] data, int start, int end) {
        this.data = data;
        bytePos = start;
        limit = end;
        bitPos = 0;
        assertValid();
    }

    /**
     * The cursor must sit inside the range, or exactly at limit on a byte boundary once everything
     * is consumed.
     */
    public void assertValid() {
        Assertions.checkState(bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitPos == 0)));
    }

    /**
     * Computes where the cursor would be after bits more bits, then pushes that end one byte
     * further for each emulation byte in between. Example: bytePos 0, bitPos 6, bits 10 gives
     * endPos 1 and endBitPos 8, which becomes endPos 2, bit 0, so the result is true when limit is
     * at least 2.
     */
    public boolean hasBits(int bits) {
        int pos = bytePos;
        int endPos = pos + (bits / 8);
        int endBitPos = bitPos + (bits % 8);

        if (endBitPos > 7) {
            endPos++;
            endBitPos -= 8;
        }

        for (int p = pos + 1; p <= endPos && endPos < limit; p++)
            if (isEmulationByte(p)) {
                endPos++;
                // Positions p+1 and p+2 cannot be emulation bytes because the 0x03 at p is one of
                // their two preceding bytes, so the scan resumes at p+3.
                p += 2;
            }

        if (endPos < limit || (endPos == limit && endBitPos == 0))
            return true;

        return false;
    }

    /**
     * Counts zero bits up to the next 1 bit, then restores the cursor. It returns false if the
     * scan ran to limit, which includes a 1 found as the very last bit. Otherwise it checks that a
     * code with that many leading zeros (2n+1 bits) fits.
     */
    public boolean moreRbspData() {
        int startPos = bytePos, startBit = bitPos, zeroCount = 0;
        do {
            if (bytePos >= limit || readBit())
                break;
            zeroCount++;
        } while (true);
        boolean trailingBits = bytePos == limit;
        bytePos = startPos;
        bitPos = startBit;
        return !trailingBits && hasBits(zeroCount * 2 + 1);
    }

    public boolean readBit() {
        boolean result = (data[bytePos] & (0x80 >> bitPos)) != 0;
        advanceBit();
        return result;
    }

    /**
     * Adds count (at most 32) to bitPos and ORs in one whole byte per 8 bits beyond the current
     * byte, then takes the top bitPos bits of the last byte. Example: bitPos 4, count 8 gives 12,
     * so the first byte is shifted left 4 and the next byte's top 4 bits are added. Masking to 8
     * bits drops the bits read earlier.
     */
    public int readBits(int count) {
        bitPos += count;

        int value = 0;
        while (bitPos > 8) {
            bitPos -= 8;

            int currentByte = data[bytePos] & 0xff;
            value |= currentByte << bitPos;

            bytePos++;
            if (isEmulationByte(bytePos))
                bytePos++;
        }

        int currentByte = data[bytePos] & 0xff;
        value |= currentByte >> (8 - bitPos);
        value = value & (0xffffffff >>> (32 - count));
        // Ending exactly on a byte boundary moves the cursor to the next byte, skipping an
        // emulation byte there.
        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
            if (isEmulationByte(bytePos))
                bytePos++;
        }

        assertValid();
        return value;
    }

    /**
     * Unsigned Exp-Golomb: n leading zeros, a 1, then n suffix bits give 2^n - 1 + suffix.
     * Example: 00101 has n 2 and suffix 01, so the result is 4.
     */
    public int readUe() {
        int numZeros = 0;
        while (readBit() == false)
            numZeros++;

        int riceFour = 1 << numZeros;
        int followingBits = numZeros > 0 ? readBits(numZeros) : 0;
        return riceFour - 1 + followingBits;
    }

    /**
     * Odd codes map to positive values and even codes to negative ones: 0,1,2,3,4 become
     * 0,1,-1,2,-2.
     */
    public int readSe() {
        int n = readUe();
        int sign = (n % 2 == 0) ? -1 : 1;
        return sign * ((n + 1) / 2);
    }

    // A 0x03 byte following two zero bytes is an emulation prevention byte and is skipped.
    public boolean isEmulationByte(int pos) {
        if (pos >= 2 && pos < limit) {
            return (data[pos] == 3) &&
                    (data[pos - 2] == 0) &&
                    (data[pos - 1] == 0);
        }
        return false;
    }

    public void advanceBit() {
        bitPos++;

        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
            if (isEmulationByte(bytePos))
                bytePos++;
        }
        assertValid();
    }

    /**
     * Moves the cursor the same way hasBits computes its end. bytePos grows inside the loop, so an
     * emulation byte reached only after an earlier skip is still found.
     */
    public void skipBits(int bits) {
        int oldPos = bytePos;
        int pos = bytePos + (bits / 8);
        bytePos = pos;

        int someInt = bitPos + (bits % 8);
        bitPos = someInt;

        if (someInt > 7) {
            pos++;
            bytePos = pos;
            bitPos -= 8;
        }

        for (int p = oldPos + 1; p <= bytePos; p++) {
            if (isEmulationByte(p)) {
                bytePos++;
                p += 2;
            }
        }
        assertValid();
    }
}
