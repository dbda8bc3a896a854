package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * An item index opened from its file on disk: the pages it holds (each with its offset in the
 * file), for the catalog head it was written for.
 */
public final class ItemMeta {
    public final File file;
    public final long headHash;
    public final int count;
    public final ArrayList items;
    /** Where each page starts in the file. */
    public final long[] offsets;

    public ItemMeta(File file, long headHash, int count, ArrayList items, long[] offsets) {
        this.file = file;
        this.headHash = headHash;
        this.count = count;
        this.items = items;
        this.offsets = offsets;
    }

    /** An index stays usable only while its file is still on disk. */
    public final boolean isValid() {
        return this.file.exists();
    }
}
