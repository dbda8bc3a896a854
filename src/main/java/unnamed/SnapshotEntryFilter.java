package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Filters catalog snapshot entries (key, snapshot) of TreeIndex.catalogs. Kind 8 (the home rows'
 * favourites, CategoryManager) keeps every snapshot: the favourite paths are then looked up by
 * catalog id. What kind 8 left out, if anything, is lost in this copy.
 */
public final class SnapshotEntryFilter implements Function2 {
   public final int kind;

   public SnapshotEntryFilter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object key, Object snapshot) {
      if (this.kind == 8) {
         return Boolean.TRUE;
      }
      throw new IllegalStateException("kind " + this.kind);
   }
}
