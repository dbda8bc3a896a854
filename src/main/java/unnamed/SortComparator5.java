/*
 * One comparator class that chooses its element type and sort key by mode. Each mode casts both
 * arguments to its own type, so passing elements that do not match the mode throws
 * ClassCastException. Most modes sort ascending; modes 1 and 7 pass the arguments swapped to sort
 * descending, and any mode outside 0 to 8 sorts by key.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class SortComparator5 implements Comparator {
   public final int mode;

   public SortComparator5(int mode) {
      this.mode = mode;
   }

   /**
    * The second argument is ignored; both constructors only set the mode.
    */
   public SortComparator5(int mode, Object unused) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object obj1, Object obj2) {
      int r;
      switch (this.mode) {
         case 0: {
            ChannelGroup itemA = (ChannelGroup) obj1;
            ChannelGroup itemB = (ChannelGroup) obj2;
            String textA = SpeedSelectorRv.titleOf(itemA);
            // Lowercasing with Locale.ROOT makes the order case-insensitive and the same on every
            // device locale.
            String textLowerA = textA.length() != 0
               ? textA.toLowerCase(Locale.ROOT)
               : textA;
            String textB = SpeedSelectorRv.titleOf(itemB);
            String textLowerB = textB.length() != 0
               ? textB.toLowerCase(Locale.ROOT)
               : textB;
            r = ComparableUtils.compareValues(textLowerA, textLowerB);
            break;
         }
         case 1: {
            Candidate candidateA = (Candidate) obj1;
            Candidate candidateB = (Candidate) obj2;
            // B is passed first so higher scores come first.
            r = ComparableUtils.compareValues(candidateB.getScore(), candidateA.getScore());
            break;
         }
         case 2: {
            MediaTrack2 trackA = (MediaTrack2) obj1;
            MediaTrack2 trackB = (MediaTrack2) obj2;
            r = ComparableUtils.compareValues(trackA.info.priority, trackB.info.priority);
            break;
         }
         case 3: {
            Pair3 pairA = (Pair3) obj1;
            Pair3 pairB = (Pair3) obj2;
            // The key is the second value of the pair nested in each pair's second slot.
            String nameA = (String) ((Pair3) pairA.second).second;
            String nameB = (String) ((Pair3) pairB.second).second;
            r = ComparableUtils.compareValues(nameA, nameB);
            break;
         }
         case 4: {
            EpgProgress progressA = (EpgProgress) obj1;
            EpgProgress progressB = (EpgProgress) obj2;
            LoadStatus status1 = LoadStatus.NO_CHANNELS;
            LoadStatus loadStatusA = progressA.status;
            // Retryable statuses rank 0, other non-null statuses except NO_CHANNELS rank 1, and
            // null or NO_CHANNELS rank 2, so for example a retryable item sorts before one with
            // NO_CHANNELS.
            Integer statusRankA = (loadStatusA != null && loadStatusA.retryable)
               ? 0
               : (progressA.status != null && progressA.status != status1 ? 1 : 2);
            LoadStatus loadStatusB = progressB.status;
            Integer statusRankB = (loadStatusB != null && loadStatusB.retryable)
               ? 0
               : (progressB.status != null && progressB.status != status1 ? 1 : 2);
            r = ComparableUtils.compareValues(statusRankA, statusRankB);
            break;
         }
         case 5: {
            NamedItemByName delegateA = (NamedItemByName) obj1;
            NamedItemByName delegateB = (NamedItemByName) obj2;
            String alphaA = delegateA.name;
            String alphaALower = alphaA.toLowerCase(Locale.ROOT);
            String alphaB = delegateB.name;
            String alphaBLower = alphaB.toLowerCase(Locale.ROOT);
            r = ComparableUtils.compareValues(alphaALower, alphaBLower);
            break;
         }
         case 6: {
            WrappedItem recordA = (WrappedItem) obj1;
            WrappedItem recordB = (WrappedItem) obj2;
            ChapterNode nodeA = (ChapterNode) recordA.value;
            EpgProgram epgA = nodeA.metadata;
            // Season, episode and part are combined into one Long key so episodes sort in
            // broadcast order in a single comparison.
            Long championA = ItemSorter.episodeKey(epgA.season, epgA.episode, epgA.part);
            ChapterNode nodeB = (ChapterNode) recordB.value;
            EpgProgram epgB = nodeB.metadata;
            Long championB = ItemSorter.episodeKey(epgB.season, epgB.episode, epgB.part);
            r = ComparableUtils.compareValues(championA, championB);
            break;
         }
         case 7: {
            Pair3 pairA = (Pair3) obj1;
            Pair3 pairB = (Pair3) obj2;
            CatalogTreeSnapshot entryB = (CatalogTreeSnapshot) pairB.first;
            int idxB = ((Number) pairB.second).intValue();
            // Each pair holds a snapshot and an index into its ratings; B's rating comes first so
            // higher ratings sort earlier.
            Float scoreB = entryB.lookup.ratings[idxB];
            CatalogTreeSnapshot entryA = (CatalogTreeSnapshot) pairA.first;
            int idxA = ((Number) pairA.second).intValue();
            Float scoreA = entryA.lookup.ratings[idxA];
            r = ComparableUtils.compareValues(scoreB, scoreA);
            break;
         }
         case 8: {
            CacheEntry2 entryA = (CacheEntry2) obj1;
            CacheEntry2 entryB = (CacheEntry2) obj2;
            // 15552000 seconds are 180 days
            Long sortA = entryA.updatedAt - (entryA.permanent || entryA.hits >= 300 ? 0L : 15552000L);
            Long sortB = entryB.updatedAt - (entryB.permanent || entryB.hits >= 300 ? 0L : 15552000L);
            r = ComparableUtils.compareValues(sortA, sortB);
            break;
         }
         default: {
            // Any mode outside 0 to 8 falls back to comparing keys.
            KeyedItem itemA = (KeyedItem) obj1;
            KeyedItem itemB = (KeyedItem) obj2;
            r = ComparableUtils.compareValues(itemA.key, itemB.key);
         }
      }
      return r;
   }

}
