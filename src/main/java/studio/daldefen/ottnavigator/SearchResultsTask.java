/*
 * Runs a file scan, then shows search results for an item in the channel settings panel. It
 * returns early when the weakly referenced activity is gone or finishing. The scan and the results
 * sit in separate try blocks, so a failed scan is logged and nothing is shown, not even the
 * nothing-found message. Otherwise results appear in the Episodes state, or a nothing-found
 * message is shown.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.FileScanner;
import unnamed.GroupItem;
import unnamed.Logger5;
import unnamed.ContentGroup;
import unnamed.UiHelper;

public final class SearchResultsTask implements Runnable {
    public final WeakReference activityRef;
    public final FileScanner scanner;
    public final ContentGroup session;
    public final GroupItem group;
    public final List results;
    public final ChannelSettings channelSettings;
    public final ChapterNode item;

    public SearchResultsTask(WeakReference weakReference, FileScanner fileScanner, ContentGroup routeSession, GroupItem groupItem, List list, ChannelSettings channelSettings, ChapterNode chapterNode) {
        this.activityRef = weakReference;
        this.scanner = fileScanner;
        this.session = routeSession;
        this.group = groupItem;
        this.results = list;
        this.channelSettings = channelSettings;
        this.item = chapterNode;
    }

    @Override
    public final void run() {
        ChannelSettings channelSettings;
        try {
            WeakReference weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // The scan runs to completion on the thread running this task before any results are
            // read.
            scanner.scan();
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
            return;
        }
        ContentGroup routeSession = this.session;
        GroupItem groupItem = this.group;
        List list = this.results;
        channelSettings = this.channelSettings;
        try {
            if (routeSession != null && groupItem != null) {
                Collection collection = list;
                // A missing session, group or list, an empty list, or a changed current item all
                // fall through to the nothing-found message.
                if (collection != null && !collection.isEmpty()) {
                    VodIntentState vodIntentState = channelSettings.presenter.playData;
                    ChapterNode chapterNode = (vodIntentState == null ? null : vodIntentState).currentItem;
                    ChapterNode chapterNode2 = this.item;
                    // Identity comparison against the item captured when the task was built, so
                    // results for an item the user has since left are not shown.
                    if (chapterNode == chapterNode2) {
                        channelSettings.resetSearch();
                        channelSettings.setState(PanelState.Episodes);
                        // The search is reset and the state set to Episodes before the adapter is
                        // filled with this task's item.
                        channelSettings.searchAdapter.populate(routeSession, groupItem, list, chapterNode2, true);
                        return;
                    }
                }
            }
            Context context = App.appContext;
            // The message text comes from the application context, not from the activity.
            UiHelper.showMessageNoDuration(UiHelper.instance, channelSettings.activity, (context == null ? null : context).getString(R.string.error_search_nothing_found));
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
