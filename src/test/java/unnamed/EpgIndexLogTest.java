/*
 * Builds an index log in memory with two well-formed records and one bad record, writes it to a
 * temporary file, and reads it back through IndexLogReader. It checks each field of a change
 * record and the key of a removal, then checks that the bad record raises CorruptIndexException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The EPG cache's index log, read back record by record. */
public class EpgIndexLogTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsChangeAndRemovalRecordsThenRejectsAnImpossibleEntry() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // A change of "ch1": shard 3 version 2, 400 bytes at 1000, no time, hash 77.
        writeKey(log, "ch1", true);
        // The first short packs shard and version as shard << 7 | version, so 3 and 2 give 386.
        // Then come offset, size, a zero time short and the hash: the 16 bytes that follow a
        // change key.
        log.write(ByteBuffer.allocate(16).putShort((short) (3 << 7 | 2)).putInt(1000).putInt(400).putShort((short) 0).putInt(77).array());
        // A removal of the non-ASCII key "канал".
        writeKey(log, "канал", false);
        // A change with size 0.
        writeKey(log, "x", true);
        // Offset 5 with size 0 is the impossible entry the reader must reject. The removal above
        // is followed by no such 16 bytes, and the reader still finds this record after it.
        log.write(ByteBuffer.allocate(16).putShort((short) 0).putInt(5).putInt(0).putShort((short) 0).putInt(0).array());
        File file = folder.newFile("index.log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(log.toByteArray());
        }

        try (FileInputStream in = new FileInputStream(file)) {
            IndexLogReader reader = new IndexLogReader(in, true);
            // readEntry answers 2 for a change record and fills in both key and entry.
            assertEquals(2, reader.readEntry());
            assertEquals("ch1", reader.key);
            assertEquals(3, reader.entry.shardId);
            assertEquals(2, reader.entry.shardVersion);
            assertEquals(1000, reader.entry.offset);
            assertEquals(400, reader.entry.size);
            assertEquals(77, reader.entry.hash);

            // A removal answers 1, carries its non-ASCII key intact and leaves entry null.
            assertEquals(1, reader.readEntry());
            assertEquals("канал", reader.key);
            assertNull(reader.entry);

            try {
                reader.readEntry();
                fail();
            } catch (CorruptIndexException e) {
                // Passing the message as the assertion text shows the actual wording if it ever
                // lacks the offset and size.
                assertTrue(e.getMessage(), e.getMessage().contains("offset 5, size 0"));
            }
        }
    }

    /** The key's length with the change flag, then its bytes reversed and inverted. */
    private static void writeKey(ByteArrayOutputStream log, String key, boolean change) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        // The length shares the first byte with the 0x80 change flag, so a key must stay under 128
        // UTF-8 bytes. "ch1" gives 0x83, while "канал" is ten bytes and gives 0x0A.
        log.write((change ? 0x80 : 0) | bytes.length);
        for (int i = bytes.length - 1; i >= 0; i--) {
            log.write(~bytes[i] & 0xff);
        }
    }
}
