package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The VOD content tree: one node under root per source (an importer such as an account's
 * library), each holding the items that source loaded. Items are nodes without a kind (movies)
 * or of kind Show (series); every other kind is a group that holds items or further groups.
 * hiddenIds holds the keys of hidden items, pending the paths of changes not yet written.
 */
public final class TreeIndex {

    /** One loaded source: its importer, its node under root, and whether it is looked up by name. */
    public static final class Source {
        public final VodImporter source;
        public final ChapterNode node;
        public final boolean byName;

        public Source(VodImporter source, ChapterNode node, boolean byName) {
            this.source = source;
            this.node = node;
            this.byName = byName;
        }
    }

    public final ChapterNode root = new ChapterNode(null, EntryKind.Group);
    public final CopyOnWriteArrayList<Source> sources = new CopyOnWriteArrayList<>();
    /** The channel group sources whose keys go into the home rows' layout key; nothing in this copy adds one. */
    public final CopyOnWriteArrayList<ChannelGroupEntry> groupSources = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Set<String> hiddenIds = ConcurrentHashMap.newKeySet();
    public final Set<String> hiddenGroups = ConcurrentHashMap.newKeySet();
    public final Set<String> pending = Collections.synchronizedSet(new LinkedHashSet<>());
    /** The catalog snapshots of the sources, by root key ("providerId/accountId"). */
    public final MapCache<String, CatalogTreeSnapshot> catalogs = SnapshotCache.entries;
    public int version;
    public volatile long lastRefreshTime;
    public volatile boolean ready;
    public volatile WeakReference<ChapterNode> currentRef;
    /** The stream state of the item handed to the internal player; the player screen (VodIntentState) takes it up. */
    public volatile StreamState currentState;
    /**
     * The view switch of the library and of the catalogue's sort menu: while on, the catalogue lists
     * every entry as it comes (hidden ones too) instead of dropping the hidden (VodScreen.filterItems).
     * The tab or screen is shown again after each flip.
     */
    public volatile boolean toggled;
    /** The favourite items and folders, by path, key and title. */
    public final CategoryFilters favorites = new CategoryFilters();
    /** The watch state of the items by key (seconds watched, length, when), the latest last. */
    public final Map<String, ItemState> progress = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Keys of the items watched to the end or marked watched. */
    public final Set<String> watchedIds = ConcurrentHashMap.newKeySet();
    /** Keys of the items played, the latest last. */
    public final Set<String> history = Collections.synchronizedSet(new LinkedHashSet<>());

