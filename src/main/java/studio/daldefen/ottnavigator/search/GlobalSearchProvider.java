/*
 * Answers system search-suggestion queries with a MatrixCursor laid out as SEARCH_COLUMNS, filling
 * it with live channels and then VOD items whose titles contain the lowercased last path segment
 * of the URI. Each section is searched only when its LoadState flag bit is set; otherwise one
 * placeholder row says that data is still loading. VOD results come from the accounts' remote
 * search handlers when any exists and the query has at least three characters, and otherwise from
 * the local tree index. The listener is registered in onCreate and removed in shutdown, and while
 * registered any channel, playlist, provider or VOD change posts a delayed refresh task.
 */
package studio.daldefen.ottnavigator.search;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

import unnamed.AccountManager;
import unnamed.Account2;
import unnamed.LoadState;
import unnamed.AppState2;
import unnamed.Channel2;
import unnamed.ChannelGroup;
import unnamed.ChannelGroups;
import unnamed.ChannelRepository;
import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.DeleteShardTask;
import unnamed.DispatchFunction;
import kotlin.collections.EmptyList;
import unnamed.IndexedRunnable;
import unnamed.ItemFilters;
import unnamed.TaskDispatcher;
import unnamed.TreeIndex;
import unnamed.Keys;
import unnamed.Logger5;
import unnamed.ObfuscatedTask;
import unnamed.PlaybackListeners;
import unnamed.PlaybackListeners.PlaybackListener;
import unnamed.QuadFunction;
import unnamed.Settings2;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.CollectionUtils;

public final class GlobalSearchProvider extends ContentProvider {
    /**
     * Every row array built below must follow this order and have exactly these 13 entries,
     * because MatrixCursor.addRow maps values to columns by position.
     */
    public static final String[] SEARCH_COLUMNS = {
            "_id",
            "suggest_text_1",
            "suggest_text_2",
            "suggest_result_card_image",
            "suggest_content_type",
            "suggest_video_width",
            "suggest_video_height",
            "suggest_production_year",
            "suggest_duration",
            "suggest_intent_action",
            "suggest_intent_data",
            "suggest_intent_data_id",
            "suggest_intent_extra_data"
    };

    public final Logger5 channelData = new Logger5(new SuggestUriMatcher(12, this));
    /**
     * Its value is cast to String and used as the scheme prefix of each row's intent data URI,
     * e.g. "<value>://channel/<id>".
     */
    public final Logger5 uriBase = new Logger5(new ObfuscatedTask(10, this));
    /**
     * Its value is used as the UriMatcher in getType and query, and match code 1 is the only one
     * those methods serve.
     */
    public final Logger5 uriMatcher = new Logger5(new SuggestUriMatcher(11, this));

    /**
     * All four change callbacks do the same thing, so a burst of changes posts one delayed refresh
     * task per callback.
     */
    public final PlaybackListener listener = new PlaybackListener() {
        @Override
        public void onChannelsChanged() {
            scheduleRefresh(GlobalSearchProvider.this);
        }

        @Override
        public void onPlaylistChanged() {
            scheduleRefresh(GlobalSearchProvider.this);
        }

        @Override
        public void onProvidersChanged() {
            scheduleRefresh(GlobalSearchProvider.this);
        }

        @Override
        public void onVodChanged() {
            scheduleRefresh(GlobalSearchProvider.this);
        }
    };

    /**
     * Posts TaskDispatcher code 11 for this provider after a 100 ms delay and does not run it
     * inline.
     */
    public static final void scheduleRefresh(final GlobalSearchProvider globalSearchProvider) {
        Clock.postDelayed(100L, new TaskDispatcher(11, globalSearchProvider));
    }

    /**
     * Placeholder row with _id -1 and no intent action, marked "loading" in the extra-data column;
     * for "live" the texts read "Loading live content..." and "Please wait while OTT loads live
     * data".
     */
    public static Object[] loadingRow(final String str) {
        return new Object[]{-1, StringConcat.concat3("Loading ", str, " content..."), StringConcat.concat3("Please wait while OTT loads ", str, " data"), null, "text/plain", 0, 0, null, null, null, null, null, "loading"};
    }

