/*
 * Writes two index entries and one key-only record with EntryWriter, saves them to a file and
 * reads them back with IndexLogReader. readEntry returns 2 for a record with an entry, 1 for a key
 * alone (with entry left null) and 0 at the end. At the end, bytesRead equals the number of bytes
 * written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The disk cache's index log: records the store writes read back as the store replays them. */
public class DiskIndexLogTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenEntriesAndRemovalsReadBackWithTheirTtl() throws Exception {
        // Absolute time in seconds, one hour ahead, in the same unit as the 600-second rounding
        // check below.
        int ttl = (int) (System.currentTimeMillis() / 1000) + 3600;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        EntryWriter.writeEntry(log, "v2/acc/b/1x", new IndexEntry((short) 300, 4096, 812, ttl, -5, (byte) 127));
        // A non-ASCII key checks that keys round-trip beyond single-byte characters.
        EntryWriter.writeKey(log, "канал");
        EntryWriter.writeEntry(log, "k", new IndexEntry((short) 0, 0, 1, 0, 9, (byte) 0));
        File file = folder.newFile("id.bl");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(log.toByteArray());
        }

        try (FileInputStream in = new FileInputStream(file)) {
            IndexLogReader reader = new IndexLogReader(in, false);
            assertEquals(2, reader.readEntry());
            assertEquals("v2/acc/b/1x", reader.key);
            assertEquals(300, reader.entry.shardId);
            assertEquals(127, reader.entry.shardVersion);
            assertEquals(4096, reader.entry.offset);
            assertEquals(812, reader.entry.size);
            assertEquals(-5, reader.entry.hash);
            // Stored in 10-minute steps, rounded up: never earlier, at most 10 minutes later.
            assertTrue(reader.entry.ttl >= ttl && reader.entry.ttl < ttl + 600);

            assertEquals(1, reader.readEntry());
            assertEquals("канал", reader.key);
            assertNull(reader.entry);

            assertEquals(2, reader.readEntry());
            // A TTL of 0 comes back as 0 and is not rounded up.
            assertEquals(0, reader.entry.ttl);
            assertEquals(0, reader.readEntry());
            assertEquals(log.size(), reader.bytesRead);
        }
    }
}
