package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Writes the records of the disk cache's index log ("id.bl") as IndexLogReader reads them. A
 * record starts with the byte length of its UTF-8 key (1..127, see DiskCacheStore.truncateKey),
 * its top bit set when an entry follows, then the key bytes in reverse order with every bit
 * inverted. A removal record ends there. An entry record goes on with shard and shard version
 * packed in 2 bytes (shard << 7 | version), offset and size (4 bytes each), the ttl in 10-minute
 * steps since 2026-01-01 (2 bytes, the low 16 bits; 0 for none) and the hash (4 bytes), all
 * big-endian.
 */
public final class EntryWriter {
    private EntryWriter() {
    }

    /** A removal record for the key. */
    public static void writeKey(ByteArrayOutputStream out, String key) {
        byte[] bytes = key.getBytes(CharsetHolder.CHARSET);
        out.write(bytes.length);
        writeKeyBytes(out, bytes);
    }

    /** An entry record: the key's value lies where the entry says. */
    public static void writeEntry(ByteArrayOutputStream out, String key, IndexEntry entry) {
        byte[] bytes = key.getBytes(CharsetHolder.CHARSET);
        out.write(bytes.length | 0x80);
        writeKeyBytes(out, bytes);
        int shard = ((entry.shardId & 511) << 7) | (entry.shardVersion & 127);
        out.write(shard >>> 8);
        out.write(shard);
        writeInt(out, entry.offset);
        writeInt(out, entry.size);
        // Rounded up, so a value is never taken as expired before its ttl.
        int steps = entry.ttl == 0 ? 0 : (int) ((entry.ttl - 1767225600L + 599) / 600);
        out.write(steps >>> 8);
        out.write(steps);
        writeInt(out, entry.hash);
    }

    private static void writeKeyBytes(ByteArrayOutputStream out, byte[] bytes) {
        for (int i = bytes.length - 1; i >= 0; i--) {
            out.write(~bytes[i] & 255);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