    /**
     * The subtitle is the channel's group name and falls back to "Live TV" when there is no group
     * or the group has no name; the channel id serves both as the URI tail and as the intent data
     * id.
     */
    public final Object[] channelRow(final int i, final Channel2 channel) {
        final String displayName = channel.displayName();
        final ChannelGroup group = channel.group;
        String title;
        if (group == null || (title = group.name) == null) {
            title = "Live TV";
        }
        return new Object[]{i, displayName, title, channel.logo, "video/broadcast", 1920, 1080, null, null, "android.intent.action.VIEW", Keys.concat((String) uriBase.getValue(), "://channel/", channel.id), channel.id, "channel"};
    }

    /**
     * The title comes from the node's metadata prefix, and the node key forms the "://vod/<key>"
     * URI and the data id.
     */
    public final Object[] vodRow(final int n, final ChapterNode chapterNode) {
        final String key = chapterNode.key;
        return new Object[]{n, chapterNode.metadata.prefix, "VOD Content", chapterNode.metadata.posterUrl, "video/*", 1920, 1080, null, null, "android.intent.action.VIEW", Keys.concat((String) uriBase.getValue(), "://vod/", key), key, "vod"};
    }

    /**
     * The provider is read-only: delete and update report 0 rows changed, and insert returns null.
     */
    @Override
    public int delete(final Uri uri, final String s, final String[] array) {
        return 0;
    }

