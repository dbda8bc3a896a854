/*
 * Serializes index records into the layout IndexLogReader parses. A header byte holds the key
 * length and an entry flag, the key bytes follow reversed and bit-inverted, and an entry adds 16
 * big-endian bytes. Out-of-range input goes to Checks.fail, and the method then returns without
 * writing more.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class IndexRecords {

    // Keys are stored as their UTF-8 bytes, reversed and with every bit inverted.
    public static byte[] toXorBytes(String s) {
        // For example, "ab" gives bytes 0x61 0x62, which are stored as 0x9D 0x9E.
        byte[] bytes = s.getBytes(TextCharsets.UTF_8);
        byte[] newBytes = new byte[bytes.length];
        int index = 0;
        for (byte b : bytes) {
            newBytes[bytes.length - 1 - index] = (byte) (b ^ 255);
            index++;
        }
        return newBytes;
    }

    public static void writeKey(ByteArrayOutputStream out, String k) throws IOException {
        byte[] keyBytes = toXorBytes(k);
        // The length must fit the header's 7 low bits.
        if (keyBytes.length > 127) {
            Checks.fail(TextJoin.surround(keyBytes.length, "Key too long: ", " bytes (max 127)"));
            return;
        }
        out.write(keyBytes.length & 127);
        out.write(keyBytes);
    }

    public static void writeEntry(ByteArrayOutputStream out, String k, IndexEntry indexEntry) throws IOException {
        byte[] keyBytes = toXorBytes(k);
        if (keyBytes.length > 127) {
            Checks.fail(TextJoin.surround(keyBytes.length, "Key too long: ", " bytes (max 127)"));
            return;
        }
        // The high bit tells the reader that entry bytes follow the key.
        out.write((keyBytes.length & 127) | 128);
        out.write(keyBytes);
        int shard = indexEntry.shardId;
        int version = indexEntry.shardVersion & 127;
        if (shard < 0 || shard >= 512) {
            Checks.fail(Errors.concatWithInt(shard, "Shard ID must be 0-511, got "));
            return;
        }
        if (version < 0 || version >= 128) {
            Checks.fail(Errors.concatWithInt(version, "Version must be 0-127, got "));
            return;
        }
        // Shard 5 with version 3 packs to 643 and is written as 0x02 0x83.
        int id = (shard << 7) | version;
        out.write((id >> 8) & 255);
        out.write(id & 255);
        writeInt(out, indexEntry.offset);
        writeInt(out, indexEntry.size);

        short p = 0;
        if (indexEntry.ttl != 0) {
            long ttl = indexEntry.ttl;
            long t = System.currentTimeMillis() / 1000;
            // The ttl is first clamped to a window from 15810600 seconds before now to 23509200
            // seconds after now. The slot goes after size and before hash, the order the reader
            // expects.
            long seconds = MathUtils.coerceInLong(ttl, t - 15810600, t + 23509200) - 1767225001;
            // ten-minute slots wrapped to 16 bits; 0 stands for an unset time, so it becomes 1
            int slot = (int) Math.floorMod(Math.floorDiv(seconds, 600L), 65536L);
            p = (short) (slot == 0 ? 1 : slot);
        }
        out.write((p >> 8) & 255);
        out.write(p & 255);

        writeInt(out, indexEntry.hash);
    }

    public static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >> 24) & 255);
        out.write((v >> 16) & 255);
        out.write((v >> 8) & 255);
        out.write((v & 255));
    }
}
