/*
 * Rewrites instruction address fields in a byte buffer in place, subtracting each instruction's
 * stream position (basePosition + i - offset) from the address it holds. read scans in 2-byte
 * steps and patches two forms, one marked by a first byte of 239 and one by a low 7-bit value of
 * 23. It then adds the count of bytes examined to basePosition. Calls must follow stream order,
 * because each position comes from the counts that earlier calls left.
 */
package unnamed;

public final class ThumbBranchConverter implements BytesReader {
    /**
     * Stream position of buf[offset] for the next call.
     */
    public int basePosition;

    // Adjusts the address fields of JAL and AUIPC instructions by the stream position.
    @Override
    public final int read(int offset, byte[] buf, int length) {
        // The 8 bytes left after end let the second form read two 4-byte words; a length under 8
        // returns 0 and leaves basePosition unchanged.
        int end = offset + length - 8;
        int i;
        for (i = offset; i <= end; i += 2) {
            byte first = buf[i];
            int firstUnsigned = first & 0xff;
            if (firstUnsigned == 239) {
                int secondPos = i + 1;
                byte second = buf[secondPos];
                if ((second & 0xd) == 0) {
                    int thirdPos = i + 2;
                    int third = buf[thirdPos] & 0xff;
                    int fourthPos = i + 3;
                    int address = ((second & 0xf0) << 13 | third << 9 | (buf[fourthPos] & 0xff) << 1) - (this.basePosition + i - offset);
                    buf[secondPos] = (byte) (second & 0xf | address >>> 8 & 0xf0);
                    buf[thirdPos] = (byte) (address >>> 16 & 0xf | address >>> 7 & 0x10 | address << 4 & 0xe0);
                    buf[fourthPos] = (byte) (address >>> 13 & 0x80 | address >>> 4 & 0x7f);
                    // Together with the loop's step of 2, this moves past the 4 patched bytes.
                    i = thirdPos;
                }
            } else if ((first & 0x7f) == 23) {
                int lowHalf = (buf[i + 1] & 0xff) << 8 | firstUnsigned;
                int nextPos = i + 2;
                int instruction = lowHalf | (buf[nextPos] & 0xff) << 16 | (buf[i + 3] & 0xff) << 24;
                int highWord;
                int lowWord;
                if ((instruction & 0xe80) != 0) {
                    nextPos = i + 4;
                    int following = ByteUtils.readLeInt(nextPos, buf);
                    if (((instruction << 8 ^ following) & 0xf8003) != 3) {
                        // A rejected pair resumes 6 bytes on (4 here plus the step of 2); the
                        // branch below resumes 4 bytes on.
                        i = nextPos;
                        continue;
                    }
                    highWord = (instruction & ~0xfff) + (following >>> 20);
                    lowWord = following << 12 | 0x117;
                } else {
                    int register = instruction >>> 27;
                    if ((instruction - 12544 & 0x3f80) >= (register & 0x1d)) {
                        i = nextPos;
                        continue;
                    }
                    int address = ByteUtils.readInt(i + 4, buf) - (this.basePosition + i - offset);
                    highWord = instruction >>> 12 | address << 20;
                    lowWord = address + 2048 & ~0xfff | (0x17 | register << 7);
                }
                ByteUtils.writeLeInt(i, buf, lowWord);
                ByteUtils.writeLeInt(i + 4, buf, highWord);
                // Together with the step of 2, this skips the 8 rewritten bytes.
                i += 6;
            }
        }
        int processed = i - offset;
        this.basePosition += processed;
        return processed;
    }
}
