/*
 * Applies one batch of loaded catalog entries to VodScreen on the main thread. The batch is
 * dropped unless the list view is attached and the screen still shows the same category. Entries
 * are split into items and folders. Then either both lists are replaced (replace true), or items
 * are appended, the folder grid is filled and the selection is restored around an anchor entry.
 * Afterwards any saved scroll is applied once, the counter is refreshed, the host is notified and
 * the genre filter button is shown or hidden; exceptions are logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class LoadItemsRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final VodScreen screen;
    public final ChapterNode category;
    public final FileScanner scanner;
    public final List items;
    /**
     * Comes from postItems' fromSearch argument. True swaps in the whole list; false takes the
     * append-and-select path.
     */
    public final boolean replace;
    /**
     * The previous category given to postItems, used to reselect a row after filling; may be null.
     */
    public final ChapterNode anchor;

    public LoadItemsRunnable(WeakReference<View> weakReference, VodScreen screen, ChapterNode category, FileScanner scanner, List list, boolean replace, ChapterNode anchor) {
        this.viewRef = weakReference;
        this.screen = screen;
        this.category = category;
        this.scanner = scanner;
        this.items = list;
        this.replace = replace;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        VodScreen screen = this.screen;
        Logger5 directoriesEnabled = screen.directoriesEnabled;
        try {
            View view = this.viewRef.get();
            // Stale batches are dropped here: the view may be gone, or loadCategory may have moved
            // currentCategory on since this task was posted.
            if (view == null || !view.isAttachedToWindow() || screen.currentCategory != this.category) {
                return;
            }
            // The scanner is cancelled and the empty-state text hidden before either list changes.
            this.scanner.cancel();
            screen.emptyView.setVisibility(View.GONE);
            LinkedHashSet<ChapterNode> listItems = new LinkedHashSet<>();
            // With directories disabled, both names point to one set, so folders and items land
            // together in the item list. With directories enabled, folders get their own set.
            // LinkedHashSet keeps arrival order and drops duplicate entries.
            LinkedHashSet<ChapterNode> dirItems;
            if ((Boolean) directoriesEnabled.getValue()) {
                dirItems = new LinkedHashSet<>();
            } else {
                dirItems = listItems;
            }
            ArrayList<ChapterNode> current = new ArrayList<>();
            for (Object entry : (Iterable) this.items) {
                ChapterNode record = (ChapterNode) entry;
                // Only records whose order is greater than the current time plus Clock.offset are
                // applied.
                if (System.currentTimeMillis() + Clock.offset < record.order) {
                    current.add(record);
                }
            }
            int size = current.size();
            int i = 0;
            while (i < size) {
                ChapterNode record = current.get(i);
                i++;
                // one kind (ordinal 3) goes to the item list, all others to the directory list
                if (record.kind.ordinal() == 3) {
                    listItems.add(record);
                } else {
                    dirItems.add(record);
                }
            }
            // Replace mode passes complete lists to submitItems. The folder grid is made visible
            // when it has entries, but it is not hidden here when it has none.
            if (this.replace) {
                if ((Boolean) directoriesEnabled.getValue()) {
                    DpadListController<ChapterNode> dirAdapter = screen.dirAdapter;
                    if (dirAdapter != null) {
                        dirAdapter.submitItems(CollectionUtils.toList(dirItems));
                    }
                    if (!dirItems.isEmpty()) {
                        screen.dirListHolder.setVisibility(View.VISIBLE);
                    }
                }
                screen.itemList.submitItems(CollectionUtils.toList(listItems));
                screen.updateCounter();
            } else {
                boolean dirsOn = (Boolean) directoriesEnabled.getValue();
                ChapterNode anchor = this.anchor;
                if (dirsOn) {
                    // The folder grid is rebuilt whole with setItems and hidden when the batch has
                    // no folders, so hasDirs then reports false.
                    if (!dirItems.isEmpty()) {
                        DpadListController<ChapterNode> dirAdapter = screen.dirAdapter;
                        if (dirAdapter != null) {
                            dirAdapter.setItems(CollectionUtils.toList(dirItems), false);
                        }
                        screen.dirListHolder.setVisibility(View.VISIBLE);
                    } else {
                        screen.dirListHolder.setVisibility(View.GONE);
                    }
                    DpadListController itemList = screen.itemList;
                    List shown = itemList.items;
                    // New items are appended to the shown list in place and announced as one
                    // range. Example: 10 rows shown and 5 new items give
                    // notifyItemRangeInserted(10, 5).
                    if (!listItems.isEmpty()) {
                        int start = shown.size();
                        shown.addAll(listItems);
                        itemList.adapter.notifyItemRangeInserted(start, listItems.size());
                    }
                    if (!dirItems.isEmpty()) {
                        EntryKind anchorKind = anchor != null ? anchor.kind : null;
                        EntryKind show = EntryKind.Show;
                        // An anchor of kind Show is looked for in the item list; any other anchor
                        // is looked for in the folder grid. A direct indexOf in the shown list
                        // wins. Otherwise indexOfCategory searches the new batch, and that index
                        // is used only when it lies inside the shown list's size.
                        if (anchorKind == show) {
                            DpadListController list = screen.itemList;
                            List entries = list.items;
                            int index;
                            if (anchor == null) {
                                index = -1;
                            } else {
                                index = entries.indexOf(anchor);
                            }
                            if (index != -1) {
                                list.selectPosition(index);
                                entries.get(index);
                            } else {
                                int found = VodScreen.indexOfCategory(screen, listItems, anchor);
                                if (found >= 0 && found < ((Collection) entries).size()) {
                                    list.selectPosition(found);
                                    entries.get(found);
                                }
                            }
                        } else {
                            DpadListController dirList = screen.dirAdapter;
                            if (dirList != null) {
                                List entries = dirList.items;
                                int index;
                                if (anchor == null) {
                                    index = -1;
                                } else {
                                    index = entries.indexOf(anchor);
                                }
                                if (index != -1) {
                                    dirList.selectPosition(index);
                                    entries.get(index);
                                } else {
                                    int found = VodScreen.indexOfCategory(screen, dirItems, anchor);
                                    if (found >= 0 && found < ((Collection) entries).size()) {
                                        dirList.selectPosition(found);
                                        entries.get(found);
                                    }
                                }
                            }
                        }
                        DpadListController focusTarget;
                        // Focus goes to the item list only when the Show anchor was found among
                        // the new items; otherwise it goes to the folder grid.
                        // requestFocusIfNeeded skips a null grid.
                        if ((anchor != null ? anchor.kind : null) == show && VodScreen.indexOfCategory(screen, listItems, anchor) >= 0) {
                            focusTarget = screen.itemList;
                        } else {
                            focusTarget = screen.dirAdapter;
                        }
                        VodScreen.requestFocusIfNeeded(screen, focusTarget);
                    } else {
                        // This batch has no folders, so selection and focus both use the item
                        // list.
                        DpadListController list = screen.itemList;
                        List entries = list.items;
                        int index;
                        if (anchor == null) {
                            index = -1;
                        } else {
                            index = entries.indexOf(anchor);
                        }
                        if (index != -1) {
                            list.selectPosition(index);
                            entries.get(index);
                        } else {
                            int found = VodScreen.indexOfCategory(screen, listItems, anchor);
                            if (found >= 0 && found < ((Collection) entries).size()) {
                                list.selectPosition(found);
                                entries.get(found);
                            }
                        }
                        VodScreen.requestFocusIfNeeded(screen, screen.itemList);
                    }
                } else {
                    // Without directories the item list holds everything. IndexSupplier is handed
                    // to findAndSelect as the fallback index source for when the anchor is not
                    // found directly.
                    DpadListController itemList = screen.itemList;
                    List shown = itemList.items;
                    if (!listItems.isEmpty()) {
                        int start = shown.size();
                        shown.addAll(listItems);
                        itemList.adapter.notifyItemRangeInserted(start, listItems.size());
                    }
                    screen.itemList.findAndSelect(anchor, new IndexSupplier(screen, listItems, anchor));
                    VodScreen.requestFocusIfNeeded(screen, screen.itemList);
                }
            }
            // The scroll saved for restore is applied to this batch and then cleared, so later
            // batches do not move the list again.
            Pair3 scroll = screen.pendingScroll;
            if (scroll != null) {
                int scrollIndex = ((Number) scroll.first).intValue();
                int scrollOffset = ((Number) scroll.second).intValue();
                screen.itemList.scheduleScrollTo(scrollIndex, scrollOffset);
            }
            screen.pendingScroll = null;
            screen.updateCounter();
            StreamHost host = StreamUtils.getHostAs(screen);
            if (host != null) {
                host.notifyChanged();
            }
            // the genre filter is offered only for larger lists with at least three genres
            if (listItems.size() > 20) {
                // Genres are collected only until three distinct ones are seen. Example: with 25
                // items whose first two carry Drama, Comedy and Crime, the scan stops after the
                // second item. The button stays hidden on a host-embedded screen even then.
                HashSet genres = new HashSet<>();
                Iterator<ChapterNode> iterator = listItems.iterator();
                while (iterator.hasNext()) {
                    List<String> itemGenres = iterator.next().metadata.getGenresOrEmpty();
                    genres.addAll(itemGenres != null ? (Collection) itemGenres : (Collection) EmptyLists.INSTANCE);
                    if (genres.size() >= 3) {
                        break;
                    }
                }
                screen.filterGenresButton.setVisibility(!screen.isAttachedToHost() && genres.size() >= 3 ? View.VISIBLE : View.GONE);
                return;
            }
            screen.filterGenresButton.setVisibility(View.GONE);
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