    @Override
    public String getType(final Uri uri) {
        // Only match code 1 gets the search-suggestion directory MIME type, and any other URI
        // yields null.
        String s = null;
        if (((UriMatcher) uriMatcher.getValue()).match(uri) == 1) {
            s = "vnd.android.cursor.dir/vnd.android.search.suggest";
        }
        return s;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the platform that the provider started; the listener stays
        // registered until shutdown.
        PlaybackListeners.addListener(listener);
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] array, final String s, final String[] array2, final String s2) {
        // Projection, selection and sort arguments are ignored, and the query text is taken only
        // from the URI's last path segment.
        if (((UriMatcher) uriMatcher.getValue()).match(uri) != 1) {
            return null;
        }
        final String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return null;
        }
        // Lowercasing with Locale.ROOT on both sides makes the match case-insensitive and
        // independent of the device locale.
        final String lowerCase = lastPathSegment.toLowerCase(Locale.ROOT);
        final MatrixCursor mc = new MatrixCursor(GlobalSearchProvider.SEARCH_COLUMNS);
        // Live channels are searched only once they are available (flag 0x2)
        if ((LoadState.flags & 0x2) == 0x2) {
            try {
                int n = 0;
                Iterator iterator = ChannelRepository.collectChannels(AppState2.repository, (ChannelGroup) ChannelGroups.ALL.getValue(), false, false, false, false, 62).iterator();
                while (iterator.hasNext()) {
                    final Channel2 channel = (Channel2) iterator.next();
                    if (StringUtils.contains(channel.displayName().toLowerCase(Locale.ROOT), lowerCase.toLowerCase(Locale.ROOT), false)) {
                        // Channel rows get ids 0 to 49; the 50th match is added with id 49, n2
                        // becomes 50 and the loop stops.
                        final int n2 = n + 1;
                        mc.addRow(this.channelRow(n, channel));
                        if (n2 >= 50) {
                            break;
                        }
                        n = n2;
                    }
                }
            } catch (Exception ex) {
                // A failure here is logged, any channel rows already added stay in the cursor, and
                // the VOD section still runs.
                Clock.logError(ex, null);
            }
        } else {
            mc.addRow(loadingRow("live"));
        }
        // VOD content is searched only once it is available (flag 0x80); its row ids start at 1000
        if ((LoadState.flags & 0x80) == 0x80) {
            try {
                // The limit is the configured value capped at 50: a setting of 20 gives 20, and a
                // setting of 200 gives 50.
                int limit = 50;
                final int configured = (int) Settings2.SEARCH_LIMIT.getLong(true);
                if (configured <= 50) {
                    limit = configured;
                }
                // One counter starting at 1 is handed to every account's handler, both as its
                // current value and as the object itself, so each later handler receives whatever
                // value earlier handlers left in it.
                final AtomicInteger atomicInteger = new AtomicInteger(1);
                boolean searchable = false;
                for (final Account2 account : (Iterable<Account2>) AccountManager.accounts) {
                    if (account.provider.getSearchHandler() != null) {
                        searchable = true;
                        break;
                    }
                }
                // Remote search runs only when a handler exists and the query is at least three
                // characters long; shorter queries fall through to the local index.
                if (searchable && lowerCase.length() >= 3) {
                    // Ask every provider that supports remote search
                    final ArrayList<Account2> list = new ArrayList<Account2>();
                    for (final Account2 account : (Iterable<Account2>) AccountManager.accounts) {
                        if (account.provider.getSearchHandler() != null) {
                            list.add(account);
                        }
                    }
                    // The VOD id counter is shared across accounts, so the total is capped at
                    // limit: with limit 50, rows 1000 to 1049 are added and the method returns
                    // once n3 reaches 1050.
                    int n3 = 1000;
                    for (final Account2 account : list) {
                        try {
                            final QuadFunction<Integer, AtomicInteger, String, Integer, List<ChapterNode>> search = account.provider.getSearchHandler();
                            List found;
                            List items;
                            // A missing handler or a null result counts as no results, and each
                            // account's list is cut to limit before any rows are added.
                            if (search != null && (found = (List) search.combine(atomicInteger.get(), atomicInteger, lowerCase, limit)) != null) {
                                items = CollectionUtils.take((Iterable) found, limit);
                            } else {
                                items = EmptyList.INSTANCE;
                            }
                            for (final Object item : items) {
                                final ChapterNode chapterNode = (ChapterNode) item;
                                final int current = n3++;
                                mc.addRow(this.vodRow(current, chapterNode));
                                if (n3 >= limit + 1000) {
                                    return mc;
                                }
                            }
                        } catch (Exception ex) {
                            // One account's failure is logged and the remaining accounts are still
                            // asked.
                            Clock.logError(ex, null);
                        }
                    }
                    // The remote path ends here, so the local index is never searched once any
                    // handler exists and the query is long enough.
                    return mc;
                }
                final String lowerCase2 = lowerCase.toLowerCase(Locale.ROOT);
                // The visible catalogue items whose title holds the query (as DispatchFunction 2 matches
                // a catalogue title).
                final Iterator iterator = ItemFilters.filter(TreeIndex.queryNodes(AppState2.treeIndex, null, 0),
                        (ChapterNode node) -> node.metadata != null && node.metadata.prefix != null && node.metadata.prefix.toLowerCase(Locale.ROOT).contains(lowerCase2), 1).iterator();
                // Local matches use the same numbering from 1000 and stop after limit rows.
                int n5 = 1000;
                while (iterator.hasNext()) {
                    final ChapterNode chapterNode2 = (ChapterNode) iterator.next();
                    final int n6 = n5 + 1;
                    mc.addRow(this.vodRow(n5, chapterNode2));
                    if (n6 >= limit + 1000) {
                        break;
                    }
                    n5 = n6;
                }
            } catch (Exception ex2) {
                // A failure is logged and the rows gathered so far are still returned.
                Clock.logError(ex2, null);
            }
        } else {
            mc.addRow(loadingRow("vod"));
        }
        return mc;
    }

    @Override
    public void shutdown() {
        // Removing the listener first stops change callbacks from posting refreshes for a provider
        // that is being shut down.
        PlaybackListeners.removeListener(listener);
        super.shutdown();
    }

    @Override
    public int update(final Uri uri, final ContentValues contentValues, final String s, final String[] array) {
        return 0;
    }
}
