/*
 * Reads an index log from a file stream one record at a time, through a 64 KiB buffer that fill
 * refills. Each readEntry call decodes one record into the key and entry fields. It returns 0 at a
 * clean end of input, 1 for a key-only record (entry null) and 2 for a record that carries an
 * entry. Callers must read key and entry before the next call overwrites them. Keys are reversed
 * and bit-inverted in the log, which is the form IndexRecords writes.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public final class IndexLogReader {
    public final boolean epochAligned;
    public final byte[] keyBuffer;
    public final byte[] buffer;
    /**
     * The current time in seconds, minus a fixed offset, counted in 600-second slots. It is used
     * to unwrap 16-bit slot values when epochAligned is false.
     */
    public final long baseTime = Math.floorDiv(System.currentTimeMillis() / 1000 - 1783036800, 600L);

    public int position;
    public int limit;
    public boolean endOfInput;

    public String key;
    public IndexEntry entry;
    public long bytesRead;
    public final FileInputStream input;

    public IndexLogReader(FileInputStream fileInputStream, boolean epochAligned) {
        this.input = fileInputStream;
        this.epochAligned = epochAligned;
        this.buffer = new byte[65536];
        this.keyBuffer = new byte[127];
    }

    /**
     * Ensures at least i unread bytes from position onward. Leftover bytes are moved to the front
     * first: position 65530, limit 65536, i=17 moves 6 bytes to index 0 and then reads until limit
     * reaches 17. It returns false once the stream ends short, and after that it never reads
     * again. Records need at most 144 bytes, which fits the buffer.
     */
    public final boolean fill(int i) throws IOException {
        int remaining = limit - position;
        if (remaining < i) {
            if (endOfInput) {
                return false;
            }
            byte[] buf = buffer;
            System.arraycopy(buf, position, buf, 0, remaining);
            limit -= position;
            position = 0;
            while (limit < i) {
                int read = input.read(buf, limit, buf.length - limit);
                if (read < 0) {
                    endOfInput = true;
                    return false;
                }
                limit += read;
            }
            return true;
        }
        return true;
    }

    /**
     * Big-endian 32-bit value at absolute buffer index i.
     */
    public final int readInt(int i) {
        byte[] buf = buffer;
        return ((buf[i] & 255) << 24) | ((buf[i + 1] & 255) << 16) | ((buf[i + 2] & 255) << 8) | (buf[i + 3] & 255);
    }

    /**
     * Record layout: a header byte whose high bit flags an entry and whose low 7 bits give the key
     * length (1 to 127), then the key bytes. An entry adds 16 more bytes: 2 for shard and version,
     * 4 for offset, 4 for size, 2 for the time slot and 4 for the hash.
     */
    public final int readEntry() throws IOException {
        String str = null;
        if (!fill(1)) return 0;
        byte[] buf = buffer;
        int firstByte = buf[position];
        boolean hasEntry = (firstByte & 0x80) != 0;
        int keyLen = firstByte & 0x7F;
        if (keyLen == 0) {
            throw new CorruptIndexException("empty key");
        }
        if (!fill(keyLen + 1)) {
            throw new CorruptIndexException("incomplete key");
        }
        int keyEnd = position + keyLen;
        byte[] keyBuf = keyBuffer;
        boolean ascii = true;
        // Fast path that undoes the reversal and inversion into keyBuffer. For keyLen 3, j=0 reads
        // position+3, the stored last byte, which is the original first byte. Any result of 128 or
        // more sends the key to the UTF-8 check.
        for (int j = 0; j < keyLen; j++) {
            int b = (~buf[keyEnd - j]) & 0xff;
            if (b >= 128) ascii = false;
            keyBuf[j] = (byte) b;
        }
        if (!ascii) {
            int off = position + 1;
            int end = keyEnd + 1;
            ArrayChecks.checkToIndex(end, buf.length);
            byte[] keyBytes = Arrays.copyOfRange(buf, off, end);
            // Walks the stored copy from its end, which is the original string's start, checking
            // each sequence by its lead byte. Leads 194-223, 224-239 and 240-244 start 2, 3 and 4
            // byte sequences. Narrowed second-byte ranges for leads 224, 237, 240 and 244 reject
            // overlong forms, surrogates and values beyond the Unicode range.
            int pos = keyBytes.length - 1;
            while (pos >= 0) {
                int b = (~keyBytes[pos]) & 0xff;
                if (b < 0x80) {
                    pos--;
                    continue;
                }
                // check UTF-8 validity
                int seqLen = 0;
                if (194 <= b && b < 224) seqLen = 2;
                else if (224 <= b && b < 240) seqLen = 3;
                else if (240 <= b && b < 245) seqLen = 4;
                if (seqLen == 0) {
                    str = null;
                    break;
                }
                int low = 128, high = 191;
                if (b == 224) low = 160;
                else if (b == 240) low = 144;
                if (b == 237) high = 159;
                else if (b == 244) high = 143;
                // The sequence would run past the start of the copy, that is, past the end of the
                // original key.
                if ((pos - seqLen) + 1 < 0) {
                    str = null;
                    break;
                }
                int b1 = (~keyBytes[pos - 1]) & 0xff;
                if (!(low <= b1 && b1 <= high)) {
                    str = null;
                    break;
                }
                boolean valid = true;
                for (int j = 2; j < seqLen; j++) {
                    int bj = (~keyBytes[pos - j]) & 0xff;
                    if (!(128 <= bj && bj < 192)) {
                        valid = false;
                        break;
                    }
                }
                if (!valid) {
                    str = null;
                    break;
                }
                pos = pos - seqLen;
            }
            // pos below zero means every sequence passed, so the whole key is decoded at once.
            if (pos < 0) {
                // the stored key is reversed with every bit inverted
                byte[] decoded = new byte[keyBytes.length];
                for (int j = 0; j < keyBytes.length; j++) {
                    decoded[keyBytes.length - 1 - j] = (byte) (keyBytes[j] ^ 0xff);
                }
                str = new String(decoded, TextCharsets.UTF_8);
            }
            if (str == null) {
                throw new CorruptIndexException("key is not valid UTF-8");
            }
            key = str;
        } else {
            key = new String(keyBuf, 0, keyLen, TextCharsets.ASCII);
        }
        // Key-only record: consume the header and the key, clear entry, and report 1.
        if (!hasEntry) {
            position += 1 + keyLen;
            bytesRead += 1 + keyLen;
            entry = null;
            return 1;
        }
        // 17 is the header byte plus the 16 entry bytes.
        if (!fill(17 + keyLen)) {
            throw new CorruptIndexException("incomplete change entry");
        }
        int ptr = position + 1 + keyLen;
        int shardCombo = ((buf[ptr] & 0xFF) << 8) | (buf[ptr + 1] & 0xFF);
        int offset = readInt(ptr + 2);
        int sz = readInt(ptr + 6);
        int hour = ((buf[ptr + 10] & 0xFF) << 8) | (buf[ptr + 11] & 0xFF);
        int hashVal = readInt(ptr + 12);
        // Rejects a size outside 1 to 268435456, a negative offset, or an offset plus size beyond
        // int range; the sum is taken in long so that it cannot overflow.
        if (sz <= 0 || sz > 268435456 || offset < 0 || (long) offset + sz > Integer.MAX_VALUE) {
            throw new CorruptIndexException(ErrorMessages.formatPair(offset, "impossible entry: offset ", sz, ", size "));
        }
        long time;
        // Slot 0 marks an unset time, which becomes 0.
        if (hour == 0) {
            time = 0;
        } else {
            // Otherwise the slot is placed in the 65536-slot window that starts at baseTime. With
            // baseTime 70000 and slot 4470, floorMod(-65530, 65536) gives 6, so the result is
            // 70006.
            long hours = epochAligned ? hour : Math.floorMod(hour - baseTime, 65536L) + baseTime;
            time = hours * 600 + 1767225600;
        }
        // Upper 9 bits hold the shard and the low 7 bits the version: combo 643 gives shard 5,
        // version 3.
        entry = new IndexEntry((short) ((shardCombo >> 7) & 511), offset, sz, (int) time, hashVal, (byte) (shardCombo & 127));
        // Position moves only after a record fully parses, so a thrown exception leaves it at the
        // record's start.
        position += 17 + keyLen;
        bytesRead += 17 + keyLen;
        return 2;
    }
}
