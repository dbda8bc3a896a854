/*
 * Reads variable-length integers whose byte count, from 1 to 8, is given by the highest set bit of
 * the first byte. A call that has already read the first byte moves to state 1 and stores the
 * length, so a later call goes on reading the rest. A call returns -1 when input ends before the
 * first byte and -2 when the length exceeds maximumLength. Otherwise it returns the big-endian
 * value, with or without the length-marker bit.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    /**
     * Indexed by length - 1: the bit that marks a varint of that many bytes.
     */
    public static final long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};
    public int state;
    public int varintLength;
    public final byte[] buffer = new byte[8];

    public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
        // E.g. bytes 41 23 with length 2: masking 0x40 leaves 0x01, and shifting in 0x23 gives
        // 0x0123 = 291.
        long value = bytes[0] & 255;
        if (removeLengthMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public final long readVarint(ExtractorInput extractorInput, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength) throws IOException, InterruptedException {
        int length;
        if (this.state == 0) {
            // Only this first byte may hit end of input quietly; the remaining bytes are read with
            // allowEndOfInput false.
            if (!extractorInput.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = this.buffer[0] & 255;
            // the first mask matching the first byte gives the length of the varint
            int i = 0;
            // E.g. first byte 0x1A: 0x80, 0x40 and 0x20 miss and 0x10 hits, so the length is 4; a
            // zero byte matches no mask.
            while (true) {
                if (i >= 8) {
                    length = -1;
                    break;
                }
                if ((LENGTH_MASKS[i] & firstByte) != 0) {
                    length = i + 1;
                    break;
                }
                i++;
            }
            this.varintLength = length;
            if (length == -1) {
                Errors.fail("No valid varint length mask found");
                return 0L;
            }
            this.state = 1;
        }
        int currentLength = this.varintLength;
        if (currentLength > maximumLength) {
            // Resetting here means the next call starts from a fresh first byte; the oversized
            // varint's remaining bytes are not read.
            this.state = 0;
            return -2L;
        }
        if (currentLength != 1) {
            // Fills buffer from index 1 on, after the first byte kept from the earlier step.
            extractorInput.readFully(this.buffer, 1, currentLength - 1, false);
        }
        this.state = 0;
        return decodeVarint(this.buffer, this.varintLength, removeLengthMask);
    }
}
