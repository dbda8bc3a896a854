/*
 * Builds the item list for one ChapterNode of a VodScreen and hands it to the screen; kind 0
 * instead opens the channel hide menu. The default branch works in stages. A node without children
 * first gets entries from a kind-specific source: an async child request, filtered sources, tree
 * queries, recent nodes, or a sampled or ranked discovery set. Its own children are then added,
 * and the result is filtered and de-duplicated in sorted order. Dismiss, path, navigation and
 * empty-state effects are posted to Clock.mainHandler as runnables, most of which hold the list
 * view only through a WeakReference.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class BrowseLoadTask implements Function0 {
  public final int kind;
  public final Object item;
  public final Object sourceItem;
  public final Object options;
  public final Object listener;
  public final Object query;

  public BrowseLoadTask(Object item, Object sourceItem, Object options, Object listener, Object query, int kind) {
    this.kind = kind;
    this.item = item;
    this.sourceItem = sourceItem;
    this.options = options;
    this.listener = listener;
    this.query = query;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object query = this.query;
    Object listener = this.listener;
    Object options = this.options;
    Object sourceItem = this.sourceItem;
    Object item = this.item;
    switch (kind) {
      default: {
        ChapterNode sortKey = (ChapterNode) item;
        VodScreen this$ = (VodScreen) sourceItem;
        ChapterNode contentDescription = (ChapterNode) options;
        FileScanner itemView = (FileScanner) listener;
        String path = (String) query;
        // The delay is fixed at -1, so each timeMs <= 0 check below is true and every runnable is
        // sent with post rather than postDelayed.
        Number time = -1;
        // Shared with ResultCollector for the async child request; when its value is true, a
        // SetPathRunnable is posted and the empty-state runnable is skipped.
        BooleanField booleanHolder = new BooleanField();
        ArrayList items = new ArrayList();
        // Extra entries are computed only for a node without children; a node that already has
        // children uses them alone.
        if (sortKey.getChildren().isEmpty()) {
          EntryKind it = sortKey.kind;
          if (it == EntryKind.DeferredGroup) {
            AppState2.INSTANCE.getClass();
            // Children of a deferred group are fetched asynchronously and delivered to
            // ResultCollector.
            TreeIndex.requestChildren(AppState2.treeIndex, sortKey, null, new ResultCollector(this$, sortKey, booleanHolder, path, contentDescription, itemView), 2);
            // If the screen's current category is no longer this node, the view is dismissed and
            // nothing else runs; otherwise the code continues with the children present now.
            if (this$.currentCategory != sortKey) {
              long timeMs = time.longValue();
              DismissRunnable deferred = new DismissRunnable(itemView);
              if (timeMs <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(deferred);
              } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(deferred, timeMs);
              }
              return Unit.INSTANCE;
            }
          } else {
            Collection a0 = EmptyItems.INSTANCE;
            // The switch reads the node kind's ordinal; kinds not listed contribute nothing,
            // leaving a0 as EmptyItems.
            switch (it.ordinal()) {
              case 4: {
                AppState2.INSTANCE.getClass();
                Iterable<TreeIndex.Source> sources = (Iterable) AppState2.treeIndex.getSources();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : sources) {
                  TreeIndex.Source value = (TreeIndex.Source) obj;
                  String name;
                  CatalogEntry e0;
                  // A source's cache entry is looked up by name when byName is set and a name
                  // exists, and by node otherwise or when the name finds nothing. Sources whose
                  // entry is hidden are skipped, and the rest contribute copies of their nodes.
                  if (value.byName && (name = value.source.getName()) != null) {
                    e0 = CacheManager.INSTANCE.getEntryByName(name);
                  } else {
                    e0 = null;
                  }
                  if (e0 == null) {
                    e0 = CacheManager.INSTANCE.getEntry(value.node);
                  }
                  if (e0 != null && e0.hidden) {
                    continue;
                  }
                  arrayList2.add(obj);
                }
                a0 = new ArrayList(IterableUtils.sizeOf(arrayList2, 10));
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                  a0.add(((TreeIndex.Source) arrayList2.get(i2)).node.copy(null));
                }
                break;
              }
              case 5:
                AppState2.INSTANCE.getClass();
                a0 = TreeIndex.queryNodes(AppState2.treeIndex, null, 3);
                break;
              case 6:
                AppState2.INSTANCE.getClass();
                a0 = AppState2.treeIndex.queryEntries(null);
                break;
              case 7: {
                AppState2.INSTANCE.getClass();
                TreeIndex treeIndex3 = AppState2.treeIndex;
                treeIndex3.getClass();
                ArrayList arrayList6 = new ArrayList();
                a0 = arrayList6;
                // The cutoff is the current time plus Clock.offset minus StringUtils2.days(14),
                // divided by 1000 and narrowed to int; SinceFilter keeps only nodes that pass that
                // value.
                int since = (int) ((System.currentTimeMillis() + Clock.offset - StringUtils2.days(14)) / 1000L);
                arrayList6.addAll(TreeIndex.queryNodes(treeIndex3, new SinceFilter(since), 1));
                break;
              }
              case 9:
              case 10: {
                AppState2.INSTANCE.getClass();
                TreeIndex treeIndex = AppState2.treeIndex;
                EntryKind kind2 = sortKey.kind;
                treeIndex.getClass();
                Settings2.Companion.getClass();
                boolean z2;
                // z2, passed to isVisible, is true only when isAdultAllowed holds and the
                // favoritesEnabled setting is false; that setting is read once and then kept in
                // ActivityExitHelper.cachedEnabled.
                if (Settings2.companion.isAdultAllowed()) {
                  Boolean cached = ActivityExitHelper.cachedEnabled;
                  boolean enabled;
                  if (cached != null) {
                    enabled = cached;
                  } else {
                    enabled = Settings2.favoritesEnabled.get(true);
                    ActivityExitHelper.cachedEnabled = enabled;
                  }
                  z2 = !enabled;
                } else {
                  z2 = false;
                }
                int ordinal = kind2.ordinal();
                int limit;
                // Ordinal 9 caps the result at 250 entries and ordinal 10 at 500.
                if (ordinal != 9) {
                  if (ordinal != 10) {
                    break;
                  }
                  limit = 500;
                } else {
                  limit = 250;
                }
                ArrayList arrayList3 = new ArrayList();
                for (CatalogTreeSnapshot cacheEntry : treeIndex.catalogs.values()) {
                  Catalog table = cacheEntry.lookup;
                  TreeIndex.EntryFilter filter = treeIndex.filterFor(cacheEntry);
                  int count = table.count;
                  // Every row of every catalog snapshot is tested, and accepted, visible rows that
                  // are not episodes become (snapshot, row index) pairs.
                  for (int i7 = 0; i7 < count; i7++) {
                    if (filter.accepts(table, i7, true, true) && TreeIndex.isVisible(table, i7, z2)) {
                      if (((ItemKind[]) ItemKind.VALUES.getValue())[table.kinds[i7]] != ItemKind.Episode) {
                        arrayList3.add(new Pair3(cacheEntry, Integer.valueOf(i7)));
                      }
                    }
                  }
                }
                List picked;
                // DiscoverTopRating takes the first limit pairs in PairComparator order; the other
                // kind takes limit pairs at random from a shuffled copy.
                if (kind2 != EntryKind.DiscoverTopRating) {
                  List shuffled = CollectionUtils.toMutableList(arrayList3);
                  Collections.shuffle(shuffled);
                  picked = CollectionUtils.take(shuffled, limit);
                } else {
                  picked = CollectionUtils.take((Iterable) CollectionUtils.sortedWith(arrayList3, new PairComparator(7)), limit);
                }
                ArrayList arrayList4 = new ArrayList(picked.size());
                a0 = arrayList4;
                // Group the picked indices by their cache entry, keeping the pick order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Pair3 pair : (Iterable<Pair3>) picked) {
                  CatalogTreeSnapshot key = (CatalogTreeSnapshot) pair.first;
                  Object group = linkedHashMap.get(key);
                  if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(key, group);
                  }
                  ((List) group).add(Integer.valueOf(((Number) pair.second).intValue()));
                }
                // Grouping lets each snapshot's indices be resolved with one SnapshotCache call;
                // null results are dropped and each node is copied.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                  CatalogTreeSnapshot cacheEntry = (CatalogTreeSnapshot) entry.getKey();
                  List list = (List) entry.getValue();
                  Iterator blocks = ArrayUtils.nonNullList(SnapshotCache.resolveItems(SnapshotCache.instance, cacheEntry, CollectionUtils.toIntArray((Collection) list), null, 8)).iterator();
                  while (blocks.hasNext()) {
                    arrayList4.add(((ChapterNode) blocks.next()).copy(null));
                  }
                }
                // Grouping by snapshot breaks the ranked order across snapshots, so top-rated
                // results are sorted again with NodeComparator.
                if (kind2 == EntryKind.DiscoverTopRating) {
                  a0 = (Collection) CollectionUtils.sortedWith(a0, new NodeComparator(4));
                }
                break;
              }
              default:
                break;
            }
            Iterator it9 = ((Iterable) a0).iterator();
            // Each gathered node is re-parented under this node before it is merged with the
            // node's children.
            while (it9.hasNext()) {
              ((ChapterNode) it9.next()).parent = sortKey;
            }
            items.addAll(a0);
          }
        }
        items.addAll(sortKey.getChildren());
        if (booleanHolder.value) {
          RecyclerView listView = this$.listView;
          if (listView == null) {
            listView = null;
          }
          long timeMs2 = time.longValue();
          SetPathRunnable setPath = new SetPathRunnable(new WeakReference<>(listView), this$, sortKey, path);
          if (timeMs2 <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(setPath);
          } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(setPath, timeMs2);
          }
        }
        SortOptions order = this$.settings;
        List filteredItems = this$.filterItems(sortKey, items);
        order.getClass();
        String sortBy = order.sortKey;
        // The TreeSet orders items with TrackSortComparator built from the screen's sort settings
        // and drops any item that compares equal to one already added.
        TreeSet itemsSet = new TreeSet(new TrackSortComparator(sortKey, order, sortBy));
        itemsSet.addAll(filteredItems);
        List itemsList = CollectionUtils.toList(itemsSet);
        if (this$.isAttachedToHost()) {
          AppState2.INSTANCE.getClass();
          // At the root, the first sorted item becomes rootCategory unless its kind is Show,
          // SearchGroup, SymlinkGroup or enabled; in those cases the root itself is used.
          if (sortKey == AppState2.treeIndex.root) {
            ChapterNode href = (ChapterNode) CollectionUtils.firstOrNull(itemsList);
            if (href != null) {
              EntryKind datePublicated = href.kind;
              if (!(datePublicated != EntryKind.Show && !datePublicated.enabled && datePublicated != EntryKind.SearchGroup && datePublicated != EntryKind.SymlinkGroup)) {
                href = null;
              }
            }
            this$.rootCategory = href == null ? sortKey : href;
            // When a first item was chosen, the screen navigates into it on the main thread and
            // the root's own list is never posted.
            if (href != null) {
              RecyclerView listView2 = this$.listView;
              if (listView2 == null) {
                listView2 = null;
              }
              long timeMs3 = time.longValue();
              NavigateRunnable navigate = new NavigateRunnable(new WeakReference<>(listView2), itemView, this$, sortKey, href, contentDescription);
              if (timeMs3 <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(navigate);
              } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(navigate, timeMs3);
              }
              return Unit.INSTANCE;
            }
          }
        }
        // The empty-state runnable is posted only when postItems returns false and the shared flag
        // is not set.
        if (!this$.postItems(sortKey, contentDescription, itemView, itemsList, booleanHolder.value) && !booleanHolder.value) {
          RecyclerView listView3 = this$.listView;
          long timeMs4 = time.longValue();
          EmptyStateRunnable emptyState = new EmptyStateRunnable(new WeakReference<>(listView3 == null ? null : listView3), itemView, this$, sortKey);
          if (timeMs4 <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(emptyState);
          } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(emptyState, timeMs4);
          }
        }
        return Unit.INSTANCE;
      }
      // Opens the channel hide menu for the group with the list held by logger5, wrapping the
      // callback and reporter in an ActionRunner.
      case 0: {
        Activity activity = (Activity) item;
        ChannelGroup channelGroup = (ChannelGroup) sourceItem;
        Logger5 logger5 = (Logger5) options;
        Function0 callback5 = (Function0) listener;
        Reporter reporter = (Reporter) query;
        ChannelHideMenu.showChannelHideMenu(activity, channelGroup, null, (List) logger5.getValue(), new ActionRunner(callback5, reporter, 5), 4);
        return Unit.INSTANCE;
      }
    }
  }
}