    /**
     * The watch state of a catalog block's item, or null: a block keeps only the FNV-1a hash of
     * the item's key (CatalogGroupStore), so the progress entry whose key hashes to it is taken.
     */
    public final ItemState stateOf(CatalogBlock block, int local) {
        long wanted = block.keys[local];
        synchronized (this.progress) {
            for (Map.Entry<String, ItemState> entry : this.progress.entrySet()) {
                String key = entry.getKey();
                long hash = -3750763034362895579L;
                for (int i = 0; i < key.length(); i++) {
                    hash = (hash ^ key.charAt(i)) * 1099511628211L;
                }
                if (hash == wanted) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    public final List<Source> getSources() {
        return new ArrayList<>(this.sources);
    }

    /** The source nodes, in the order they were added. */
    public final ArrayList<ChapterNode> listRoots() {
        return new ArrayList<>(this.root.getChildren());
    }

    /** The Discover entry the root category lists next to its top-rated and random entries. */
    public static ChapterNode createDiscoverEntry() {
        return new ChapterNode(AppState2.controller.root, EntryKind.Discover);
    }

    public static String keyOf(ChapterNode node) {
        return node.key;
    }

    public final String idOf(ChapterNode node) {
        return keyOf(node);
    }

    public final ChapterNode findParent(ChapterNode node) {
        return node.parent;
    }

    /** A source offers a recently-added list, so the root shows that category. */
    public volatile boolean hasRecent;

    /** Filtered entries are the hidden ones: dropped from lists, dimmed where still shown. */
    public final boolean isFiltered(ChapterNode node) {
        return isHidden(node);
    }

    /** Episode or season by the numbers parsed from a show's title; a show with children is a series. */
    public final ItemKind kindOf(ChapterNode node) {
        if (node.kind != EntryKind.Show) {
            return ItemKind.Folder;
        }
        EpgProgram info = node.metadata;
        if (info.episode > 0) {
            return ItemKind.Episode;
        }
        if (info.season > 0) {
            return ItemKind.Season;
        }
        return node.getChildCount() > 0 ? ItemKind.Series : ItemKind.Show;
    }

    public final boolean isHidden(ChapterNode node) {
        String key = keyOf(node);
        return key != null && this.hiddenIds.contains(key);
    }

    /** The node's path from its source node down, or null when the node is not in this tree. */
    public final String pathOf(ChapterNode node) {
        ChapterNode current = node;
        while (current.parent != null) {
            current = current.parent;
        }
        return current == this.root ? node.getPath() : null;
    }

    /**
     * The node reached from start (the root when null) by the '/'-separated names of path, each
     * matched against a child's name; null when a step has no such child.
     */
    public final ChapterNode findByPath(String path, ChapterNode start) {
        ChapterNode current = start != null ? start : this.root;
        if (path == null) {
            return null;
        }
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            ChapterNode next = null;
            for (Object item : current.getChildren()) {
                ChapterNode child = (ChapterNode) item;
                if (name.equals(child.metadata.prefix)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                return null;
            }
            current = next;
        }
        return current;
    }

    public final ChapterNode findNode(String path) {
        return findByPath(path, null);
    }

    /** The node of a show to focus (inside its parts when traverseGroups is set); the lookup is lost in this copy. */
    public final ChapterNode findNode(ContentGroup group, boolean traverseGroups) {
        throw new IllegalStateException("TreeIndex.findNode(ContentGroup, boolean) is lost in this copy");
    }

    /** The stream address of an item: its description, where StreamUtils2 puts a chosen stream's url. */
    public static String getUrl(ChapterNode node) {
        return node.description;
    }

    /** The address the player is handed for an item; network-filesystem items keep their netfs uri. */
    public static String resolvePlaybackUrl(ChapterNode node) {
        return getUrl(node);
    }

    /** Remembers the node the user opened last. */
    public final void select(ChapterNode node) {
        this.currentRef = new WeakReference<>(node);
    }

    /** Selects the node; with remember it also goes to the played history as the latest. */
    public final void select(ChapterNode node, boolean remember) {
        select(node);
        if (remember) {
            put(node, true);
        }
    }

    /** Runs task on the tree's executor when async, else at once on the caller's thread. */
    public final void schedule(kotlin.jvm.functions.Function0 task, boolean async) {
        if (async) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    task.invoke();
                }
            });
        } else {
            task.invoke();
        }
    }

    /**
     * Loads the importer's items (from its cache when it may) into its source node under root,
     * replacing what the node held. The progress entry, when given, follows the load.
     */
    public final void loadImporter(VodImporter importer, LoadContext context, EpgProgress progress, boolean failsafe) {
        if (progress != null) {
            progress.markStarted();
        }
        ArrayList<ChapterNode> items;
        try {
            items = importer.loadItems(context, failsafe);
        } catch (Exception e) {
            if (progress != null) {
                progress.fail(e);
            }
            Clock.logError(e, null);
            return;
        }
        Source source = null;
        for (Source s : this.sources) {
            if (s.source.getCacheKey().equals(importer.getCacheKey())) {
                source = s;
                break;
            }
        }
        if (source == null) {
            ChapterNode node = new ChapterNode(this.root, EntryKind.Group);
            node.setName(importer.getName());
            source = new Source(importer, node, false);
            this.sources.add(source);
            this.root.getChildren().add(node);
        }
        ChapterNode node = source.node;
        synchronized (node.children) {
            node.children.clear();
            for (ChapterNode item : items) {
                item.parent = node;
                node.children.add(item);
            }
        }
        synchronized (this) {
            this.version++;
        }
        this.ready = true;
        if (progress != null) {
            EpgProgress.setStatus(progress, null, 2);
        }
    }

    /**
     * The current item that SettingsLabelProvider kind 0x17 hands to ChannelProcessor (no caller
     * builds that case); what it read is lost in this copy, so it throws.
     */
    public final Object get(boolean useDefault) {
        throw new IllegalStateException("TreeIndex.get is lost in this copy");
    }

    /** Loads every source again on the executor. */
    public final void refresh(boolean failsafe) {
        for (Source source : this.sources) {
            VodImporter importer = source.source;
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    loadImporter(importer, new LoadContext(null, 1), null, failsafe);
                }
            });
        }
    }

    public final void refresh() {
        refresh(false);
    }

    /**
     * Loads one node again and then runs onDone (DispatchingCallable kind 4, for the VOD player's
     * panel; nothing in this copy makes that kind); the work is lost in this copy.
     */
    public final void refresh(ChapterNode node, kotlin.jvm.functions.Function0 onDone) {
        throw new IllegalStateException("TreeIndex.refresh(node) is lost in this copy");
    }

    /**
     * The items of all sources that filter accepts (all of them when filter is null), in tree
     * order; hidden items are left out unless includeHidden.
     */
    public static ArrayList<ChapterNode> findNodes(TreeIndex tree, boolean includeHidden, Function1 filter, int mask) {
        ArrayList<ChapterNode> result = new ArrayList<>();
        ArrayDeque<ChapterNode> groups = new ArrayDeque<>();
        groups.add(tree.root);
        while (!groups.isEmpty()) {
            ChapterNode group = groups.removeFirst();
            for (Object item : group.getChildren()) {
                ChapterNode child = (ChapterNode) item;
                EntryKind kind = child.kind;
                if (kind != null && kind != EntryKind.Show) {
                    groups.add(child);
                    continue;
                }
                if (!includeHidden && tree.isHidden(child)) {
                    continue;
                }
                if (filter == null || Boolean.TRUE.equals(filter.invoke(child))) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /** The nodes of the list that are shown: all of them with showAll, else those not hidden. */
    public static ArrayList filterVisible(boolean showAll, TreeIndex tree, List nodes) {
        ArrayList result = new ArrayList();
        for (Object node : nodes) {
            if (showAll || !tree.isHidden((ChapterNode) node)) {
                result.add(node);
            }
        }
        return result;
    }

    /** A tile for the node, identified by its path in the tree (its key when it is not in it). */
    public static ItemState toItem(TreeIndex tree, ChapterNode node) {
        String path = tree.pathOf(node);
        return new ItemState(node, path != null ? path : keyOf(node), false, null, 0, 0, null, 0L, 0, null, null, 0, 0L, 0);
    }

    /** Whether the item is behind the parental PIN: marked adult while the PIN lock is on. */
    public final boolean isLocked(ChapterNode node) {
        return PinManager.isEnabled(1) && Boolean.TRUE.equals(node.adult);
    }

    /** The name the tree knows the node by: its path in the tree, or its key when it is not in it. */
    public final String getTitleOf(ChapterNode node) {
        String path = pathOf(node);
        return path != null ? path : keyOf(node);
    }

    /** The title of the item with the key (as the favourites keep it), null when the tree has no such item. */
    public final String titleOf(String key) {
        ChapterNode node = findItem(key, null);
        return node != null ? node.metadata.formatTitle() : null;
    }

    /** The cache keys of the loaded sources, joined in order: it changes when a source comes or goes. */
    public final String accountsSignature() {
        StringBuilder signature = new StringBuilder();
        for (Source source : this.sources) {
            if (signature.length() != 0) {
                signature.append(',');
            }
            signature.append(source.source.getCacheKey());
        }
        return signature.toString();
    }

    /** The tree's change count; it moves on with every change of a flag or a load. */
    public final int currentVersion() {
        return this.version;
    }

    /** Whether a visible movie (an item without a kind) is in the tree. */
    public final boolean hasMovieCategories() {
        return !findNodes(this, false, node -> Boolean.valueOf(((ChapterNode) node).kind == null), 0).isEmpty();
    }

    /** Whether a visible series (an item of kind Show) is in the tree. */
    public final boolean hasSeriesCategories() {
        return !findNodes(this, false, node -> Boolean.valueOf(((ChapterNode) node).kind == EntryKind.Show), 0).isEmpty();
    }

    /** The visible items of all sources that filter accepts (all when null). */
    public static ArrayList<ChapterNode> queryNodes(TreeIndex tree, Function1 filter, int mask) {
        return findNodes(tree, false, filter, mask);
    }

    /** Whether the item is taken for the dimension node (JsonFieldHandler kind 8); lost in this copy. */
    public final boolean accept(ChapterNode item, ChapterNode dimension) {
        throw new IllegalStateException("TreeIndex.accept is lost in this copy");
    }

    /** Whether the node hangs under this tree's root. */
    public final boolean contains(ChapterNode node) {
        return pathOf(node) != null;
    }

    /** Whether any source node is in the tree. */
    public final boolean hasContent() {
        return !this.root.getChildren().isEmpty();
    }

    /** Starts loading the sources when the tree has not been loaded yet. */
    public final void ensureLoaded() {
        if (!this.ready) {
            refresh(false);
        }
    }

    /** Loads every source again (after an import or a change of the tree's settings). */
    public final void reload() {
        refresh(false);
    }

    public final void rebuild() {
        refresh(false);
    }

    public final void rebuildIndex() {
        refresh(false);
    }

    /** The folder reached by the path from root. */
    public final ChapterNode findFolder(String path) {
        return findNode(path);
    }

    /** The node's place among its parent's children, -1 when it has no parent or is not there. */
    public final int positionOf(ChapterNode node) {
        ChapterNode parent = findParent(node);
        return parent == null ? -1 : parent.getChildren().indexOf(node);
    }

    /** Hides or shows the node by its key; the change waits in pending under the node's path. */
    public final void setHidden(ChapterNode node, boolean hidden) {
        String key = keyOf(node);
        if (key == null) {
            return;
        }
        boolean changed = hidden ? this.hiddenIds.add(key) : this.hiddenIds.remove(key);
        if (changed) {
            String path = pathOf(node);
            this.pending.add(path != null ? path : key);
            this.version++;
        }
    }

    /** Notes a change of the node's flags: it waits in pending under the node's path. */
    private void changed(ChapterNode node, String key) {
        String path = pathOf(node);
        this.pending.add(path != null ? path : key);
        this.version++;
    }

    /**
     * Adds the item (or folder) to the favourites or takes it out, under its path, its key and,
     * for items, its title.
     */
    public final void setFavorite(ChapterNode node, boolean favorite) {
        String key = keyOf(node);
        if (key == null) {
            return;
        }
        boolean item = node.kind == null || node.kind == EntryKind.Show;
        String path = pathOf(node);
        String title = item ? node.metadata.formatTitle() : null;
        boolean changed;
        synchronized (this.favorites) {
            changed = favorite ? this.favorites.ids.add(key) : this.favorites.ids.remove(key);
            if (path != null) {
                Set<String> paths = item ? this.favorites.favoritePaths : this.favorites.groupPaths;
                if (favorite) {
                    paths.add(path);
                } else {
                    paths.remove(path);
                }
            }
            if (title != null) {
                if (favorite) {
                    this.favorites.titles.add(title);
                } else {
                    this.favorites.titles.remove(title);
                }
            }
        }
        if (changed) {
            changed(node, key);
        }
    }

    /** The visible favourite items of the tree, in tree order. */
    public final ArrayList<ChapterNode> favoriteNodes() {
        return queryEntries(null);
    }

    /** The visible favourite items that filter accepts (all of them when null), in tree order. */
    public final ArrayList<ChapterNode> queryEntries(Function1 filter) {
        return findNodes(this, false, node -> Boolean.valueOf(this.favorites.ids.contains(keyOf((ChapterNode) node))
                && (filter == null || Boolean.TRUE.equals(filter.invoke(node)))), 0);
    }

    /** The played items still in the tree, the latest first, each with its path and its group's path. */
    public final List<TreeIndexEntry> watchHistory() {
        ArrayList<String> keys;
        synchronized (this.history) {
            keys = new ArrayList<>(this.history);
        }
        ArrayList<TreeIndexEntry> entries = new ArrayList<>();
        for (int i = keys.size() - 1; i >= 0; i--) {
            ChapterNode node = findItem(keys.get(i), null);
            if (node != null) {
                entries.add(new TreeIndexEntry(node, new TreeIndexEntry.Source(pathOf(node), categoryOf(node)), node, true));
            }
        }
        return entries;
    }

    /** The show the node is part of (its topmost Show ancestor, or itself), with its seasons (children holding items) as the parts. */
    public final ContentGroup sessionFor(ChapterNode node) {
        ChapterNode show = node;
        while (show.parent != null && show.parent.kind == EntryKind.Show) {
            show = show.parent;
        }
        ArrayList<GroupItem> parts = new ArrayList<>();
        for (Object item : show.getChildren()) {
            ChapterNode child = (ChapterNode) item;
            if (child.getChildCount() > 0) {
                parts.add(new GroupItem(parts.size(), child));
            }
        }
        return new ContentGroup(show, parts);
    }

    /** Marks the item watched or unwatched; either way its saved position is dropped. */
    public final void setWatched(ChapterNode node, boolean watched) {
        String key = keyOf(node);
        if (key == null) {
            return;
        }
        boolean changed = watched ? this.watchedIds.add(key) : this.watchedIds.remove(key);
        if (this.progress.remove(key) != null || changed) {
            changed(node, key);
        }
    }

    /** A VOD item began to play (internal: in the app's own player): it becomes the selected node and the latest played. */
    public final void onPlaybackStarted(ChapterNode item, boolean internal) {
        select(item);
        put(item, true);
    }

    /** Puts the item into the played history; with latest it moves to the end as the one played last. */
    public final void put(ChapterNode node, boolean latest) {
        String key = keyOf(node);
        if (key == null) {
            return;
        }
        synchronized (this.history) {
            if (latest) {
                this.history.remove(key);
            }
            this.history.add(key);
        }
    }

    /**
     * Stores how far the item was watched: the position less the pending rewind, the length
     * (durationMs, in seconds) and the time. A finished item counts as watched. With toHistory the
     * item also goes to the played history as the latest.
     */
    public final void saveProgress(ChapterNode node, int positionSeconds, long durationMs, int rewindSeconds, boolean finished, boolean toHistory) {
        String key = keyOf(node);
        if (key == null) {
            return;
        }
        int position = Math.max(0, positionSeconds - rewindSeconds);
        ItemState state = new ItemState(node, key, false, node.metadata.formatTitle(), position, (int) (durationMs / 1000L), null,
                0L, 0, null, null, finished ? 1 : 0, System.currentTimeMillis() + Clock.offset, 0);
        synchronized (this.progress) {
            this.progress.remove(key);
            this.progress.put(key, state);
        }
        if (finished) {
            this.watchedIds.add(key);
        }
        if (toHistory) {
            put(node, true);
        }
        changed(node, key);
    }

    /**
     * One item to continue as the recommendation filter reads it: its saved state, the key of the
     * show it belongs to (its own key when it is no episode), its title, and whether it is still to
     * be continued (a position is saved).
     */
    public static final class ContinueEntry {
        public final ItemState state;
        public final String showName;
        public final String categoryName;

        public ContinueEntry(ItemState state, String showName, String categoryName) {
            this.state = state;
            this.showName = showName;
            this.categoryName = categoryName;
        }

        public final boolean isActive() {
            return this.state.progress > 0;
        }
    }

    /** The items to continue: saved positions of items not watched, the latest first. */
    public final ArrayList<ContinueEntry> continueEntries() {
        ArrayList<ContinueEntry> entries = new ArrayList<>();
        synchronized (this.progress) {
            for (ItemState state : this.progress.values()) {
                if (!this.watchedIds.contains(state.id)) {
                    ChapterNode node = state.node;
                    ChapterNode show = node;
                    while (show != null && show.parent != null && show.parent.kind == EntryKind.Show) {
                        show = show.parent;
                    }
                    String showName = show != null && keyOf(show) != null ? keyOf(show) : state.id;
                    String title = node != null && node.metadata != null ? node.metadata.prefix : state.title;
                    entries.add(0, new ContinueEntry(state, showName, title));
                }
            }
        }
        return entries;
    }

    /** Whether the recommendations pass over the continue entry: its item is hidden. */
    public static boolean shouldSkip(TreeIndex tree, ContinueEntry entry) {
        return entry.state.node != null && tree.isHidden(entry.state.node);
    }

    /** Whether the continue entry's item has been watched to its end. */
    public final boolean continueFinished(ContinueEntry entry) {
        return this.watchedIds.contains(entry.state.id);
    }

    /**
     * The cache key (its catalog's root key) of the loaded source whose importer has formatId and
     * schemaVersion; the catalog store stamps these on its items as ChapterNode.episode and season
     * (CatalogGroupStore.remove). Null when no such source is loaded.
     */
    public final String lookupKey(int formatId, int schemaVersion) {
        for (Source source : this.sources) {
            if (source.source.getFormatId() == formatId && source.source.getSchemaVersion() == schemaVersion) {
                return source.source.getCacheKey();
            }
        }
        return null;
    }

    /** The key of the item whose catalog id is hash in the catalog of the root key, null when it is not there. */
    public final String itemKey(long hash, String rootKey) {
        CatalogTreeSnapshot snapshot = this.catalogs.get(rootKey);
        if (snapshot == null || snapshot.lookup == null) {
            return null;
        }
        int index = snapshot.lookup.indexOfHash(hash);
        if (index < 0) {
            return null;
        }
        ChapterNode node = SnapshotCache.resolveItems(SnapshotCache.instance, snapshot, new int[]{index}, null, 8)[0];
        return node != null ? keyOf(node) : null;
    }

    /** The shows that RecommendationCache.NodeResolver found for an episode, by its folder's path and the show's name. */
    public final Map<String, ChapterNode> lookupTable = new ConcurrentHashMap<>();

    /**
     * What the recommendations look for when they start from the item: its tags, its genres, its
     * year, its kind (a show looks for series, anything else for films), the folder it is listed
     * in, and its actors and directors.
     */
    public final QueryInput getProfile(ChapterNode seed) {
        EpgProgram info = seed.metadata;
        ArrayList<String> people = new ArrayList<>();
        if (info.actors != null) {
            people.addAll(info.actors);
        }
        if (info.directors != null) {
            people.addAll(info.directors);
        }
        String genre = info.genres != null && !info.genres.isEmpty() ? CollectionUtils.joinWithSpace(info.genres) : info.genre;
        ChapterNode parent = findParent(seed);
        String category = parent != null && parent != this.root && parent.metadata != null ? parent.metadata.prefix : null;
        return new QueryInput(info.tags != null ? info.tags : Collections.<String>emptyList(), genre, info.year, seed.kind == EntryKind.Show,
                category, people);
    }

    /**
     * The catalogs the recommendations draw candidates from: one per loaded catalog snapshot whose
     * account accountFilter accepts (the account id is the root key's last '/'-part: an account's
     * catalog is keyed by its id), in the order of their root keys. Every item takes part (source type 1
     * for a film, kind 0; 2 for the others) except the excluded ones (keys or paths, matched by the
     * catalog's FNV-1a item ids) and, when restricted, those with an age limit of 18 or more. An
     * item's category is the name of the folder it is listed in. The catalogs hold no people, so
     * no tag index is built whatever withTags asks; withDetails adds the catalog's disk item index.
     */
    public final ArrayList<ScoredItem> filterAndSort(Function1 accountFilter, Collection excluded, boolean withTags, boolean restricted,
                                                     boolean withDetails) {
        java.util.HashSet<Long> excludedIds = new java.util.HashSet<>();
        for (Object name : excluded) {
            if (name != null) {
                excludedIds.add(fnv64((String) name));
            }
        }
        ArrayList<CatalogTreeSnapshot> snapshots = new ArrayList<>(this.catalogs.values());
        Collections.sort(snapshots, (a, b) -> String.valueOf(a.key).compareTo(String.valueOf(b.key)));
        ArrayList<ScoredItem> result = new ArrayList<>();
        for (CatalogTreeSnapshot snapshot : snapshots) {
            Catalog catalog = snapshot.lookup;
            if (catalog == null || snapshot.key == null) {
                continue;
            }
            int slash = snapshot.key.lastIndexOf('/');
            int accountId;
            try {
                accountId = Integer.parseInt(snapshot.key.substring(slash + 1));
            } catch (NumberFormatException e) {
                continue;
            }
            if (!Boolean.TRUE.equals(accountFilter.invoke(Integer.valueOf(accountId)))) {
                continue;
            }
            int count = catalog.count;
            byte[] sourceTypes = new byte[count];
            int[] itemCategories = new int[count];
            ArrayList<String> categories = new ArrayList<>();
            Map<String, Integer> categoryIndex = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                boolean skip = excludedIds.contains(catalog.itemIds[i]) || (restricted && catalog.ageLimits[i] >= 18);
                sourceTypes[i] = skip ? 0 : (byte) (catalog.kinds[i] == 0 ? 1 : 2);
                Object folder = catalog.nodeIndices[i] >= 0 && catalog.nodeIndices[i] < snapshot.nodes.size() ? snapshot.nodes.get(catalog.nodeIndices[i]) : null;
                String name = folder instanceof ChapterNode && ((ChapterNode) folder).metadata != null
                        ? MediaTitles.normalizeTitle(((ChapterNode) folder).metadata.prefix) : null;
                if (name == null || name.isEmpty()) {
                    itemCategories[i] = -1;
                    continue;
                }
                Integer index = categoryIndex.get(name);
                if (index == null) {
                    index = categories.size();
                    categoryIndex.put(name, index);
                    categories.add(name);
                }
                itemCategories[i] = index;
            }
            int[] categoryIds = new int[categories.size()];
            for (int j = 0; j < categoryIds.length; j++) {
                categoryIds[j] = j;
            }
            ItemList list = new ItemList(catalog, sourceTypes, itemCategories, categories.toArray(new String[0]), categoryIds, null);
            result.add(new ScoredItem(list, withDetails ? details(snapshot.key, snapshot) : null, snapshot, null, null));
        }
        return result;
    }

    /** The tile of catalog item position (see resolveSource); the name the item rows build it by. */
    public final ItemState build(ItemDetails details, int position) {
        return resolveSource(details, position);
    }

    /** The sources have changed (the UPnP servers, whose event is passed): the tree loads them again. */
    public final void notifyChanged(UpnpSource event) {
        this.version++;
        reload();
    }

    /**
     * Marks the pending changes written. The tree's flags (hidden, favourite, watched, positions)
     * live in memory for the run: no store of them is in this copy.
     */
    public final void save() {
        this.pending.clear();
    }

    /** Whether catalog item index may be shown: with hideAdult, not when its age limit is 18 or more. */
    public static boolean isVisible(Catalog table, int index, boolean hideAdult) {
        return !hideAdult || table.ageLimits[index] < 18;
    }

    /**
     * Which items of a catalog the tree shows: the hidden ones (by key, matched through the
     * catalog's FNV-1a item ids) and the watched ones can be left out.
     */
    public static final class EntryFilter {
        public final java.util.Set<Long> hidden;
        public final java.util.Set<Long> watched;

        public EntryFilter(java.util.Set<Long> hidden, java.util.Set<Long> watched) {
            this.hidden = hidden;
            this.watched = watched;
        }

        /** Whether item index passes: not hidden when dropHidden, not watched when dropWatched. */
        public final boolean accepts(Catalog table, int index, boolean dropHidden, boolean dropWatched) {
            long id = table.itemIds[index];
            return !(dropHidden && this.hidden.contains(id)) && !(dropWatched && this.watched.contains(id));
        }
    }

    /** The filter of the catalog's items by the tree's hidden and watched keys. */
    public final EntryFilter filterFor(CatalogTreeSnapshot snapshot) {
        java.util.HashSet<Long> hidden = new java.util.HashSet<>();
        for (String key : this.hiddenIds) {
            hidden.add(fnv64(key));
        }
        java.util.HashSet<Long> watched = new java.util.HashSet<>();
        for (String key : this.watchedIds) {
            watched.add(fnv64(key));
        }
        return new EntryFilter(hidden, watched);
    }

    /**
     * Loads the children of a deferred group from the provider of its account and hands them to
     * the collector batch by batch, as the provider reads them; nothing happens when no provider
     * owns the node, and a failed load is logged. context is the load context (a fresh one when
     * null, which bit 1 of mask leaves it at).
     */
    public static void requestChildren(TreeIndex tree, ChapterNode node, LoadContext context, ListFilter collector, int mask) {
        StreamProvider provider = AccountManager.providerOfEntry(node);
        if (provider == null) {
            return;
        }
        LoadContext load = (mask & 2) == 0 && context != null ? context : new LoadContext(null, 1);
        try {
            provider.fetchItemsTo(node, load, items -> collector.accept(items));
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }

    /** The 64-bit FNV-1a hash of the text's chars, as the catalogs' item ids are made. */
    private static long fnv64(String text) {
        long hash = -3750763034362895579L;
        for (int i = 0; i < text.length(); i++) {
            hash = 1099511628211L * (hash ^ text.charAt(i));
        }
        return hash;
    }

    /**
     * Runs keep over the played history (the recent items' keys) and drops the entries it answers
     * false for: ActionTask2 11, the "clear list" of the recent items, hands it PlayerMenuFunction 19,
     * which answers false to every one. The first commit calls this on the content controller; its
     * body is not in this copy, and the keep-filter reading is taken from that one caller.
     */
    public final void dispatch(Function1 keep) {
        boolean removed;
        synchronized (this.history) {
            removed = this.history.removeIf(key -> !Boolean.TRUE.equals(keep.invoke(key)));
        }
        if (removed) {
            this.version++;
        }
    }

    /** Takes every item the predicate accepts out of its group, in all sources. */
    public final void removeWhere(Function1 predicate) {
        ArrayDeque<ChapterNode> groups = new ArrayDeque<>();
        groups.add(this.root);
        boolean removed = false;
        while (!groups.isEmpty()) {
            ChapterNode group = groups.removeFirst();
            synchronized (group.children) {
                java.util.Iterator<ChapterNode> it = group.children.iterator();
                while (it.hasNext()) {
                    ChapterNode child = it.next();
                    EntryKind kind = child.kind;
                    if (kind != null && kind != EntryKind.Show) {
                        groups.add(child);
                    } else if (Boolean.TRUE.equals(predicate.invoke(child))) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        if (removed) {
            this.version++;
        }
    }

    /** The item with the key, looked for under start (the whole tree when null), hidden ones too. */
    public final ChapterNode findItem(String key, ChapterNode start) {
        if (key == null) {
            return null;
        }
        for (ChapterNode node : findNodes(this, true, null, 0)) {
            if (key.equals(keyOf(node)) && (start == null || isUnder(node, start))) {
                return node;
            }
        }
        return null;
    }

    private static boolean isUnder(ChapterNode node, ChapterNode ancestor) {
        for (ChapterNode current = node.parent; current != null; current = current.parent) {
            if (current == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The item after (next) or before the node among its group's items; null at the end. */
    public final ChapterNode resolve(ChapterNode node, boolean next) {
        ChapterNode parent = findParent(node);
        if (parent == null) {
            return null;
        }
        ArrayList<ChapterNode> siblings = new ArrayList<>(parent.getChildren());
        int index = siblings.indexOf(node);
        if (index < 0) {
            return null;
        }
        int step = next ? 1 : -1;
        for (int i = index + step; i >= 0 && i < siblings.size(); i += step) {
            ChapterNode sibling = siblings.get(i);
            if (sibling.kind == node.kind && !isHidden(sibling)) {
                return sibling;
            }
        }
        return null;
    }

    /** Whether the node is in this tree under a key, so it can be kept among the favourites. */
    public final boolean isShown(ChapterNode node) {
        return keyOf(node) != null && contains(node);
    }

    public final boolean isFavorite(ChapterNode node) {
        String key = keyOf(node);
        return key != null && this.favorites.ids.contains(key);
    }

    /** Watched or not; null for a node without a key. */
    public final Boolean isWatched(ChapterNode node) {
        String key = keyOf(node);
        return key == null ? null : Boolean.valueOf(this.watchedIds.contains(key));
    }

    /** Whether the item has a saved position and is not watched, so it stands in the continue row. */
    public final boolean isContinue(ChapterNode node) {
        String key = keyOf(node);
        return key != null && this.progress.containsKey(key) && !this.watchedIds.contains(key);
    }

    /**
     * The children of node loaded by the named property (DeferredTask2's child loading). How they
     * are loaded is lost in this copy: it refuses.
     */
    public final List<ChapterNode> loadChildren(ChapterNode node, String property) {
        throw new IllegalStateException("TreeIndex.loadChildren is lost in this copy");
    }

    /**
     * A node's entry written again after its transfer (ProcessTransferTask), and the list told
     * that the entry at position changed. Both are lost in this copy: they refuse.
     */
    public final void updateNode(ChapterNode node, boolean notify) {
        throw new IllegalStateException("TreeIndex.updateNode is lost in this copy");
    }

    public final void notifyChanged(int position) {
        throw new IllegalStateException("TreeIndex.notifyChanged(int) is lost in this copy");
    }

    /**
     * Loads a node's details again when they are older than the given ages (ScheduledRefresh's
     * six sample items). How is lost in this copy: it refuses.
     */
    public final void refreshNode(ChapterNode node, int maxAgeSeconds, int retryAgeSeconds, boolean force, int priority, int mode) {
        throw new IllegalStateException("TreeIndex.refreshNode is lost in this copy");
    }

    /** The source node (a child of root) the node hangs under, null when it is not in this tree or its source is one of excluded. */
    public final ChapterNode findRoot(ChapterNode node, List<?> excluded) {
        ChapterNode current = node;
        while (current.parent != null && current.parent != this.root) {
            current = current.parent;
        }
        if (current.parent != this.root || excluded.contains(current)) {
            return null;
        }
        return current;
    }

    /** The id the item has at its provider (its key), null when it has none. */
    public final String findContentId(ChapterNode node) {
        return keyOf(node);
    }

    /** The path of the group that holds the node, null when it is not in this tree. */
    public final String categoryOf(ChapterNode node) {
        ChapterNode parent = findParent(node);
        return parent == null || parent == this.root ? null : pathOf(parent);
    }

    /**
     * Plays a VOD node from the activity: its stream is looked up off the main thread
     * (MediaOpenTask) and handed to the player the VOD_PLAYER setting names. external sends it
     * past the internal player; bit 4 of mask leaves external at its default, false.
     */
    public static void open(TreeIndex tree, android.app.Activity activity, ChapterNode node, boolean external, int mask) {
        Clock.runAsync(new MediaOpenTask(node, tree, activity, (mask & 4) == 0 && external, false));
    }

    public static void openNode(TreeIndex tree, android.app.Activity activity, ChapterNode node, boolean external, int mask) {
        open(tree, activity, node, external, mask);
    }

    public static void openNode$default(TreeIndex tree, android.app.Activity activity, ChapterNode node, boolean external, int mask) {
        open(tree, activity, node, external, mask);
    }

    /**
     * The details of a catalog snapshot (key is its root, providerId/accountId): its disk item
     * index (null until written) and the snapshot itself as content; the columns and extras of a
     * browse block are not part of it.
     */
    public final ItemDetails details(String key, CatalogTreeSnapshot catalog) {
        return new ItemDetails(null, null, SnapshotCache.openIndex(catalog), catalog);
    }

    /** The node of catalog item position, read from its folder's stored block; null when it is gone. */
    public static ChapterNode nodeAt(ItemDetails details, int position) {
        CatalogTreeSnapshot snapshot = (CatalogTreeSnapshot) details.content;
        return SnapshotCache.resolveItems(SnapshotCache.instance, snapshot, new int[]{position}, null, 8)[0];
    }

    /** The tile of catalog item position (its node under its key), or null when the node is gone. */
    public static ItemState resolveSource(ItemDetails details, int position) {
        ChapterNode node = details.content instanceof CatalogTreeSnapshot ? nodeAt(details, position) : null;
        return node == null ? null : toItem(AppState2.treeIndex, node);
    }

    /** The strings of the JSON array under key (as a settings export holds them), null when there is none. */
    public static Set<String> parseSet(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }
    /** The watch-history entries, the latest last. */
    public final List<HistoryEntry> entries = Collections.synchronizedList(new ArrayList<>());

    /** Whether the history entry is the chapter's own item. */
    public final boolean matches(HistoryEntry entry, ChapterNode chapter) {
        return chapter != null && StringAffixes.sameText(entry.key, keyOf(chapter));
    }

    /** Whether the show node is the same show as the other node (CallbackTask3 kind 18); lost in this copy. */
    public static boolean matches(ChapterNode show, ChapterNode other) {
        throw new IllegalStateException("TreeIndex.matches of two nodes is lost in this copy");
    }

    /** History entries of one key order by when they were watched. */
    public static long sortKey(HistoryEntry entry) {
        return entry.time;
    }

    /**
     * The catalogue's collection rows for the query's accounts: recently added (uploaded in the
     * last 14 days, the newest first) or top rated (items with a rating, the best first, at most 250).
     */
    public final List<ItemState> collectionItems(ProgramQuery query, boolean recent) {
        Function1 filter = recent ? new SinceFilter((int) ((System.currentTimeMillis() + Clock.offset - StringUtils2.days(14)) / 1000L))
                : (Function1) node -> Boolean.valueOf(((ChapterNode) node).metadata != null && ((ChapterNode) node).metadata.ratingValue > 0.0d);
        ArrayList<ChapterNode> nodes = new ArrayList<>();
        for (ChapterNode node : queryNodes(this, filter, 1)) {
            if (query.acceptsAccount(node.accountId)) {
                nodes.add(node);
            }
        }
        if (recent) {
            Collections.sort(nodes, (a, b) -> Integer.compare(b.metadata.reserved, a.metadata.reserved));
        } else {
            Collections.sort(nodes, (a, b) -> Double.compare(b.metadata.ratingValue, a.metadata.ratingValue));
        }
        ArrayList<ItemState> items = new ArrayList<>();
        for (ChapterNode node : recent ? nodes : nodes.subList(0, Math.min(250, nodes.size()))) {
            items.add(toItem(this, node));
        }
        return items;
    }

    /** The source roots of the enabled accounts (all of them when ids is empty). */
    public final List<ChapterNode> categoriesFor(int[] ids) {
        ArrayList<ChapterNode> roots = new ArrayList<>();
        for (Object child : this.root.getChildren()) {
            ChapterNode node = (ChapterNode) child;
            if (ids.length == 0 || ArrayUtils.containsInt(node.accountId, ids)) {
                roots.add(node);
            }
        }
        return roots;
    }

    /** Whether the group holds a visible item or a further group (it has categories to show). */
    public static boolean visitNode(TreeIndex tree, ChapterNode node) {
        for (Object child : node.getChildren()) {
            ChapterNode item = (ChapterNode) child;
            if ((item.kind != null && item.kind != EntryKind.Show) || !tree.isHidden(item)) {
                return true;
            }
        }
        return false;
    }

    /** The visible items a catalogue screen of the type lists: movies, series, favourites or all. */
    public final List<ChapterNode> listEntries(CatalogType type) {
        switch (type) {
            case Movies:
                return findNodes(this, false, node -> Boolean.valueOf(((ChapterNode) node).kind == null), 0);
            case Series:
                return findNodes(this, false, node -> Boolean.valueOf(((ChapterNode) node).kind == EntryKind.Show), 0);
            case Favorites:
                return favoriteNodes();
            default:
                return findNodes(this, false, null, 0);
        }
    }

    /** Whether the watch-history record's item is marked adult. */
    public final boolean adultInHistory(WatchedMark record) {
        ChapterNode node = findItem(record.key, null);
        return node != null && Boolean.TRUE.equals(node.adult);
    }

    /** adultInHistory as a function of the record, for the watched marks' removeIf (PlayerTask kind 9). */
    public static final class AdultInHistoryRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
        public AdultInHistoryRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
            super(arity, receiver, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object record) {
            return Boolean.valueOf(((TreeIndex) this.receiver).adultInHistory((WatchedMark) record));
        }
    }

    /** The label the continue row keeps an item under: its key. */
    public final String resolveLabel(ChapterNode node) {
        return keyOf(node);
    }

    /** Takes a show's saved positions (its own and its episodes') out of the continue row. */
    public final void show(ChapterNode show) {
        boolean removed = false;
        synchronized (this.progress) {
            java.util.Iterator<ItemState> it = this.progress.values().iterator();
            while (it.hasNext()) {
                ChapterNode node = it.next().node;
                while (node != null && node != show) {
                    node = node.parent;
                }
                if (node != null) {
                    it.remove();
                    removed = true;
                }
            }
        }
        if (removed) {
            this.version++;
        }
    }

    /**
     * Runs keep over the saved positions (as ContinueRecords: key, show name, watched and total
     * seconds) and drops those it answers false for. It runs on the caller's thread, which is
     * already a background one (BackgroundTask 18), since the caller reads what keep collected
     * right after.
     */
    public final void runAsync(Function1 keep) {
        boolean removed = false;
        for (ContinueEntry entry : continueEntries()) {
            ItemState state = entry.state;
            ContinueRecord record = new ContinueRecord(state.id, entry.showName, state.progress, state.duration, 0, state);
            if (!Boolean.TRUE.equals(keep.invoke(record))) {
                this.progress.remove(state.id);
                removed = true;
            }
        }
        if (removed) {
            this.version++;
        }
    }

    /**
     * Before the metadata lookup of a catalog item whose details are shown (ArgTask 21): what the
     * store kept of the item here, and when it called onUpdated, is lost in this copy; nothing is
     * kept and the lookup goes on.
     */
    public final void save(ChapterNode node, kotlin.jvm.functions.Function0 onUpdated) {
    }

    /** The cache entries whose spools are written (ArgTask 23 checks an entry is still among them). */
    public final SpoolEntries context = new SpoolEntries();

    /** The tree's cache entries as a spool writer sees them; which ones they were is lost in this copy. */
    public static final class SpoolEntries {
        public final java.util.List snapshot() {
            throw new IllegalStateException("TreeIndex.context is lost in this copy");
        }
    }

    /** Attaches a node at a position (BackgroundTask2 kind 23 passes zeros); the work is lost in this copy. */
    public final void attach(ChapterNode node, int position, int offset, boolean latest, int flags, int mask) {
        throw new IllegalStateException("TreeIndex.attach is lost in this copy");
    }

    /**
     * Values kept per source under "source id/slot" (LazyAction 0 clears slot 0 of a removed
     * source). Nothing else in this copy reads or writes them.
     */
    public final Map<String, String> prefs = new ConcurrentHashMap<>();

    /**
     * The group already made for a node (CardRefreshTask before it makes one with sessionFor,
     * RefreshTask3 before it falls back to the selection's); how groups were kept is lost in this
     * copy.
     */
    public final ContentGroup findSession(ChapterNode node) {
        throw new IllegalStateException("TreeIndex.findSession is lost in this copy");
    }

    /** The group of the given id (RefreshTask3's fallback); lost in this copy. */
    public final ContentGroup getSession(String id) {
        throw new IllegalStateException("TreeIndex.getSession is lost in this copy");
    }

    /** The keys chosen under a node among the given ones (RefreshTask3); lost in this copy. */
    public final KeySelection select(ChapterNode node, Collection keys) {
        throw new IllegalStateException("TreeIndex.select(node, keys) is lost in this copy");
    }

    /** Keeps a group after a refresh (RefreshTask3 with retry set); lost in this copy. */
    public final void commit(ContentGroup group) {
        throw new IllegalStateException("TreeIndex.commit is lost in this copy");
    }
}
