/*
 * Function0 that does one of two jobs depending on kind. Kind 0 finds an archive record for a
 * channel in a playlist and posts an ItemLoadedRunnable with the result to the main thread,
 * holding the activity weakly. Any other kind runs a search. Each account whose provider has a
 * search handler is queried, its results are capped, stored as a search group under that account's
 * tree node and passed to the callback. A TreeSearchRunnable is then queued for each tree root.
 * For searches, value is the generation number, and a newer generation ends the provider loop
 * early.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;

public final class SearchTask implements Function0 {

    public final int kind;
    public final Object first;
    public final int value;
    public final Object second;
    public final Object third;

    /**
     * The parameter order is value, kind, first, second, third; for example, new SearchTask(5, 0,
     * p, ch, ctl) runs kind 0 with value 5.
     */
    public SearchTask(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.value = i;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Playlist p = (Playlist) first;
                Channel2 channel = (Channel2) second;
                DialogController screen = (DialogController) third;
                EpgProgram result = ArchiveHelper.findRecord(p, value, channel);
                Activity current = screen.activity;
                Activity activity = current == null ? null : current;
                long delay = Integer.valueOf(-1).longValue();
                // The activity, possibly null, is held through a WeakReference so the posted task
                // does not keep it alive.
                WeakReference reference = new WeakReference<>(activity);
                ItemLoadedRunnable task = new ItemLoadedRunnable(reference, screen, p, value, result);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }

            default:
                String query = (String) first;
                List searchRoutes = (List) second;
                CallbackTask3 callback = (CallbackTask3) third;
                // searchLimit caps each provider's result list and is also the count given to the
                // CountedCallback used by the tree search.
                int searchLimit = (int) AppSettings.searchResultLimit.get(true);

                // Only accounts whose provider supports searching take part.
                ArrayList<Account2> searchable = new ArrayList<>();
                // Every account must have a provider: the null check changes nothing, so a null
                // provider reaches getSearchHandler and throws.
                for (Account2 account : (Iterable<Account2>) AccountManager.accounts) {
                    StreamProvider streamProvider = account.provider;
                    if (streamProvider == null) {
                        streamProvider = null;
                    }
                    if (streamProvider.getSearchHandler() != null) {
                        searchable.add(account);
                    }
                }

                for (Account2 account : searchable) {
                    StreamProvider streamProvider = account.provider;
                    if (streamProvider == null) {
                        streamProvider = null;
                    }
                    QuadFunction<Integer, AtomicInteger, String, Integer, List<ChapterNode>> searchHandler = streamProvider.getSearchHandler();
                    if (searchHandler == null) {
                        continue;
                    }
                    // value is the generation this search started with. The shared generation
                    // counter is passed next to it, along with the query.
                    List<ChapterNode> list = (List<ChapterNode>) searchHandler.combine(value, Analytics3.searchGeneration, query, searchLimit);
                    if (list == null) {
                        continue;
                    }
                    // take keeps at most searchLimit items; for example, 120 results with a limit
                    // of 50 keep the first 50.
                    List<ChapterNode> results = CollectionUtils.take(list, searchLimit);
                    // The check comes after the provider returns, so a slow provider's results are
                    // dropped once the counter has moved on. Results already delivered from
                    // earlier accounts stay, and the tree search below is skipped.
                    if (value != Analytics3.searchGeneration.get()) {
                        // A newer search has started; stop without searching the tree.
                        return Unit.INSTANCE;
                    }

                    TreeIndex controller = AppState2.tree;
                    Iterator<ChapterNode> it = controller.root.getChildren().iterator();

                    ChapterNode saved;
                    // This is a linear scan of the root's children for the node whose season
                    // equals the account id, leaving saved null when none matches. The iterator
                    // must be a SnapshotIterator or the cast fails.
                    while (true) {

                        SnapshotIterator snapshot = (SnapshotIterator) it;
                        if (!snapshot.hasNext()) {
                            saved = null;
                            break;
                        }
                        Object next = snapshot.next();

                        saved = (ChapterNode) next;
                        if (saved.season == account.id) {
                            break;
                        }
                    }

                    ChapterNode accountRoot = saved;
                    // The tree changes only when the account node exists and there are results;
                    // the callback below still receives results when there is no node.
                    if (accountRoot != null && !results.isEmpty()) {
                        Iterator<ChapterNode> it2 = accountRoot.getChildren().iterator();

                        ChapterNode saved2;
                        while (true) {

                            SnapshotIterator snapshot = (SnapshotIterator) it2;
                            if (!snapshot.hasNext()) {
                                saved2 = null;
                                break;
                            }
                            Object next2 = snapshot.next();

                            saved2 = (ChapterNode) next2;
                            if (saved2.kind == EntryKind.SearchGroup) {
                                break;
                            }
                        }

                        ChapterNode prev = saved2;
                        // Only the first earlier search group is removed, which keeps at most one
                        // search group per account when groups are added only here.
                        if (prev != null) accountRoot.getChildren().remove(prev);
                        // The new group is named with the search label, ": " and the query, tagged
                        // with the account id and the query, and appended after the account's
                        // other children.
                        ChapterNode group = new ChapterNode(accountRoot, EntryKind.SearchGroup);
                        Context context = App.appContext;
                        group.setName((context != null ? context : null).getString(R.string.btn_search) + ": " + query);
                        group.season = account.id;
                        group.extra = query;
                        group.getChildren().addAll(results);
                        accountRoot.getChildren().add(group);
                        // Each result is tagged with the account id, given episode 1 and a key
                        // from StableIds when it has none, and re-parented to the group.
                        for (ChapterNode r : results) {
                            r.season = account.id;
                            r.episode = 1;
                            if (r.key == null) {
                                r.key = StableIds.idOf(r);
                            }
                            r.parent = group;
                        }
                    }
                    for (ChapterNode r : results) {
                        // Each capped result is passed to the callback in provider order, whether
                        // or not the tree was updated.
                        callback.invoke(r);
                    }
                }

                TreeIndex tree = AppState2.tree;
                GenerationToken token = new GenerationToken(value);
                CountedCallback limitedCallback = new CountedCallback(searchLimit, 1, callback);
                ArrayList roots = tree.listRoots();
                int rootCount = roots.size();
                // Every root gets its own TreeSearchRunnable on the tree's executor. All of them
                // share one GenerationToken built from value and one CountedCallback wrapping the
                // callback.
                for (int index = 0; index < rootCount; index++) {
                    ChapterNode root = (ChapterNode) roots.get(index);
                    tree.executor.execute(new TreeSearchRunnable(token, tree, root, query, limitedCallback));
                }

                return Unit.INSTANCE;
        }
    }
}
