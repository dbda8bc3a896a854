/*
 * Drives the zip extra-field parser with okio buffers of little-endian field data. The zip64 field
 * (header id 1) replaces the size and compressed size only where the header held 0xffffffff, and a
 * second zip64 field fails. The NTFS field (header id 0xa) fills three time slots from its tag 1.
 * Mutable holders carry the header values the parser reads and overwrites.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import okio.Buffer;
import org.junit.Test;

/** The zip entry extra fields: zip64 sizes replace only saturated header values; NTFS times are read from tag 1. */
public class ZipExtraFieldsTest {

    private static ChannelInfo<Long> slot() {
        return new ChannelInfo<>();
    }

    @Test
    public void zip64ExtraFillsSaturatedFieldsOnceOnly() {
        Buffer source = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(6_000_000_000L);
        BooleanHolder seen = new BooleanHolder();
        MutableLong size = new MutableLong();
        size.value = 0xffffffffL;
        MutableLong compressed = new MutableLong();
        compressed.value = 0xffffffffL;
        MutableLong offset = new MutableLong();
        offset.value = 12;
        Zip64ExtraParser parser = new Zip64ExtraParser(seen, 16, size, source, compressed, offset, slot(), slot(), slot());
        // Header id 1 with 16 bytes of data, enough for both saturated values, read size first.
        parser.invoke(1, 16L);
        assertEquals(5_000_000_000L, size.value);
        assertEquals(6_000_000_000L, compressed.value);
        assertTrue(seen.value);
        // The seen flag set by the first call makes a second zip64 field throw.
        assertThrows(IllegalStateException.class, () -> parser.invoke(1, 16L));
    }

    @Test
    public void zip64ExtraKeepsTheHeaderValuesThatAreNotSaturated() {
        Buffer source = new Buffer().writeLongLe(5_000_000_000L);
        MutableLong size = new MutableLong();
        size.value = 0xffffffffL;
        MutableLong compressed = new MutableLong();
        compressed.value = 1234;
        MutableLong offset = new MutableLong();
        offset.value = 5678;
        // Only size was saturated, so just its 8 bytes are read and the 1234 and 5678 header
        // values stay.
        new Zip64ExtraParser(new BooleanHolder(), 8, size, source, compressed, offset, slot(), slot(), slot()).invoke(1, 8L);
        assertEquals(5_000_000_000L, size.value);
        assertEquals(1234L, compressed.value);
        assertEquals(5678L, offset.value);
    }

    @Test
    public void ntfsExtraReadsTheThreeTimesOfTagOne() {
        // reserved word, then tag 2 (skipped, 4 bytes) and tag 1 (24 bytes of times)
        Buffer source = new Buffer().writeIntLe(0)
                .writeShortLe(2).writeShortLe(4).writeIntLe(-1)
                .writeShortLe(1).writeShortLe(24).writeLongLe(111L).writeLongLe(222L).writeLongLe(333L);
        ChannelInfo<Long> modified = slot();
        ChannelInfo<Long> accessed = slot();
        ChannelInfo<Long> created = slot();
        // Data size 40 is the 4 reserved bytes, tag 2's 4-byte header plus 4 bytes, and tag 1's
        // 4-byte header plus 24 bytes.
        new Zip64ExtraParser(new BooleanHolder(), 0, new MutableLong(), source, new MutableLong(), new MutableLong(), modified, accessed, created)
                .invoke(0xa, 40L);
        assertEquals(Long.valueOf(111L), modified.value);
        assertEquals(Long.valueOf(222L), accessed.value);
        assertEquals(Long.valueOf(333L), created.value);
        // All 40 bytes are consumed, including the skipped tag 2.
        assertEquals(0L, source.size());
    }
}
