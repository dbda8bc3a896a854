/*
 * Keeps up to 200 CacheEntry2 records keyed by string, a list of EpgProgram objects and 24 running
 * counters, with every method that changes them synchronized on this object. mergeEntry is the
 * main write path. It finds an earlier record by key or through findMatch, folds the incoming
 * record into it field by field, and stores the result. Once the map passes maxSize it evicts the
 * records that sort first under SortComparator5. trimAndDedupe cleans the string lists during that
 * merge. sortedEntries, copyCounters, hashState and toBytes read under the same lock, so they do
 * not see a half-finished merge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class EntryCache {
   public final int maxSize = 200;
   /**
    * Iteration follows insertion order, which findMatch and hashState depend on; putting an
    * existing key again keeps its original position.
    */
   public final LinkedHashMap<String, CacheEntry2> entries = new LinkedHashMap<>();
   /**
    * Running totals that addCounts adds to and copyCounters copies out.
    */
   public final int[] counters = new int[24];
   public volatile boolean dirty;
   /** The programmes a guide fetch on this thread put in (PageFetchScheduler.fetchEarliest). */
   public final ArrayList<EpgProgram> programs = new ArrayList<>();

   public final synchronized void add(EpgProgram program) {
      programs.add(program);
   }

   /** Drops a programme this thread put in (MultiCaseFunction kind 0). */
   public final synchronized void remove(EpgProgram program) {
      programs.remove(program);
   }

   // The argument is ignored; the size limit is always 200.
   public EntryCache(int capacity) {
   }

   /**
    * Trims each string, drops blanks and any value that StringAffixes.sameText matches against one
    * already kept, and stops once max values are kept. For example, with max 2, [" a", "", "b ",
    * "c"] gives ["a", "b"] if no pair counts as the same text.
    */
   public static List trimAndDedupe(int max, List list) {
      // An empty input comes back as the same list object, not a copy.
      if (list.isEmpty()) return list;

      ArrayList result = new ArrayList<>(Math.min(max, list.size()));

      nextValue:
      for (String value : (List<String>) list) {
         String cleaned = StringUtils.trim(value).toString();
         if (cleaned.length() == 0) {
            continue;
         }

         if (!result.isEmpty()) {
            // Linear scan of the kept values, so the cost grows with the square of the kept count;
            // the lists here are capped at 8 or fewer.
            Iterator it = result.iterator();

            while (it.hasNext()) {
               if (StringAffixes.sameText((String)it.next(), cleaned)) {
                  continue nextValue;
               }
            }
         }
         result.add(cleaned);

         if (result.size() == max) {
            break;
         }
      }
      return result;
   }

   /**
    * Adds element by element. Values past index 23 are ignored, a shorter array only touches its
    * leading slots, and sums wrap on int overflow.
    */
   public final synchronized void addCounts(int[] values) {
      int len = Math.min(values.length, counters.length);
      for (int i = 0; i < len; i++) {
         counters[i] += values[i];
      }
   }

   /**
    * Holding the lock keeps the synchronized writers from changing the cache while
    * MultiActionFunction writes it through MessagePacker into the buffer.
    */
   public final synchronized byte[] toBytes() {
      try {
         MultiActionFunction action = new MultiActionFunction(25, this);
         BufferWriter2 buf = Buffers.create();
         byte[] bytes;

         try {
            action.invoke(new MessagePacker(buf));
            bytes = buf.toByteArray();
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(buf, e);
            }
         }
         buf.close();
         return bytes;
      } catch (Throwable t) {
         // Lets checked exceptions escape without a throws clause.
         throw sneakyThrow(t);
      }
   }

   /**
    * Folds the incoming entry into any earlier record. Titles, levels, dps and the string lists
    * take the new value when it is non-empty or positive. note, label and hint take the new value
    * when it is non-null. Counts are summed, and permanent is OR-ed.
    */
   public final synchronized void mergeEntry(CacheEntry2 entry) {
      CacheEntry2 existing = entries.get(entry.key);
      if (existing == null) {
         existing = findMatch(entry);
      }
      // A record found only through findMatch sits under another key, so it is removed before the
      // merged record is stored.
      if (existing != null && !ObjectUtils.areEqual(existing.key, entry.key)) {
         entries.remove(existing.key);
      }

      // When the hasPrefix test holds for the incoming key, the earlier record's key is kept.
      String key = (existing != null && StringAffixes.hasPrefix(entry.key, "", false)) ? existing.key : entry.key;
      String name = entry.title.length() != 0 ? entry.title : (existing != null && existing.title != null ? existing.title : "");
      boolean isEnchanted = entry.series;
      int level = entry.level > 0 ? entry.level : (existing != null ? existing.level : 0);

      // Incoming lists are cleaned and capped at 8, 8, 3 and 3 values; an empty result falls back
      // to the earlier list, or to the shared empty list.
      List enchants = trimAndDedupe(8, entry.tags);
      if (enchants.isEmpty()) enchants = existing != null && existing.tags != null ? existing.tags : (List) EmptyListHolder.INSTANCE;

      List stuff = trimAndDedupe(8, entry.keywords);
      if (stuff.isEmpty()) stuff = existing != null && existing.keywords != null ? existing.keywords : (List) EmptyListHolder.INSTANCE;

      List primaryList = trimAndDedupe(3, entry.primaryList);
      if (primaryList.isEmpty()) primaryList = existing != null && existing.primaryList != null ? existing.primaryList : (List) EmptyListHolder.INSTANCE;

      List secondaryList = trimAndDedupe(3, entry.secondaryList);
      if (secondaryList.isEmpty()) secondaryList = existing != null && existing.secondaryList != null ? existing.secondaryList : (List) EmptyListHolder.INSTANCE;

      String note = entry.note != null ? entry.note : (existing != null ? existing.note : null);
      String label = entry.label != null ? entry.label : (existing != null ? existing.label : null);
      String hint = entry.hint != null ? entry.hint : (existing != null ? existing.hint : null);

      // Negative incoming counts are clamped to zero: earlier hits 5 plus incoming -2 gives 5,
      // while incoming 3 gives 8.
      int scoreAcc = (existing != null ? existing.hits : 0) + Math.max(0, entry.hits);
      int dps = entry.dps > 0 ? entry.dps : (existing != null ? existing.dps : 0);
      boolean partialMatch = entry.permanent || (existing != null && existing.permanent);
      int partialCount = (existing != null ? existing.partialCount : 0) + Math.max(0, entry.partialCount);
      int regexCount = (existing != null ? existing.regexCount : 0) + Math.max(0, entry.regexCount);

      // A positive earlier targetLevel wins. Otherwise a positive incoming one is used, else the
      // incoming updatedAt. For example, 0, 0 and 1700 give 1700.
      Integer targetLevel = existing != null && existing.targetLevel > 0 ? Integer.valueOf(existing.targetLevel) : null;
      int ciLevel = targetLevel != null ? targetLevel.intValue() : (entry.targetLevel > 0 ? entry.targetLevel : entry.updatedAt);
      int maxLevel = Math.max(entry.updatedAt, existing != null ? existing.updatedAt : 0);

      CacheEntry2 merged = new CacheEntry2(key, name, isEnchanted, level, enchants, stuff, primaryList, secondaryList, note, label, hint, scoreAcc, dps, partialMatch, partialCount, regexCount, ciLevel, maxLevel);
      entries.put(key, merged);

      // One merge adds at most one key, so with 201 entries exactly one record is removed, namely
      // whichever sorts first under SortComparator5(8, this).
      if (entries.size() > maxSize) {
         LinkedHashMap<String, CacheEntry2> map = entries;
         List<CacheEntry2> ordered = CollectionUtils.sortedWith(map.values(), new SortComparator5(8, this));
         int toRemove = map.size() - maxSize;
         for (int i2 = 0; i2 < toRemove; i2++) {
            map.remove(ordered.get(i2).key);
         }
      }
   }

   /**
    * Returns the first record, in insertion order, with the same series flag and a sameText title,
    * provided the hasPrefix test holds for either key; otherwise null. It takes no lock itself,
    * and mergeEntry calls it with the lock held.
    */
   public final CacheEntry2 findMatch(CacheEntry2 input) {
      boolean autoKey = StringAffixes.hasPrefix(input.key, "", false);
      for (CacheEntry2 candidate : entries.values()) {
         if (candidate.series != input.series) continue;
         if (StringAffixes.sameText(candidate.title, input.title) && (autoKey || StringAffixes.hasPrefix(candidate.key, "", false))) {
            return candidate;
         }
      }
      return null;
   }

   public final synchronized List<CacheEntry2> sortedEntries() {
      return CollectionUtils.sortedWith(entries.values(), new PriorityComparator<CacheEntry2>());
   }

   /**
    * Combines each record's key hash and scaled weight in insertion order, so the same records
    * inserted in another order can hash differently; int overflow wraps.
    */
   public final synchronized int hashState() {
      int hash = 17;
      for (CacheEntry2 entry : entries.values()) {
         // The weight is truncated toward zero, so 0.15 gives 0.75 and then 0, and such a record
         // is skipped unless it is permanent.
         int u = (int)(TasteModel.weight(entry) * 5.0f);
         if (u == 0 && !entry.permanent) continue;
         hash = hash * 31 + (entry.key.hashCode() * 7) + u;
         hash += entry.permanent ? 97 : 0;
      }
      return hash;
   }

   public final synchronized int[] copyCounters() {
      int[] counters2 = counters;
      // Returns a copy, so callers cannot change the live totals through it.
      return Arrays.copyOf(counters2, counters2.length);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
      // clause; the return type only lets callers write throw.
      throw (T) thrown;
   }
}
