/*
 * A deferred action that finds the content group for a chapter node and takes the metadata prefix
 * of its first item as a key. It asks the tree index which strings that key selects. Strings not
 * already in this task's own selection are written as records in one batch and then flushed. Any
 * exception is reported rather than thrown. In every case a category rebuild with flags 3 is
 * requested before Unit is returned.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RefreshTask3
implements Function0 {
    public final boolean retry;
    public final int requestCode;
    public final boolean forceRefresh;
    public final KeySelection selection;
    public final ChapterNode channel;
    public final TreeIndex controller;

    @Override
    public final Object invoke() {
        TreeIndex controller = this.controller;
        ChapterNode chapterNode = this.channel;
        boolean bl = this.forceRefresh;
        int n = this.requestCode;
        try {
            ContentGroup found = controller.findSession(chapterNode);
            // When the node has no session of its own, the lookup falls back to the session keyed
            // by the selection's id.
            ContentGroup selectedGroup = found == null ? controller.getSession(this.selection.id) : found;
            List list = null;
            if (selectedGroup != null) {
                ArrayList items = selectedGroup.getItems();
                if (!items.isEmpty()) {
                    list = items;
                }
            }
            // When the group has no direct items, the items of its first group entry are used
            // instead; the list stays null if neither exists.
            if (list == null) {
                List<GroupItem> groups;
                GroupItem group;
                if (selectedGroup != null && (groups = selectedGroup.groups) != null && (group = CollectionUtils.firstOrNull(groups)) != null) {
                    list = selectedGroup.itemsOf(group);
                }
            }
            ChapterNode firstNode;
            String key;
            // A null list, an empty list, or a first item whose prefix is null or blank all give
            // no key, and then no records are written.
            if (list == null || (firstNode = (ChapterNode) CollectionUtils.firstOrNull(list)) == null || (key = firstNode.metadata.prefix) == null || StringUtils.isBlank(key)) {
                key = null;
            }
            KeySelection state;
            ArrayList missing;
            if (key != null && (state = controller.select(chapterNode, (Collection) Collections.singletonList(key))) != null) {
                // The selected strings are used when any are selected, otherwise all strings; the
                // loop applies the same rule to this task's own selection.
                Iterable iterable = (Iterable) (state.selectedCount > 0 ? state.selected : state.all);
                missing = new ArrayList<>();
                for (Object item : iterable) {
                    String string = (String) item;
                    if (!(this.selection.selectedCount > 0 ? this.selection.selected : this.selection.all).contains(string)) {
                        missing.add(item);
                    }
                }
            } else {
                missing = null;
            }
            if (missing != null && !missing.isEmpty()) {
                RecordQueue request = RecordQueue.INSTANCE;
                RecordQueue.Writer writer = request.openWriter();
                int n3 = missing.size();
                for (int n4 = 0; n4 < n3; ++n4) {
                    // Each missing string becomes one record that carries the request code and the
                    // forceRefresh flag; flush runs once, after the loop.
                    writer.put(n, 0, 0, (String) missing.get(n4), null, bl);
                }
                request.flush();
                Logger5 handler = Clock.mainHandler;
            }
            // commit runs only when retry is set, and it gets a null group when no session was
            // found.
            if (this.retry) {
                controller.commit(selectedGroup);
            }
        }
        catch (Exception exception) {
            Logger5 handler = Clock.mainHandler;
            Clock.report(exception, null);
        }
        CopyOnWriteArrayList providers = CategoryManager.providers;
        CategoryManager.requestRebuildWithFlags(3, false);
        return Unit.INSTANCE;
    }

    public RefreshTask3(TreeIndex treeIndex, ChapterNode channel2, KeySelection selectionState, boolean bl, int n, boolean bl2) {
        this.controller = treeIndex;
        this.channel = channel2;
        this.selection = selectionState;
        this.forceRefresh = bl;
        this.requestCode = n;
        this.retry = bl2;
    }
}
