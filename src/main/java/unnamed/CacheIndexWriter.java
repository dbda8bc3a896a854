package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds a catalog's ".vsc" item index in memory, one record per item in item order, and writes it
 * to its file (read back by FileIndexCache). The file is:
 * <pre>
 *   int magic "VSC1", long head hash, int record count, int records per page, int page count,
 *   long[page count] file offset of each page's first record,
 *   records: short name length (0 = no name) + UTF-8 name, short a, byte flags, short b, short c,
 *            byte field count, int[field count] fields.
 * </pre>
 */
public final class CacheIndexWriter {
    public static final int MAGIC = 0x56534331;
    public static final int PAGE_SIZE = 64;

    public final File dir;
    public final String baseName;
    /** The file header (magic, head hash, counts), filled by write. */
    public final Buffer metadata = new Buffer();
    /** The page table (offsets of the pages), filled by write. */
    public final Buffer portBuf = new Buffer();
    /** The records, as they are added. */
    public final Buffer methodBuf = new Buffer();
    private final DataOutputStream records = new DataOutputStream(methodBuf);
    private long[] pageStarts = new long[16];
    public int recordCount;

    /** A part of the file being built; writing it out fails only as an unchecked error. */
    public static final class Buffer extends ByteArrayOutputStream {
        @Override
        public synchronized void writeTo(OutputStream out) {
            try {
                super.writeTo(out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public CacheIndexWriter(File dir, String baseName) {
        this.dir = dir;
        this.baseName = baseName;
    }

    /** Adds the record of one catalog item: poster, minutes, rating, child counts, tallies. */
    public final void addRecord(String posterUrl, int minutes, int rating, int otherCount, int showCount, int[] counts, int total) {
        writeEntry(posterUrl, minutes, rating, otherCount, showCount, counts, total);
    }

    /** Adds one record; a null name is an empty entry. */
    public final void writeEntry(String name, int a, int flags, int b, int c, int[] fields, int fieldCount) {
        try {
            if (recordCount % PAGE_SIZE == 0) {
                int page = recordCount / PAGE_SIZE;
                if (page == pageStarts.length) {
                    long[] grown = new long[page * 2];
                    System.arraycopy(pageStarts, 0, grown, 0, page);
                    pageStarts = grown;
                }
                pageStarts[page] = methodBuf.size();
            }
            byte[] bytes = name != null ? name.getBytes(StandardCharsets.UTF_8) : new byte[0];
            records.writeShort(bytes.length);
            records.write(bytes);
            records.writeShort(a);
            records.writeByte(flags);
            records.writeShort(b);
            records.writeShort(c);
            records.writeByte(fieldCount);
            for (int i = 0; i < fieldCount; i++) {
                records.writeInt(fields[i]);
            }
            recordCount++;
        } catch (IOException e) {
            // A byte array stream does not fail.
            throw new IllegalStateException(e);
        }
    }

    /** Writes the index for headHash to file (through a temporary file); false if that failed. */
    public final boolean write(File file, long headHash) {
        int pageCount = (recordCount + PAGE_SIZE - 1) / PAGE_SIZE;
        metadata.reset();
        portBuf.reset();
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        try {
            DataOutputStream header = new DataOutputStream(metadata);
            header.writeInt(MAGIC);
            header.writeLong(headHash);
            header.writeInt(recordCount);
            header.writeInt(PAGE_SIZE);
            header.writeInt(pageCount);
            long recordsStart = metadata.size() + 8L * pageCount;
            DataOutputStream table = new DataOutputStream(portBuf);
            for (int i = 0; i < pageCount; i++) {
                table.writeLong(recordsStart + pageStarts[i]);
            }
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                metadata.writeTo(out);
                portBuf.writeTo(out);
                methodBuf.writeTo(out);
            } finally {
                out.close();
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    return false;
                }
            }
            return true;
        } catch (IOException | UncheckedIOException e) {
            tmp.delete();
            return false;
        } finally {
            reset();
        }
    }

    /** The name SnapshotCache writes under. */
    public final boolean commit(File file, long headHash) {
        return write(file, headHash);
    }

    /** Drops what was built. */
    public final void reset() {
        metadata.reset();
        portBuf.reset();
        methodBuf.reset();
        recordCount = 0;
    }

    public final void release() {
        reset();
    }
}
