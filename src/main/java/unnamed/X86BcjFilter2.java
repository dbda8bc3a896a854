/*
 * Implements the x86 BCJ filter in place. It finds E8/E9 opcodes whose 4-byte little-endian
 * operand looks like a near address and subtracts the stream offset of the opcode. position and
 * prevMask carry across calls. The return value is the number of bytes processed, and the
 * unprocessed tail must be passed again at the start of the next buffer.
 */
package unnamed;

public final class X86BcjFilter2 implements BytesReader {
    /**
     * Both tables are indexed by the 3-bit mask of recent E8/E9 bytes. maskAllowed rejects the
     * patterns that cannot start a real branch. maskToBitNumber selects which operand byte to
     * test.
     */
    public static final boolean[] maskAllowed = new boolean[]{true, true, true, false, true, false, false, false};
    public static final int[] maskToBitNumber = new int[]{0, 1, 2, 2, 3, 3, 3, 3};
    public int position;
    public int prevMask;

    @Override
    public final int read(int off, byte[] buf, int len) {
        int prevPos = off - 1;
        // The last scanned opcode must leave room for a full 4-byte operand. With off 0 and len
        // 10, opcodes are checked at positions 0 to 5.
        int endPosition = len + off - 5;
        int pos = off;
        while (pos <= endPosition) {
            checkOpcode: {
                // 0xE8 (CALL) or 0xE9 (JMP)
                if ((buf[pos] & 0xfe) == 232) {
                    int distance = pos - prevPos;
                    // Opcodes more than 3 bytes apart reset the mask, because earlier E8/E9 bytes
                    // can no longer overlap this operand.
                    if ((distance & ~3) != 0) {
                        this.prevMask = 0;
                    } else {
                        int mask = this.prevMask << (distance - 1) & 7;
                        this.prevMask = mask;
                        if (mask != 0) {
                            if (!maskAllowed[mask]) {
                                this.prevMask = mask << 1 | 1;
                                prevPos = pos;
                                break checkOpcode;
                            }
                            int testByte = buf[pos + 4 - maskToBitNumber[mask]] & 0xff;
                            if (testByte == 0 || testByte == 255) {
                                this.prevMask = mask << 1 | 1;
                                prevPos = pos;
                                break checkOpcode;
                            }
                        }
                    }
                    int lastBytePos = pos + 4;
                    int lastByte = buf[lastBytePos] & 0xff;
                    // Only operands whose top byte is 0x00 or 0xFF are converted. Any other value
                    // marks the byte as seen and keeps scanning.
                    if (lastByte == 0 || lastByte == 255) {
                        int operandPos = pos + 1;
                        int src = ByteUtils.readLeInt(operandPos, buf);
                        int dest;
                        while (true) {
                            // The operand is made relative by subtracting the opcode's offset in
                            // the whole stream, which is position plus the distance from off.
                            dest = src - (this.position + pos - off);
                            if (this.prevMask == 0) {
                                break;
                            }
                            int shift = maskToBitNumber[this.prevMask] * 8;
                            int highByte = (byte) (dest >>> 24 - shift) & 0xff;
                            if (highByte != 0 && highByte != 255) {
                                break;
                            }
                            // While a recent overlapping opcode makes the tested byte 0x00 or
                            // 0xFF, bits are flipped and the subtraction is repeated.
                            src = dest ^ (1 << 32 - shift) - 1;
                        }
                        // Shifting left 7 and then arithmetically right 7 copies bit 24 upward, so
                        // the top byte ends as 0x00 or 0xFF. For example, 0x01000000 becomes
                        // 0xFF000000.
                        ByteUtils.writeLeInt(operandPos, buf, dest << 7 >> 7);
                        prevPos = pos;
                        // Jumps to the operand's last byte, and the pos++ below then skips past
                        // it.
                        pos = lastBytePos;
                    } else {
                        this.prevMask = this.prevMask << 1 | 1;
                        prevPos = pos;
                    }
                }
            }
            pos++;
        }

        int distance = pos - prevPos;
        // Carries the mask into the next call, shifted by the distance to the last opcode. A
        // distance above 3 clears it.
        this.prevMask = (distance & ~3) == 0 ? this.prevMask << distance - 1 : 0;
        int processed = pos - off;
        // position advances only by the bytes processed. Bytes from endPosition onward are left
        // for the caller to submit again.
        this.position += processed;
        return processed;
    }
}
