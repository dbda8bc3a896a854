package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Supplies recommendation rows for a query and keeps the last built rows in cache. The instance
 * holds no state of its own; every field is static and shared.
 */
public final class RecommendationCache implements ResultListProvider {
   public static final RecommendationCache INSTANCE = new RecommendationCache();
   /**
    * Last built rows and the key they were built for. It is null until loadRows stores rows.
    * listFor returns it unchanged while the key still matches and no item has become filtered.
    */
   public static volatile CachedRows cache;
   public static volatile boolean loading;
   /**
    * Maps each cache entry key to a map from catalog key to an already resolved node. When
    * saveCache is set, resolveItems replaces it wholesale with the nodes resolved in that call,
    * reused ones included. Entries for candidates absent from the latest build are dropped.
    */
   public static volatile Map<Long, ? extends Map<Long, ChapterNode>> cachedRows = java.util.Collections.emptyMap();
   /**
    * Outcome and phase timings of the latest loadRows call, prefixed with its total milliseconds.
    * It stays "never" until the first call stores rows.
    */
   public static volatile String lastStatus = "never";

   // Sort rank of a row group by its kind and level.
   public static final int rankOf(RowGroup group) {
      RowKind kind = group.kind;
      int level = group.level;
      // Lower ranks sort first. Ordinal 0 gives 0 up to level 1, else 3. Ordinal 1 gives 2, 4 or 6
      // for levels up to 1, exactly 2, and above. Ordinal 2 gives 1, ordinal 3 gives 5, and
      // ordinal 4 gives level + 6, so ordinal 4 at level 0 ties with ordinal 1 at level 3. The row
      // priority in loadRows comes from its own inline mapping, not from this method.
      int ordinal = kind.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  if (ordinal == 4) {
                     return level + 6;
                  }
                  Unreachable.fail();
                  return 0;
               }
               return 5;
            }
            return 1;
         }
         if (level <= 1) {
            return 2;
         }
         if (level == 2) {
            return 4;
         }
         return 6;
      }
      if (level <= 1) {
         return 0;
      }
      return 3;
   }

   /**
    * Changes once per local calendar day: day 45 of a year yields year * 1000 + 45. It is part of
    * the listFor cache key and is passed to the ranker, so cached rows roll over at local
    * midnight.
    */
   public static int dayKey() {
      Calendar cal = Calendar.getInstance();
      return cal.get(1) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
   }

   /**
    * True when the item must be left out of a row. Items with id 0 only get the tree index's
    * hidden check. For other items the following count as filtered: a missing lookup key, a pinned
    * or filter-listed block key, a stale show record, a TRUE channel request for non-shows, or a
    * matching active continue entry.
    */
   public static boolean isFiltered(ItemState state) {
      long id = state.entryHash;
      AppState2.Companion.getClass();
      if (id != 0L) {
         TreeIndex index = AppState2.treeIndex;
         ChapterNode item = state.node;
         long stateId = state.entryHash;
         index.getClass();
         String lookup = index.lookupKey(item.episode, item.season);
         if (lookup != null) {
            String blockKey = index.itemKey(stateId, lookup);
            int isShow;
            if (item.kind == EntryKind.Show) {
               isShow = 1;
            } else {
               isShow = 0;
            }
            if (blockKey != null) {
               if (index.hiddenIds.contains(blockKey) || index.hiddenGroups.contains(blockKey)) {
                  return true;
               }
               // Only shows consult the show cache record; other items take the channel request
               // below instead.
               if (isShow != 0) {
                  CatalogEntry record = CacheManager.INSTANCE.getEntryByName(blockKey);
                  if (record != null && record.finished) {
                     return true;
                  }
               }
            }
            if (isShow == 0) {
               WatchedMarkQuery request = WatchedMarkQuery.INSTANCE;
               // Skipped when the request config is blocked. Only an exact Boolean.TRUE result
               // filters the item.
               if (!request.getConfig().blocked
                     && Equality.areEqual(request.execute(WatchedMarkQuery.buildQuery((Collection) Collections.singletonList(item.metadata.prefix), blockKey, 0)), Boolean.TRUE)) {
                  return true;
               }
            }
            // With no pending entries the continue check is skipped and the item stays visible.
            if (!index.pending.isEmpty()) {
               ArrayList entries = index.continueEntries();
               EpgProgram metadata = item.metadata;
               if (isShow != 0) {
                  // Shows delegate the match to ContinueMatcher, with TreeIndex.continueFinished
                  // as the per-entry test.
                  return ContinueMatcher.matchAny(entries, blockKey, metadata.prefix,
                        new ContinueFinishedRef(1, index, TreeIndex.class, "continueFinished",
                              "continueFinished(Lunnamed/TreeIndex$ContinueEntry;)Z",
                              0));
               }
               String prefix = metadata.prefix;
               // The first entry that passes filters the item. It must be active, must match the
               // show name (when a block key exists) or match the category against the prefix, and
               // must not be skipped by shouldSkip. An empty list or no match keeps the item.
               if (!entries.isEmpty()) {
                  int size = entries.size();
                  int pos = 0;
                  TreeIndex.ContinueEntry entry;
                  do {
                     if (pos >= size) {
                        return false;
                     }
                     Object element = entries.get(pos);
                     pos++;
                     entry = (TreeIndex.ContinueEntry) element;
                  } while (!entry.isActive() || (blockKey == null || !Equality.areEqual(entry.showName, blockKey)) && !StringChecks.matchesName(entry.categoryName, prefix) || TreeIndex.shouldSkip(index, entry));
                  return true;
               }
            }
            return false;
         }
         // An item whose lookup key cannot be built is treated as filtered.
         return true;
      }
      return AppState2.treeIndex.isHidden(state.node);
   }

   /**
    * Builds rows for the query, caches them under key and sets lastStatus. Exceptions are logged
    * and give a "failed" status, but the rows built so far are still cached. Other Throwables skip
    * caching and are rethrown unchecked.
    */
   public static List loadRows(ProgramQuery query, String key) {
      try {
         Stats stats = Stats.INSTANCE;
         int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
         int lowered;
         // Android thread priority rises as the number falls. Only a thread more urgent than 10 is
         // lowered to 10, and it is put back on both return and rethrow.
         if (threadPriority < 10) {
            lowered = 1;
         } else {
            lowered = 0;
         }
         if (lowered != 0) {
            android.os.Process.setThreadPriority(10);
         }
         Throwable thrown;
         thrownEarly: {
            thrownLater: {
               List rows;
               String status;
               long started;
               store: {
                  Exception error;
                  failure: {
                     failureInRows: {
                        finished: {
                           int pagesBefore;
                           ArrayList candidates;
                           long afterScoring;
                           IdentityHashMap loaded;
                           long afterCandidates;
                           ArrayList resolved;
                           long afterReading;
                           RowCollector history;
                           Iterable order;
                           List groups;
                           try {
                              Logger5 logger = Clock.logger;
                              // All timestamps include Clock.offset, so the offset cancels
                              // out of the phase durations.
                              started = System.currentTimeMillis() + Clock.offset;
                              SnapshotCache snapshots = SnapshotCache.instance;
                              // Snapshot hit count at the start; the difference at the end is
                              // reported as pages read by this build.
                              pagesBefore = SnapshotCache.hitCount.get();
                              rows = EmptyItems.INSTANCE;
                              try {
                                 List seeds = stats.getSeeds();
                                 // Whole seconds, shared by seed collection and ranking so both
                                 // see the same instant.
                                 int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L);
                                 SeedResult seedResult = TasteModel.buildSeedResult(now, stats.getEntries());
                                 int seedCount = seedResult.seedCount;
                                 // Fewer than 3 finished seeds ends the build with empty rows.
                                 // These are still flushed and cached under key like a success, so
                                 // the same key keeps returning empty rows until it changes.
                                 if ((seedCount >= 3 ? 1 : 0) == 0) {
                                    status = "cold: " + seedCount + " of 3 seeds finished (" + seeds.size() + " seeds)";
                                    break finished;
                                 }
                                 ArrayList seedItems = seedResult.items;
                                 boolean isCollection = TypeChecks.isCollection(seedItems);
                                 boolean hasTraits;
                                 traits: {
                                    // hasTraits ends true if any seed item has tags or extras. An
                                    // empty list leaves it false.
                                    if (!isCollection || !seedItems.isEmpty()) {
                                       int itemCount = seedItems.size();
                                       int itemPos = 0;
                                       while (itemPos < itemCount) {
                                          Object element = seedItems.get(itemPos);
                                          itemPos++;
                                          SeedItem media = (SeedItem) element;
                                          if (!((Collection) media.tags).isEmpty()
                                                || !((Collection) media.extras).isEmpty()) {
                                             hasTraits = true;
                                             break traits;
                                          }
                                       }
                                    }
                                    hasTraits = false;
                                 }
                                 AppState2.Companion.getClass();
                                 TreeIndex index = AppState2.treeIndex;
                                 final class AllowsReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                                    @Override
                                    public final Object invoke(Object value) {
                                       int intValue = ((Number) value).intValue();
                                       return ((ProgramQuery) receiver).acceptsAccount(intValue);
                                    }

                                    public AllowsReference(int arity, Object target, Class owner, String name, String signature, int flags) {
                                       super(arity, target, owner, name, signature, flags);
                                    }
                                 }
                                 // Wraps query.acceptsAccount(int) so filterAndSort can test candidates
                                 // against the query.
                                 AllowsReference allows = new AllowsReference(1, query, ProgramQuery.class, "acceptsAccount", "acceptsAccount(I)Z", 0);
                                 Iterable seedIterable = (Iterable) seeds;
                                 int seedCapacity = CollectionUtils.collectionSizeOrDefault(seedIterable, 10);
                                 ArrayList seedIds = new ArrayList<>(seedCapacity);
                                 for (SeedItem media : (Iterable<SeedItem>) seedIterable) {
                                    seedIds.add(media.id);
                                 }
                                 // Candidate order fixes what ScoredEntry.id means in resolveItems.
                                 // The slices and the entry tally follow this same order.
                                 candidates = index.filterAndSort(allows, seedIds, hasTraits, false, true);
                                 Logger5 candidateLogger = Clock.logger;
                                 afterCandidates = System.currentTimeMillis() + Clock.offset;
                                 byte rankerMarker = RecommendationRanker.DEFAULT_LEVEL;
                                 int sliceCapacity = CollectionUtils.collectionSizeOrDefault(candidates, 10);
                                 ArrayList slices = new ArrayList<>(sliceCapacity);
                                 int size = candidates.size();
                                 int pos = 0;
                                 while (pos < size) {
                                    Object element = candidates.get(pos);
                                    pos++;
                                    slices.add(((ScoredItem) element).list);
                                 }
                                 groups = RecommendationRanker.rankRecommendations(seedResult, slices, now, dayKey());
                                 Logger5 scoringLogger = Clock.logger;
                                 afterScoring = System.currentTimeMillis() + Clock.offset;
                                 loaded = new IdentityHashMap<>();
                                 Iterable groupIterable = (Iterable) groups;
                                 int refCapacity = CollectionUtils.collectionSizeOrDefault(groupIterable, 10);
                                 ArrayList rowRefs = new ArrayList<>(refCapacity);
                                 for (RowGroup group : (Iterable<RowGroup>) groupIterable) {
                                    rowRefs.add(group.items);
                                 }
                                 // resolved holds one node list per group, in group order, so both
                                 // are read with the same index below. loaded receives the
                                 // ItemState of every node taken from item details.
                                 resolved = resolveItems(candidates, rowRefs, loaded, true);
                                 Logger5 readingLogger = Clock.logger;
                                 afterReading = System.currentTimeMillis() + Clock.offset;
                                 // Built from every seed's weight, title, season, episode and
                                 // finished flag, and handed to orderPairs.
                                 history = new RowCollector();
                                 for (SeedItem media : (List<SeedItem>) seeds) {
                                    String title = media.title;
                                    int weight = media.weight;
                                    boolean done = media.finished;
                                    history.add(weight, title, media.season, media.episode, done);
                                 }
                                 List<String> rowIds = RowBuilder.rowIds;
                                 IntProgression indices = ListUtils.indices((Collection) groups);
                                 List groupList = groups;
                                 // Group indices sorted by rankOf, so pairs are built lowest rank
                                 // first before orderPairs receives them.
                                 order = (Iterable) CollectionUtils.sortedWith(indices, new Comparator() {
                                    @Override
                                    public final int compare(Object left, Object right) {
                                       int leftIndex = ((Number) left).intValue();
                                       RecommendationCache cacheInstance = RecommendationCache.INSTANCE;
                                       List sorted = groupList;
                                       return Comparisons.compareValues(RecommendationCache.rankOf((RowGroup) sorted.get(leftIndex)),
                                             RecommendationCache.rankOf((RowGroup) sorted.get(((Number) right).intValue())));
                                    }
                                 });
                              } catch (Exception caught) {
                                 error = caught;
                                 break failure;
                              }
                           } catch (Throwable caught) {
                              thrown = caught;
                              break thrownEarly;
                           }
                           ArrayList result;
                           afterRows: {
                              int size;
                              int entryTotal;
                              int pos;
                              try {
                                 try {
                                    // Each pair joins a group with its resolved nodes by the same
                                    // index. This relies on resolved matching groups one to one.
                                    int pairCapacity = CollectionUtils.collectionSizeOrDefault(order, 10);
                                    ArrayList pairs = new ArrayList<>(pairCapacity);
                                    for (Number number : (Iterable<Number>) order) {
                                       int index = number.intValue();
                                       Object group = groups.get(index);
                                       Object nodes = resolved.get(index);
                                       pairs.add(new Pair3(group, nodes));
                                    }
                                    ArrayList ordered = RowBuilder.orderPairs(pairs, history);
                                    int resultCapacity = CollectionUtils.collectionSizeOrDefault(ordered, 10);
                                    result = new ArrayList<>(resultCapacity);
                                    int orderedSize = ordered.size();
                                    int orderedPos = 0;
                                    while (orderedPos < orderedSize) {
                                       Object element = ordered.get(orderedPos);
                                       orderedPos++;
                                       Pair3 pair = (Pair3) element;
                                       RowGroup group = (RowGroup) pair.first;
                                       List nodes = (List) pair.second;
                                       String title = group.getTitle();
                                       RowKind kind = RowKind.Collection;
                                       String label = rowTitle(group);
                                       Iterable nodeIterable = (Iterable) nodes;
                                       int stateCapacity = CollectionUtils.collectionSizeOrDefault(nodeIterable, 10);
                                       ArrayList states = new ArrayList<>(stateCapacity);
                                       for (ChapterNode node : (Iterable<ChapterNode>) nodeIterable) {
                                          ItemState state = (ItemState) loaded.get(node);
                                          // Nodes not resolved from item details have no ItemState
                                          // yet, so a default one is built with the tree index
                                          // title.
                                          if (state == null) {
                                             AppState2.Companion.getClass();
                                             String nodeTitle = AppState2.treeIndex.getTitleOf(node);
                                             state = new ItemState(node, nodeTitle, false, null, 0, 0, null, 0L, 0, null,
                                                   null, 0, 0L, 16380);
                                          }
                                          states.add(state);
                                       }
                                       RowKind groupKind = group.kind;
                                       int rank = group.level;
                                       // Row priority is 250 plus this rank. Ordinal 0 gives 0 or
                                       // 3, ordinal 1 gives 1, 4 or 6 by level, and ordinal 2
                                       // gives 2. Ordinal 3 gives 5 and ordinal 4 gives level + 6,
                                       // so ordinal 4 at level 2 has priority 258. An unknown
                                       // ordinal throws here.
                                       int ordinal = groupKind.ordinal();
                                       if (ordinal != 0) {
                                          if (ordinal != 1) {
                                             if (ordinal != 2) {
                                                if (ordinal != 3) {
                                                   if (ordinal != 4) {
                                                      throw new kotlin.NoWhenBranchMatchedException();
                                                   }
                                                   rank += 6;
                                                } else {
                                                   rank = 5;
                                                }
                                             } else {
                                                rank = 2;
                                             }
                                          } else if (rank <= 1) {
                                             rank = 1;
                                          } else if (rank == 2) {
                                             rank = 4;
                                          } else {
                                             rank = 6;
                                          }
                                       } else if (rank <= 1) {
                                          rank = 0;
                                       } else {
                                          rank = 3;
                                       }
                                       // The group title becomes the row id and rowTitle its
                                       // label; every row gets kind Collection.
                                       result.add(new RequestOptions(title, kind, label, states, null, 250 + rank, false, 0, 208));
                                    }
                                 } catch (Exception caught) {
                                    error = caught;
                                    break failureInRows;
                                 }
                                 try {
                                    // Sums catalog entry counts over all candidates, for the
                                    // status line only.
                                    size = candidates.size();
                                    entryTotal = 0;
                                    pos = 0;
                                 } catch (Exception caught) {
                                    error = caught;
                                    break afterRows;
                                 }
                              } catch (Throwable caught) {
                                 thrown = caught;
                                 break thrownLater;
                              }
                              tally: while (true) {
                                 if (pos >= size) {
                                    try {
                                       int catalogCount;
                                       Iterator groupIterator;
                                       int pickCount;
                                       try {
                                          catalogCount = candidates.size();
                                          groupIterator = ((Iterable) groups).iterator();
                                          pickCount = 0;
                                       } catch (Exception caught) {
                                          error = caught;
                                          break;
                                       }
                                       while (true) {
                                          try {
                                             if (!groupIterator.hasNext()) {
                                                int rowCount = groups.size();
                                                SnapshotCache snapshotCache = SnapshotCache.instance;
                                                int pages = SnapshotCache.hitCount.get() - pagesBefore;
                                                Logger5 statusLogger = Clock.logger;
                                                status = "entries " + entryTotal + " in " + catalogCount
                                                      + " catalogs, picks " + pickCount + " for " + rowCount
                                                      + " rows; candidates " + (afterCandidates - started)
                                                      + " ms, scoring " + (afterScoring - afterCandidates) + " ms, reading "
                                                      + (afterReading - afterScoring) + " ms (" + pages
                                                      + " pages), laying out "
                                                      + (System.currentTimeMillis() + Clock.offset - afterReading)
                                                      + " ms; rows " + CollectionUtils.joinToString(result, null, null, null,
                                                      new CaseLambda(12), 31);
                                                rows = result;
                                                break finished;
                                             }
                                          } catch (Exception caught) {
                                             error = caught;
                                             break tally;
                                          }
                                          try {
                                             // Counts every group's RowRefs before filtering
                                             // removes any.
                                             pickCount += ((RowGroup) groupIterator.next()).items.size();
                                          } catch (Exception caught) {
                                             error = caught;
                                             break;
                                          }
                                       }
                                    } catch (Throwable caught) {
                                       thrown = caught;
                                       break thrownLater;
                                    }
                                 } else {
                                    try {
                                       try {
                                          Object element = candidates.get(pos);
                                          pos++;
                                          entryTotal += ((ScoredItem) element).list.catalog.count;
                                          continue;
                                       } catch (Exception caught) {
                                          error = caught;
                                       }
                                    } catch (Throwable caught) {
                                       thrown = caught;
                                       break thrownLater;
                                    }
                                 }
                                 // An exception while tallying keeps the rows already laid out;
                                 // they are cached with a "failed" status.
                                 rows = result;
                                 break failure;
                              }
                           }
                           rows = result;
                           break failure;
                        }
                        try {
                           try {
                              // Reached only by a finished build, cold or complete. Paths where an
                              // Exception occurred earlier skip the flush.
                              stats.flush();
                              break store;
                           } catch (Exception caught) {
                              error = caught;
                           }
                        } catch (Throwable caught) {
                           thrown = caught;
                           break thrownLater;
                        }
                     }
                  }
                  // Every Exception path lands here. Rows stay empty if the exception came before
                  // all rows were laid out.
                  try {
                     Logger5 logger = Clock.logger;
                     Clock.logError(error, null);
                     status = "failed: " + error;
                  } catch (Throwable caught) {
                     thrown = caught;
                     break thrownLater;
                  }
               }
               try {
                  // Stored even after a failure, so later listFor calls with the same key reuse
                  // these rows instead of retrying.
                  cache = new CachedRows(key, rows);
                  Logger5 logger = Clock.logger;
                  lastStatus = System.currentTimeMillis() + Clock.offset - started + " ms: " + status;
               } catch (Throwable caught) {
                  thrown = caught;
                  break thrownLater;
               }
               if (lowered != 0) {
                  android.os.Process.setThreadPriority(threadPriority);
               }
               return rows;
            }
         }
         if (lowered != 0) {
            android.os.Process.setThreadPriority(threadPriority);
         }
         // Non-Exception Throwables leave cache and lastStatus untouched and propagate after the
         // priority is restored.
         throw thrown;
      } catch (Throwable unchecked) {
         // Rethrows any Throwable unchanged without declaring or wrapping it.
         throw sneakyThrow(unchecked);
      }
   }

   /**
    * Counters hold three ints for each of 8 sections. Offset 0 belongs to recordSeen, 1 to
    * recordShown and 2 to recordOpened, so "top" (section 7) is shown at index 22. Ids without a
    * section are ignored.
    */
   public static void recordShown(String id) {
      int section = sectionIndex(id);
      if (section >= 0 && section < 8) {
         int[] counters = Stats.counters;
         // Locks the shared array so concurrent increments are not lost.
         synchronized (counters) {
            counters[section * 3 + 1]++;
         }
         return;
      }
   }

   /**
    * Same layout as recordShown at offset 2: "similar" (section 5) is counted at index 17.
    */
   public static void recordOpened(String id) {
      int section = sectionIndex(id);
      if (section >= 0 && section < 8) {
         int[] counters = Stats.counters;
         synchronized (counters) {
            counters[section * 3 + 2]++;
         }
         return;
      }
   }

   /**
    * Turns RowRefs into nodes. rowRefs holds one list per output row. ScoredEntry.id indexes
    * candidates and ScoredEntry.featureIndex picks an item of that candidate. The result has one list per
    * rowRefs entry, in order, and drops refs that stay unresolved or whose item is filtered or
    * hidden.
    */
   public static ArrayList resolveItems(ArrayList candidates, List rowRefs, IdentityHashMap loaded, boolean saveCache) {
      // Read once so the whole pass uses one map even if another call replaces the field
      // meanwhile.
      Map<Long, ? extends Map<Long, ChapterNode>> memCached = RecommendationCache.cachedRows;
      HashMap cacheUpdate = new HashMap<>();
      Iterable rowIterable = (Iterable) rowRefs;
      ArrayList rowTable = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rowIterable, 10));
      Iterator rowIterator = rowIterable.iterator();
      while (rowIterator.hasNext()) {
         // One slot per ref; slots left null are dropped at the end.
         rowTable.add(new ChapterNode[((List) rowIterator.next()).size()]);
      }
      Iterator candidateIterator = candidates.iterator();
      int itemIndex = 0;
      while (candidateIterator.hasNext()) {
         int nextIndex = itemIndex + 1;
         ScoredItem scored = (ScoredItem) candidateIterator.next();
         Catalog catalog = scored.list.catalog;
         // Columns this candidate must supply, in first-seen order. A column referenced by several
         // refs is resolved once.
         LinkedHashMap slotItem = new LinkedHashMap<>();
         Iterator refRows = rowRefs.iterator();
         while (refRows.hasNext()) {
            for (ScoredEntry ref : (List<ScoredEntry>) refRows.next()) {
               if (ref.id == itemIndex) {
                  slotItem.put(ref.featureIndex, null);
               }
            }
         }
         // Candidates no ref points at are skipped and add nothing to the cache update.
         if (!slotItem.isEmpty()) {
            CatalogTreeSnapshot cacheEntry = scored.cacheEntry;
            Map<Long, ChapterNode> memItems;
            if (cacheEntry != null) {
               memItems = memCached.get(cacheEntry.headHash);
            } else {
               memItems = null;
            }
            ArrayList<Integer> remaining = new ArrayList<>();
            HashSet episodeKnown = new HashSet<>();
            for (Number number : (Set<Number>) slotItem.keySet()) {
               int column = number.intValue();
               AppState2.Companion.getClass();
               AppState2.treeIndex.getClass();
               ItemDetails details = scored.details;
               ItemState fromDetails;
               if (details != null) {
                  ItemMeta meta = details.meta;
                  if (meta == null || !meta.isValid()) {
                     details = null;
                  }
                  // Type 3 columns never come from details or the memory cache; they are fetched
                  // and resolved through their parent.
                  if (details != null && scored.list.types[column] != 3) {
                     fromDetails = TreeIndex.resolveSource(details, column);
                  } else {
                     fromDetails = null;
                  }
               } else {
                  fromDetails = null;
               }
               if (fromDetails != null) {
                  loaded.put(fromDetails.node, fromDetails);
                  slotItem.put(column, fromDetails.node);
                  // Columns from details are marked so they are not written into the memory cache.
                  episodeKnown.add(column);
               } else {
                  ChapterNode memItem;
                  if (scored.list.types[column] == 3 || memItems == null) {
                     memItem = null;
                  } else {
                     memItem = memItems.get(catalog.itemIds[column]);
                  }
                  if (memItem != null) {
                     slotItem.put(column, memItem);
                  } else {
                     remaining.add(Integer.valueOf(column));
                  }
               }
            }
            if (!remaining.isEmpty()) {
               int[] columns = CollectionUtils.toIntArray(remaining);
               AppState2.Companion.getClass();
               TreeIndex index = AppState2.treeIndex;
               index.getClass();
               CatalogTreeSnapshot snapEntry = scored.cacheEntry;
               ItemList itemList = scored.list;
               ChapterNode[] nodes;
               // Missing columns come from the snapshot cache when a cache entry exists, otherwise
               // from cachePath. With neither source they stay null.
               if (snapEntry != null) {
                  nodes = SnapshotCache.resolveItems(SnapshotCache.instance, snapEntry, columns, null, 12);
                  int length = nodes.length;
                  for (int pos = 0; pos < length; pos++) {
                     ChapterNode node = nodes[pos];
                     // A fetched type 3 node is replaced by NodeResolver's result for its prefix
                     // and parent, or by null without a parent.
                     if (node != null && itemList.types[columns[pos]] == 3) {
                        ChapterNode parent = node.parent;
                        ChapterNode resolvedNode;
                        if (parent != null) {
                           byte resolverMarker = NodeResolver.marker;
                           resolvedNode = NodeResolver.resolve(node.metadata.prefix, parent, index.lookupTable);
                        } else {
                           resolvedNode = null;
                        }
                        nodes[pos] = resolvedNode;
                     }
                  }
               } else {
                  nodes = new ChapterNode[columns.length];
                  String cachePath = scored.cachePath;
                  if (cachePath != null) {
                     Catalog memCatalog = itemList.catalog;
                     // Positions into columns, 0 to length - 1; remaining is non-empty here, so
                     // the range has at least one element.
                     IntProgression positions = new IntProgression(0, columns.length - 1, 1);
                     LinkedHashMap byGroup = new LinkedHashMap<>();
                     Iterator positionIterator = positions.iterator();
                     while (positionIterator.hasNext()) {
                        Object position;
                        Object boxed = position = positionIterator.next();
                        int positionIndex = ((Number) position).intValue();
                        // Groups positions by their column's catalog group, so each group's blocks
                        // are read once.
                        Integer group = memCatalog.nodeIndices[columns[positionIndex]];
                        Object bucket = byGroup.get(group);
                        if (bucket == null) {
                           ArrayList newBucket = new ArrayList<>();
                           byGroup.put(group, newBucket);
                           bucket = newBucket;
                        }
                        ((List) bucket).add(boxed);
                     }
                     for (Map.Entry groupEntry : (Set<Map.Entry>) byGroup.entrySet()) {
                        int groupIndex = ((Number) groupEntry.getKey()).intValue();
                        List positionsInGroup = (List) groupEntry.getValue();
                        // A group index beyond cacheLabels has no label, and its positions stay
                        // null.
                        String label = (String) CollectionUtils.getOrNull(groupIndex, scored.cacheLabels);
                        if (label != null) {
                           SnapshotCache snapshotCache = SnapshotCache.instance;
                           ArrayList snapByLabel = SnapshotCache.readEntries(cachePath, label);
                           if (snapByLabel != null) {
                              // Maps catalog key to the position still waiting for it. If two
                              // positions share a key, only the last one put can be filled.
                              HashMap groupMisses = new HashMap<>(positionsInGroup.size() * 2);
                              for (Number number : (List<Number>) positionsInGroup) {
                                 int missIndex = number.intValue();
                                 groupMisses.put(memCatalog.itemIds[columns[missIndex]], missIndex);
                              }
                              LinkedList queue = new LinkedList<>(snapByLabel);
                              // Breadth-first walk over the block trees. It stops once every miss
                              // is found or the nodes run out.
                              while (!groupMisses.isEmpty()) {
                                 ChapterNode item = (ChapterNode) queue.poll();
                                 if (item == null) {
                                    break;
                                 }
                                 String itemKey = item.key;
                                 if (itemKey != null) {
                                    int keyLength = itemKey.length();
                                    // 64-bit FNV-1a hash of the node key
                                    long hash = -3750763034362895579L;
                                    for (int pos = 0; pos < keyLength; pos++) {
                                       hash = 1099511628211L * (hash ^ itemKey.charAt(pos));
                                    }
                                    // Catalog keys must be this same hash as a Long or nothing
                                    // matches. Removing the entry makes the first node in walk
                                    // order win.
                                    Number slot = (Integer) groupMisses.remove(Long.valueOf(hash));
                                    if (slot != null) {
                                       nodes[slot.intValue()] = item;
                                    }
                                 }
                                 queue.addAll(item.children);
                              }
                           }
                        }
                     }
                  }
               }
               int length = columns.length;
               for (int pos = 0; pos < length; pos++) {
                  // Every remaining column gets an entry, null when unresolved.
                  slotItem.put(columns[pos], nodes[pos]);
               }
            }
            CatalogTreeSnapshot updateEntry = scored.cacheEntry;
            // Collects the next cachedRows per snapshot head hash. Only nodes found outside details
            // and not of type 3 are kept.
            if (updateEntry != null) {
               Long key = updateEntry.headHash;
               Object bucket = cacheUpdate.get(key);
               if (bucket == null) {
                  bucket = new HashMap<>();
                  cacheUpdate.put(key, bucket);
               }
               Map updates = (HashMap) bucket;
               for (Map.Entry slotEntry : (Set<Map.Entry>) slotItem.entrySet()) {
                  int column = ((Number) slotEntry.getKey()).intValue();
                  ChapterNode value = (ChapterNode) slotEntry.getValue();
                  if (value != null && !episodeKnown.contains(column) && scored.list.types[column] != 3) {
                     updates.put(catalog.itemIds[column], value);
                  }
               }
            }
            // Copies this candidate's nodes into each row slot whose ref names it, keeping the
            // ref's position in the row.
            Iterator tableIterator = rowIterable.iterator();
            int rowIndex = 0;
            while (tableIterator.hasNext()) {
               int nextRow = rowIndex + 1;
               Iterator refIterator = ((Iterable) (List) tableIterator.next()).iterator();
               int refIndex = 0;
               while (refIterator.hasNext()) {
                  int nextRef = refIndex + 1;
                  ScoredEntry ref = (ScoredEntry) refIterator.next();
                  if (ref.id == itemIndex) {
                     ((Object[]) (ChapterNode[]) rowTable.get(rowIndex))[refIndex] = slotItem.get(ref.featureIndex);
                  }
                  refIndex = nextRef;
               }
               rowIndex = nextRow;
            }
         }
         itemIndex = nextIndex;
      }
      if (saveCache) {
         // Replaces the whole shared map. loadSimilar passes false, so its narrower pass leaves
         // the map as loadRows built it.
         RecommendationCache.cachedRows = cacheUpdate;
      }
      ArrayList filteredRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rowTable, 10));
      int size = rowTable.size();
      int pos = 0;
      while (pos < size) {
         Object element = rowTable.get(pos);
         pos++;
         // Null slots drop out here, so a row can be shorter than its refs, or empty.
         Iterable present = ArrayUtils.nonNullList((ChapterNode[]) element);
         ArrayList visibleRow = new ArrayList<>();
         for (Object candidate : present) {
            Object node;
            Object kept = node = candidate;
            ChapterNode chapter = (ChapterNode) node;
            ItemState state = (ItemState) loaded.get(chapter);
            boolean visible;
            // Items with a loaded ItemState go through isFiltered; the rest only through the
            // hidden check.
            if (state != null) {
               visible = !isFiltered(state);
            } else {
               AppState2.Companion.getClass();
               visible = !AppState2.treeIndex.isHidden(chapter);
            }
            if (visible) {
               visibleRow.add(kept);
            }
         }
         filteredRows.add(visibleRow);
      }
      return filteredRows;
   }

   /**
    * Adds one at offset 0 for each recognized id; unknown ids are skipped individually.
    */
   public static void recordSeen(List ids) {
      for (String id : (List<String>) ids) {
         int section = sectionIndex(id);
         if (section >= 0 && section < 8) {
            int[] counters = Stats.counters;
            synchronized (counters) {
               counters[section * 3]++;
            }
         }
      }
   }

   /**
    * Builds one row of items similar to seed, or returns an empty list. isValid is checked before
    * starting and after each costly step; once false, the empty list is returned. Priority is
    * handled like loadRows and restored in finally. Exceptions are logged and return the empty
    * list.
    */
   public static List loadSimilar(ChapterNode seed, kotlin.jvm.functions.Function0 isValid) {
      List result = EmptyItems.INSTANCE;
      int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
      int allValid = 1;
      int lowered;
      if (threadPriority < 10) {
         lowered = 1;
      } else {
         lowered = 0;
      }
      if (lowered != 0) {
         android.os.Process.setThreadPriority(10);
      }
      try {
         // Read once, then kept in favoritesEnabled; a true value means no row is built.
         Boolean cachedFlag = ActivityExitHelper.favoritesEnabled;
         boolean disabled;
         if (cachedFlag != null) {
            disabled = cachedFlag;
         } else {
            disabled = Settings2.favoritesEnabled.get(true);
            ActivityExitHelper.favoritesEnabled = disabled;
         }
         if (!disabled && (Boolean) isValid.invoke()) {
            Logger5 logger = Clock.logger;
            System.currentTimeMillis();
            SnapshotCache.hitCount.get();
            AppState2.Companion.getClass();
            QueryInput profile = AppState2.treeIndex.getProfile(seed);
            AppState2.settings.getClass();
            int[] accountIds = AppSettings.getEnabledAccountIds();
            // An empty set of enabled indexes means every account is used.
            if ((accountIds.length == 0 ? 1 : 0) != 0) {
               accountIds = null;
            }
            if (accountIds == null) {
               AccountManager accountManager = AccountManager.INSTANCE;
               Iterable<Account2> accounts = (Iterable) AccountManager.accounts;
               int capacity = CollectionUtils.collectionSizeOrDefault(accounts, 10);
               ArrayList<Integer> ids = new ArrayList<>(capacity);
               for (Account2 account : accounts) {
                  ids.add(Integer.valueOf(account.id));
               }
               accountIds = CollectionUtils.toIntArray(ids);
            }
            AppSettings.Companion.getClass();
            boolean restricted;
            // Restricted only when the preference is on and PinManager.isUnlocked(1) is false.
            if (PinManager.isPinSet()) {
               Logger5 pinLogger = PinManager.logger;
               if (!PinManager.isUnlocked(1)) {
                  restricted = true;
               } else {
                  restricted = false;
               }
            } else {
               restricted = false;
            }
            AppState2.Companion.getClass();
            TreeIndex index = AppState2.treeIndex;
            List titles = ListUtils.listOf(index.getTitleOf(seed));
            ArrayList candidates = index.filterAndSort(new SwitchLambda(23, accountIds), (Collection) titles, false, restricted, false);
            if ((Boolean) isValid.invoke()) {
               // allValid stays 1 only if every candidate has details with valid meta. An empty
               // candidate list counts as all valid.
               if (!candidates.isEmpty()) {
                  int size = candidates.size();
                  int pos = 0;
                  while (pos < size) {
                     Object element = candidates.get(pos);
                     pos++;
                     ItemDetails details = ((ScoredItem) element).details;
                     if (details != null) {
                        ItemMeta meta = details.meta;
                        if (meta != null && meta.isValid()) {
                           continue;
                        }
                     }
                     allValid = 0;
                     break;
                  }
               }
               byte rankerMarker = RecommendationRanker.DEFAULT_LEVEL;
               int capacity = CollectionUtils.collectionSizeOrDefault(candidates, 10);
               ArrayList slices = new ArrayList<>(capacity);
               int size = candidates.size();
               int pos = 0;
               while (pos < size) {
                  Object element = candidates.get(pos);
                  pos++;
                  slices.add(((ScoredItem) element).list);
               }
               // Passes 60 when every candidate had valid details, otherwise 30.
               List scored = RecommendationRanker.scoreItems(profile, slices, dayKey(), allValid != 0 ? 60 : 30);
               if ((Boolean) isValid.invoke()) {
                  IdentityHashMap loaded = new IdentityHashMap<>();
                  // With saveCache false, cachedRows is untouched. One list of refs yields one
                  // row, taken at index 0.
                  List row = (List) resolveItems(candidates, Collections.singletonList(scored), loaded, false).get(0);
                  RowCollector seedAffinity = new RowCollector();
                  seedAffinity.addSeed(seed);
                  // A null result from buildRows falls back to the empty list.
                  Object built = RowBuilder.buildRows(row, seedAffinity, 20, 3);
                  Object nodes = built == null ? result : built;
                  Logger5 resultLogger = Clock.logger;
                  Iterable nodeIterable = (Iterable) nodes;
                  int stateCapacity = CollectionUtils.collectionSizeOrDefault(nodeIterable, 10);
                  ArrayList states = new ArrayList<>(stateCapacity);
                  for (ChapterNode node : (Iterable<ChapterNode>) nodeIterable) {
                     ItemState state = (ItemState) loaded.get(node);
                     if (state == null) {
                        AppState2.Companion.getClass();
                        String title = AppState2.treeIndex.getTitleOf(node);
                        state = new ItemState(node, title, false, null, 0, 0, null, 0L, 0, null, null, 0, 0L, 16380);
                     }
                     states.add(state);
                  }
                  // Assigned last, so an exception anywhere earlier leaves the empty result.
                  result = states;
               }
            }
         }
      } catch (Exception e) {
         Logger5 logger = Clock.logger;
         Clock.logError(e, null);
      } finally {
         if (lowered != 0) {
            android.os.Process.setThreadPriority(threadPriority);
         }
      }
      return result;
   }

   /**
    * Maps a row id to its counter section 0..7, or -1. Ids starting with "rec:because",
    * "rec:genre", "rec:fresh", "rec:person" and "rec:category" give 0 to 4. "similar", "recent"
    * and "top" must match exactly and give 5 to 7. A null id gives -1.
    */
   public static int sectionIndex(String id) {
      if (id != null) {
         if (StringChecks.startsWith(id, "rec:because", false)) {
            return 0;
         }
         if (StringChecks.startsWith(id, "rec:genre", false)) {
            return 1;
         }
         if (StringChecks.startsWith(id, "rec:fresh", false)) {
            return 2;
         }
         if (StringChecks.startsWith(id, "rec:person", false)) {
            return 3;
         }
         if (StringChecks.startsWith(id, "rec:category", false)) {
            return 4;
         }
         if (id.equals("similar")) {
            return 5;
         }
         if (id.equals("recent")) {
            return 6;
         }
         if (id.equals("top")) {
            return 7;
         }
      }
      return -1;
   }

   /**
    * Localized label by kind ordinal: 0 because, 1 genre, 2 fresh, 3 person, 4 category. Fresh
    * with an empty name uses the plain string, otherwise it includes the genre. Genre names are
    * title-cased; the other names are inserted as given. Any other ordinal fails.
    */
   public static String rowTitle(RowGroup group) {
      RowKind kind = group.kind;
      String name = group.name;
      int ordinal = kind.ordinal();
      Context context = null;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  if (ordinal == 4) {
                     Context appContext = App.appContext;
                     return String.format((appContext != null ? appContext : context).getString(R.string.vod_rec_category),
                           Arrays.copyOf(new Object[]{name}, 1));
                  }
                  Unreachable.fail();
                  return null;
               }
               Context appContext = App.appContext;
               return String.format((appContext != null ? appContext : context).getString(R.string.vod_rec_person),
                     Arrays.copyOf(new Object[]{name}, 1));
            }
            if (name.length() == 0) {
               Context appContext = App.appContext;
               return (appContext != null ? appContext : context).getString(R.string.vod_rec_fresh);
            }
            Context appContext = App.appContext;
            return String.format((appContext != null ? appContext : context).getString(R.string.vod_rec_fresh_genre),
                  Arrays.copyOf(new Object[]{NameUtils.titleCase(name)}, 1));
         }
         Context appContext = App.appContext;
         return String.format((appContext != null ? appContext : context).getString(R.string.vod_rec_genre),
               Arrays.copyOf(new Object[]{NameUtils.titleCase(name)}, 1));
      }
      Context appContext = App.appContext;
      return String.format((appContext != null ? appContext : context).getString(R.string.vod_rec_because),
            Arrays.copyOf(new Object[]{name}, 1));
   }

   @Override
   public final List<RequestOptions> listFor(ProgramQuery query) {
      List empty = EmptyItems.INSTANCE;
      Boolean cachedFlag = ActivityExitHelper.favoritesEnabled;
      boolean disabled;
      if (cachedFlag != null) {
         disabled = cachedFlag;
      } else {
         disabled = Settings2.favoritesEnabled.get(true);
         ActivityExitHelper.favoritesEnabled = disabled;
      }
      if (disabled) {
         return empty;
      }
      int[] ids = query.ids;
      // Ids are sorted so the key ignores their order; 5,2 and 2,5 both give "2,5".
      Integer[] integers = new Integer[ids.length];
      int length = ids.length;
      int count = 0;
      for (int pos = 0; pos < length; pos++) {
         integers[pos] = ids[pos];
      }
      Comparable[] comparables = (Comparable[]) integers;
      if (comparables.length > 1) {
         Arrays.sort(comparables);
      }
      String idsKey = CollectionUtils.joinToString((Iterable) Arrays.asList(integers), ",", null, null, null, 62);
      AppState2.Companion.getClass();
      // Joins the sorted ids, tree version, dayKey, stats version and locale language with "|". A
      // change to any of them marks the cached rows stale.
      String cacheKey = CollectionUtils.joinToString((Iterable) Arrays.asList(new Object[]{idsKey, AppState2.treeIndex.currentVersion(), dayKey(), Stats.version,
            Locale.getDefault().getLanguage()}), "|", null, null, null, 62);
      CachedRows current = RecommendationCache.cache;
      if (current == null) {
         if (android.os.Looper.getMainLooper().isCurrentThread()) {
            loading = true;
            CopyOnWriteArrayList listeners = CategoryManager.listeners;
            ArrayList categories = CategoryManager.cachedCategories;
            Iterable source = (Iterable) (categories != null ? categories : empty);
            ArrayList recRows = new ArrayList<>();
            for (Object element : source) {
               Object candidate;
               Object kept = candidate = element;
               // Only category rows whose id starts with "rec:" pass; a null category list yields
               // none.
               if (StringChecks.startsWith(((RawRow) candidate).key, "rec:", false)) {
                  recRows.add(kept);
               }
            }
            ArrayList<RequestOptions> converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(recRows, 10));
            int size = recRows.size();
            int pos = 0;
            while (pos < size) {
               Object element = recRows.get(pos);
               pos++;
               // Priority is 250 plus the row's position among the kept rows.
               int next = count + 1;
               if (count < 0) {
                  Checks.throwIndexOverflow();
                  throw null;
               }
               RawRow row = (RawRow) element;
               converted.add(new RequestOptions(row.key, row.kind, row.title, row.items, row.nextPage, count + 250, false, 0, 192));
               count = next;
            }
            return converted;
         }
         return loadRows(query, cacheKey);
      }
      Iterable<RequestOptions> cachedList = (Iterable) current.rows;
      ArrayList<RequestOptions> refreshed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cachedList, 10));
      for (RequestOptions row : cachedList) {
         Iterable<ItemState> items = (Iterable) row.items;
         ArrayList kept = new ArrayList<>();
         for (Object element : items) {
            Object candidate;
            Object retained = candidate = element;
            // Items that became filtered since the build are dropped again on every call.
            if (!isFiltered((ItemState) candidate)) {
               kept.add(retained);
            }
         }
         if (kept.size() != row.items.size()) {
            row = new RequestOptions(row.id, row.kind, row.label, kept, row.subtitle, row.count, false, 0, 192);
            // count is still 0 in this branch and serves as a "some row changed" flag.
            count = 1;
         }
         refreshed.add(row);
      }
      // The cached list itself comes back only when nothing was dropped and the key still matches.
      if (count == 0 && current.key.equals(cacheKey)) {
         return current.rows;
      }
      if (android.os.Looper.getMainLooper().isCurrentThread()) {
         loading = true;
         // Refreshed rows are stored under the old key, so a stale key keeps leading here until
         // rows are rebuilt.
         if (count != 0) {
            RecommendationCache.cache = new CachedRows(current.key, refreshed);
         }
         return refreshed;
      }
      // With the flag off, a stale key or dropped items trigger a synchronous rebuild.
      return loadRows(query, cacheKey);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Whether an item is marked watched among the watched marks (WatchedMarks): the query names the
    * item's titles and its key. While the marks are fresh (none taken in yet) there is nothing to
    * ask, and the config says so (blocked).
    */
   public static final class WatchedMarkQuery {
      public static final WatchedMarkQuery INSTANCE = new WatchedMarkQuery();

      public static final class Config {
         public final boolean blocked;

         Config(boolean blocked) {
            this.blocked = blocked;
         }
      }

      public static final class Query {
         public final Collection names;
         public final String key;

         Query(Collection names, String key) {
            this.names = names;
            this.key = key;
         }
      }

      public final Config getConfig() {
         return new Config(WatchedMarks.app.getEntryCache().fresh);
      }

      public static Query buildQuery(Collection names, String key, int mask) {
         return new Query(names, key);
      }

      /** TRUE when the latest mark of the key, or of a title (trimmed, lower case), says watched. */
      public final Object execute(Query query) {
         EntryCache2 marks = WatchedMarks.app.getEntryCache();
         WatchedMark best = marks.bestMatch(0, query.key, null, Collections.emptyList());
         for (Object name : query.names) {
            String group = name == null ? null : ((String) name).trim().toLowerCase(Locale.ROOT);
            WatchedMark mark = marks.bestMatch(0, query.key, group, Collections.emptyList());
            if (mark != null && (best == null || mark.priority > best.priority)) {
               best = mark;
            }
         }
         return Boolean.valueOf(best != null && best.enabled);
      }
   }

   /** The continue check of a show: does any continue entry stand for it. */
   public static final class ContinueMatcher {
      private ContinueMatcher() {
      }

      /**
       * True when an entry is active, belongs to the show (its show key is blockKey, or its title
       * matches the show's name) and the finished test does not hold for it.
       */
      public static boolean matchAny(List entries, String blockKey, String name, kotlin.jvm.functions.Function1 finished) {
         for (Object element : entries) {
            TreeIndex.ContinueEntry entry = (TreeIndex.ContinueEntry) element;
            if (entry.isActive()
                  && (blockKey != null && Equality.areEqual(entry.showName, blockKey) || StringChecks.matchesName(entry.categoryName, name))
                  && !Boolean.TRUE.equals(finished.invoke(entry))) {
               return true;
            }
         }
         return false;
      }
   }

   /** TreeIndex.continueFinished as a function of the continue entry. */
   public static final class ContinueFinishedRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
      public ContinueFinishedRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
         super(arity, receiver, owner, name, signature, flags);
      }

      @Override
      public final Object invoke(Object entry) {
         return Boolean.valueOf(((TreeIndex) this.receiver).continueFinished((TreeIndex.ContinueEntry) entry));
      }
   }

   /**
    * An episode (catalog type 3) is recommended as its show: the show named name that holds the
    * episode's folder (the folder itself or an ancestor of kind Show with that name; else the
    * folder when it is a show). Found shows are kept in table by folder path and name; null when
    * there is none.
    */
   public static final class NodeResolver {
      public static final byte marker = 0;

      private NodeResolver() {
      }

      public static ChapterNode resolve(String name, ChapterNode parent, Map<String, ChapterNode> table) {
         String tableKey = parent.getPath() + "\u0001" + name;
         ChapterNode known = table.get(tableKey);
         if (known != null) {
            return known;
         }
         ChapterNode show = null;
         for (ChapterNode current = parent; current != null; current = current.parent) {
            if (current.kind == EntryKind.Show && current.metadata != null && Equality.areEqual(current.metadata.prefix, name)) {
               show = current;
               break;
            }
         }
         if (show == null && parent.kind == EntryKind.Show) {
            show = parent;
         }
         if (show != null) {
            table.put(tableKey, show);
         }
         return show;
      }
   }

   /** The lambdas of this class by kind: 12 names a row by its id in the status line; any other kind throws. */
   public static final class CaseLambda implements kotlin.jvm.functions.Function1 {
      public final int kind;

      public CaseLambda(int kind) {
         this.kind = kind;
      }

      @Override
      public final Object invoke(Object value) {
         if (this.kind == 12) {
            return ((RequestOptions) value).id;
         }
         throw new IllegalStateException("kind " + this.kind);
      }
   }
}
