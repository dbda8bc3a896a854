package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Opens a ".vsc" item index written by CacheIndexWriter. */
public final class FileIndexCache {

    /** One page of the index: its number and the file offset of its first record. */
    public static final class Page {
        public final int page;
        public final long offset;

        public Page(int page, long offset) {
            this.page = page;
            this.offset = offset;
        }
    }

    private FileIndexCache() {
    }

    /**
     * The index in file when it was written for headHash with count records, else null; with
     * deleteInvalid a file that is not such an index is deleted.
     */
    public static ItemMeta get(File file, long headHash, int count, boolean deleteInvalid) {
        if (!file.exists()) {
            return null;
        }
        ItemMeta meta = null;
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                if (in.readInt() == CacheIndexWriter.MAGIC && in.readLong() == headHash && in.readInt() == count) {
                    in.readInt();
                    int pageCount = in.readInt();
                    long[] offsets = new long[pageCount];
                    ArrayList<Page> pages = new ArrayList<>(pageCount);
                    for (int i = 0; i < pageCount; i++) {
                        offsets[i] = in.readLong();
                        pages.add(new Page(i, offsets[i]));
                    }
                    meta = new ItemMeta(file, headHash, count, pages, offsets);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            meta = null;
        }
        if (meta == null && deleteInvalid) {
            file.delete();
        }
        return meta;
    }
}
