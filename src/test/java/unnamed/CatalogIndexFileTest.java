/*
 * Writes 70 records with CacheIndexWriter, then opens the file through FileIndexCache.get. That
 * call checks the stamp and record count the file was written with, and reads back only page
 * offsets and page entries.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;

/** The catalog's ".vsc" item index: written by CacheIndexWriter, opened only for its own head and size. */
public class CatalogIndexFileTest {

    @Test
    public void indexIsReadBackForItsHeadOnly() throws Exception {
        File dir = Files.createTempDirectory("vsc").toFile();
        File file = new File(dir, "k.vsc");
        CacheIndexWriter writer = new CacheIndexWriter(dir, "k");
        int[] tallies = {7, 9};
        for (int i = 0; i < 70; i++) {
            // Even records get the name "p" plus their index, odd ones none.
            writer.addRecord(i % 2 == 0 ? "p" + i : null, i, 5, 1, 2, tallies, 2);
        }
        assertEquals(70, writer.recordCount);
        // Writing with stamp 42 resets the writer's record count to 0.
        assertTrue(writer.write(file, 42L));
        assertEquals(0, writer.recordCount);

        // Two offsets for 70 records: the second page starts at record 64.
        ItemMeta meta = FileIndexCache.get(file, 42L, 70, false);
        assertEquals(2, meta.offsets.length);
        assertEquals(1, ((FileIndexCache.Page) meta.items.get(1)).page);
        // The second page starts at record 64: a 2-byte name length, the name "p64", then the record.
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        raf.seek(meta.offsets[1]);
        byte[] name = new byte[raf.readUnsignedShort()];
        raf.readFully(name);
        int minutes = raf.readUnsignedShort();
        raf.close();
        assertArrayEquals("p64".getBytes("UTF-8"), name);
        assertEquals(64, minutes);

        // A different stamp or count gives null; with the last argument true, the mismatched file
        // is also deleted.
        assertNull(FileIndexCache.get(file, 43L, 70, false));
        assertNull(FileIndexCache.get(file, 42L, 71, false));
        assertTrue(file.exists());
        assertNull(FileIndexCache.get(file, 43L, 70, true));
        assertFalse(file.exists());
    }
}
