/*
 * Reloads the VOD card for the host fragment's node, or with mode 0 only scrolls its episode list
 * to the top. The full reload first refreshes the node in the tree index. A standalone host then
 * loads the node directly. Otherwise the task finds the node's content group, picks the selected
 * item and node, and collects that item's nodes into four ChannelInfo holders. The holders go to a
 * DialogUpdateTask posted on the main handler, and the group's root is loaded afterwards when it
 * has a key.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import studio.daldefen.ottnavigator.R;

public final class CardRefreshTask implements Function0 {
    /**
     * 0 selects the scroll-to-top action; every other value runs the full reload.
     */
    public final int mode;

    public final HostFragment owner;

    public CardRefreshTask(HostFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ViewGroup view = this.owner.rootView;
                if (view == null)
                    view = null;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.vod_card_episodes);
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
                return Unit.INSTANCE;
            }
            default: {
                HostFragment owner = this.owner;
                ChapterNode chapterNode = owner.node;
                // A failed refresh is only logged, so the card still loads from what the index
                // already holds.
                try {
                    AppState2.treeIndex.refresh(chapterNode, new VodCardTask(29, owner));
                } catch (Exception exception) {
                    Logger5 handler = Clock.mainHandler;
                    Clock.logError(exception, null);
                }

                boolean flag = owner.standalone;
                ChapterNode chapterNode2 = chapterNode;
                boolean fixedSelection = owner.fixedSelection;

                // A standalone host loads the node itself and skips the group lookup and the
                // dialog update.
                if (flag) {
                    owner.load(chapterNode2);
                    return Unit.INSTANCE;
                }

                // Holders for the group, the selected item, the item's node list and the selected
                // node. The list starts empty, so the dialog gets an empty list when no group is
                // found.
                ChannelInfo stringField = new ChannelInfo();
                ChannelInfo stringField2 = new ChannelInfo();
                ChannelInfo stringField3 = new ChannelInfo();
                stringField3.value = EmptyLists.INSTANCE;

                ChannelInfo stringField4 = new ChannelInfo();
                try {
                    TreeIndex repository = AppState2.treeIndex;
                    // An existing session for the node comes first. A new one is made only when
                    // the node is not a Show and, unless folders are included, not a Folder.
                    ContentGroup contentGroup1 = repository.findSession(chapterNode2);
                    if (contentGroup1 == null) {
                        EntryKind entryKind = chapterNode2.kind;
                        if (entryKind == EntryKind.Show || (!owner.includeFolders && ItemKind.Folder == repository.kindOf(chapterNode2))) {
                            contentGroup1 = null;
                        } else {
                            contentGroup1 = repository.sessionFor(chapterNode2);
                        }
                    }

                    stringField.value = contentGroup1;
                    // Selection runs only for a group with at least one item; otherwise the
                    // holders keep their initial values.
                    if (contentGroup1 != null && !((Collection) ((ContentGroup) contentGroup1).items).isEmpty()) {
                        Iterable items = (Iterable) ((ContentGroup) stringField.value).items;
                        ChapterNode selectedNode = null;
                        GroupItem selectedGI = null;
                        // Linear search for the first item whose node equals the requested node;
                        // selectedGI stays null when none does.
                        Iterator iterator = items.iterator(); boolean matched;
                        do {
                            boolean hasNext = iterator.hasNext();
                            matched = false;
                            if (!hasNext)
                                break;
                            Object object = iterator.next();
                            GroupItem groupItem = (GroupItem) object;
                            ChapterNode chapter = groupItem.node;
                            if (chapter != null && (chapter == chapterNode2 || chapter.equals(chapterNode2)))
                                matched = true;
                            else
                                matched = false;
                            if (!matched)
                                continue;
                            selectedGI = (GroupItem) object;
                            break;
                        } while (true);

                        // With a fixed selection the requested node is kept. Otherwise, a matched
                        // item whose group root id has no cache entry gives that item's first
                        // node. In every other case the tree index picks a node of the group.
                        if (fixedSelection) {
                            selectedNode = chapterNode2;
                        } else {
                            boolean useItemNodes;
                            CacheManager cacheManager = CacheManager.INSTANCE;
                            ContentGroup contentGroup2 = (ContentGroup) stringField.value;

                            if (selectedGI == null || cacheManager.findEntry(contentGroup2.root.metadata.id) != null)
                                useItemNodes = false;
                            else
                                useItemNodes = true;
                            if (useItemNodes) {
                                selectedNode = CollectionUtils.firstOrNull(((ContentGroup) stringField.value).nodesOf(selectedGI));
                            } else {
                                selectedNode = AppState2.treeIndex.findNode((ContentGroup) stringField.value, true);
                            }
                        }
                        stringField4.value = selectedNode;

                        // With no matched item, the item holding the selected node is used, else
                        // the group's first item, which exists because the group is non-empty.
                        // Example: requested node X matches neither item A nor B, and findNode
                        // returns a node of B, so B is selected.
                        if (selectedGI == null) {
                            if (selectedNode != null)
                                selectedGI = ((ContentGroup) stringField.value).itemFor(selectedNode);
                            else
                                selectedGI = null;
                            if (selectedGI == null)
                                selectedGI = CollectionUtils.first(((ContentGroup) stringField.value).items);

                        }
                        stringField2.value = selectedGI;
                        stringField3.value = ((ContentGroup) stringField.value).nodesOf(selectedGI);
                        ChapterNode rootChapter = ((ContentGroup) stringField.value).root;
                        // When the group's root is a different node with a key, it is refreshed
                        // too, with ActivityRefreshTask mode 0 as its callback.
                        if (rootChapter != chapterNode2) {
                            if (rootChapter.key != null)
                                matched = true;
                            else
                                matched = false;

                            if (matched) {
                                AppState2.treeIndex.refresh(rootChapter, new ActivityRefreshTask(owner, 0));

                            }
                        }
                    }
                } catch (Exception exception) {

                    // Any failure in the lookup is only logged, and the holders keep whatever was
                    // filled before it.
                    Logger5 handler = Clock.mainHandler;
                    Clock.logError(exception, null);
                }


                boolean selectable = true;

                // Selection is offered only when a group was found, the selection is not fixed,
                // and HostFragment.matches accepts the group with the selected node.
                if (((ContentGroup) stringField.value) == null || fixedSelection || !HostFragment.matches((ContentGroup) stringField.value, (ChapterNode) stringField4.value))
                    selectable = false;

                Logger5 handler = Clock.mainHandler;
                Activity activity = owner.activity;
                if (activity == null)
                    activity = null;
                long delay = -1;
                // The activity is held weakly so the posted task does not keep it alive. With
                // delay -1 the task is posted without delay.
                WeakReference weakReference = new WeakReference(activity);
                DialogUpdateTask updateTask = new DialogUpdateTask(weakReference, owner, stringField, stringField2, stringField3, stringField4, selectable);
                if (delay <= 0)
                    ((Handler) handler.getValue()).post(updateTask);
                else
                    ((Handler) handler.getValue()).postDelayed(updateTask, delay);
                // Loads the group root whenever it has a key, even when the root is the requested
                // node itself.
                ContentGroup contentGroup3 = (ContentGroup) stringField.value;
                if (contentGroup3 != null) {
                    ChapterNode rootChapter = contentGroup3.root;
                    if (rootChapter != null) {
                        if (rootChapter.key != null)
                            flag = true;
                        else
                            flag = false;

                        if (flag)
                            owner.load(rootChapter);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
