package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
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
    public volatile StreamState currentState;

    public final List<Source> getSources() {
        return new ArrayList<>(this.sources);
    }

    /** The source nodes, in the order they were added. */
    public final ArrayList<ChapterNode> listRoots() {
        return new ArrayList<>(this.root.getChildren());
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
            for (ChapterNode child : current.getChildren()) {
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

    /** Remembers the node the user opened last. */
    public final void select(ChapterNode node) {
        this.currentRef = new WeakReference<>(node);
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
        this.version++;
        this.ready = true;
        if (progress != null) {
            EpgProgress.setStatus(progress, null, 2);
        }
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
     * The items of all sources that filter accepts (all of them when filter is null), in tree
     * order; hidden items are left out unless includeHidden.
     */
    public static ArrayList<ChapterNode> findNodes(TreeIndex tree, boolean includeHidden, Function1 filter, int mask) {
        ArrayList<ChapterNode> result = new ArrayList<>();
        ArrayDeque<ChapterNode> groups = new ArrayDeque<>();
        groups.add(tree.root);
        while (!groups.isEmpty()) {
            ChapterNode group = groups.removeFirst();
            for (ChapterNode child : group.getChildren()) {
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

    /** The visible items of all sources that filter accepts (all when null). */
    public static ArrayList<ChapterNode> queryNodes(TreeIndex tree, Function1 filter, int mask) {
        return findNodes(tree, false, filter, mask);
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

    /** The path of the group that holds the node, null when it is not in this tree. */
    public final String categoryOf(ChapterNode node) {
        ChapterNode parent = findParent(node);
        return parent == null || parent == this.root ? null : pathOf(parent);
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
}
