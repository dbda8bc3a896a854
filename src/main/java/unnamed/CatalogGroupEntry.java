package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class CatalogGroupEntry {
   public final int index;
   public final String id;
   public final String parent;
   public final ChapterNode item;
   // Hashes of the pages written for this group.
   public final ArrayList<Long> hashes;
   public GroupBuffer buffer;
   // Items added since the last flush, spilled ones included.
   public int pendingCount;
   /**
    * Every item and link ever added; flushes never reset it.
    */
   public int writes;
   public int refs;
   /**
    * spillCount pairs of spill-file offset and length are in use.
    */
   public long[] spillRanges;
   public int spillCount;
   public int spilledBytes;
   public HashSet<String> keys;
   // Starts true; cleared when an item of this group or a child group is not marked adult.
   public boolean keep;
   public CatalogGroupEntry(int index, String id, String parent, ChapterNode item) {
      this.index = index;
      this.id = id;
      this.parent = parent;
      this.item = item;

      this.hashes = new ArrayList<>();
      this.keep = true;
   }

}
