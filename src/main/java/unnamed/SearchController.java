package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * The search screen (a fragment of the main screen or a dialog over the player): holds the query,
 * the found items and the recent queries, and fills the panel's result list. SearchPanel builds
 * the views; the item clicks come back through ItemClickListener3 and LongClickHandler3.
 */
public final class SearchController {
    /** Most recent first; shown as RecentItem rows while the query is empty. */
    public static final LinkedList<String> recentQueries = new LinkedList<>();
    public static final int MAX_RECENT = 10;

    public final Activity activity;
    public final View rootView;
    public final boolean editableQuery;
    public boolean voiceOnStart;
    /** Given by the dialog's caller: an accepted item only fires onItemSelected. */
    public Function1 filter;
    public final Function0 onItemSelected;
    public final Function0 onFocusLeft;
    public final Function0 onDismiss;
    public final SearchPanel panel;
    public final ChannelRepository repository;
    /** Items shown under the recent queries while the query is empty (recent channels). */
    public List results;
    /** Items the last search found. */
    public List found;
    public String query;
    public List<String> queries;
    public SearchFilter currentGroup;
    public boolean busy;
    public boolean focusRequested;
    /** Bumped when the screen closes, so searches still running drop their results. */
    public final AtomicInteger version;
    public final Object lock;
    public int pendingRequest;
    public boolean pending;
    public final AtomicInteger refreshCounter;

    /**
     * items: the queries to start with (null: the recent queries); bit flags of the last argument
     * are not read.
     */
    public SearchController(Context context, View rootView, List<String> items, boolean editableQuery, Function0 onItemSelected, Function1 filter, Function0 onFocusLeft, Function0 onDismiss, int flags) {
        this.activity = (Activity) context;
        this.rootView = rootView;
        this.editableQuery = editableQuery;
        this.onItemSelected = onItemSelected;
        this.filter = filter;
        this.onFocusLeft = onFocusLeft;
        this.onDismiss = onDismiss;
        this.repository = AppState2.repository;
        this.results = new ArrayList();
        this.found = new ArrayList();
        this.query = "";
        this.queries = Collections.emptyList();
        this.version = new AtomicInteger(0);
        this.lock = new Object();
        this.refreshCounter = new AtomicInteger(0);
        this.panel = new SearchPanel(this);
        if (items != null && !items.isEmpty()) {
            setQuery(CollectionUtils.joinToString(items, ";", null, null, null, 62));
            search(items, false);
        } else {
            refresh(false);
        }
    }

    /** The query as shown; an empty one shows the recent queries. */
    public final void setQuery(String text) {
        String value = text != null ? text : "";
        this.query = value;
        this.panel.query = value;
        if (!ObjectUtils.equal(this.panel.queryField.getText().toString(), value)) {
            this.panel.queryField.setText(value);
        }
    }

    /**
     * Searches the channels for each query (name contains it, case ignored), remembers the query
     * and shows the rows. An empty query list shows the recent queries.
     */
    public final void search(List<String> queryList, boolean fromVoice) {
        ArrayList<String> cleaned = new ArrayList<>();
        if (queryList != null) {
            for (String q : queryList) {
                String t = q != null ? q.trim() : "";
                if (!t.isEmpty()) {
                    cleaned.add(t);
                }
            }
        }
        this.queries = cleaned;
        if (cleaned.isEmpty()) {
            this.found = new ArrayList();
            refresh(false);
            return;
        }
        remember(CollectionUtils.joinToString(cleaned, ";", null, null, null, 62));
        this.busy = true;
        int started = this.version.get();
        Clock.execute(() -> {
            ArrayList hits = findChannels(this.repository, cleaned);
            if (this.version.get() == started) {
                this.rootView.post(() -> {
                    if (this.version.get() == started && this.queries == cleaned) {
                        this.busy = false;
                        this.found = hits;
                        refresh(false);
                    }
                });
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Channels whose shown name holds one of the queries, in repository order, each once. */
    public static ArrayList findChannels(ChannelRepository repository, List<String> queryList) {
        ArrayList found = new ArrayList();
        for (Object o : repository.getVisibleChannels()) {
            Channel2 channel = (Channel2) o;
            String name = channel.displayName();
            if (name == null) {
                continue;
            }
            String lower = name.toLowerCase(Locale.ROOT);
            for (String q : queryList) {
                if (lower.contains(q.toLowerCase(Locale.ROOT))) {
                    found.add(channel);
                    break;
                }
            }
        }
        return found;
    }

    public static void remember(String text) {
        synchronized (recentQueries) {
            recentQueries.remove(text);
            recentQueries.addFirst(text);
            while (recentQueries.size() > MAX_RECENT) {
                recentQueries.removeLast();
            }
        }
    }

    /**
     * Rebuilds the rows now, or (delayed) once no newer refresh was asked for within 300 ms.
     */
    public final void refresh(boolean delayed) {
        int request = this.refreshCounter.incrementAndGet();
        if (!delayed) {
            reload(false);
            return;
        }
        synchronized (this.lock) {
            this.pendingRequest = request;
            this.pending = true;
        }
        this.rootView.postDelayed(new DelayedRefresh(new WeakReference<>(this.rootView), this, request), 300L);
    }

    /**
     * Fills the result list: for an empty query the recent queries and then the recent items (a
     * row without group), else the found items under the selected group.
     */
    public final void reload(boolean keepSelection) {
        ArrayList<Object> rows = new ArrayList<>();
        if (this.queries.isEmpty()) {
            synchronized (recentQueries) {
                for (String text : recentQueries) {
                    rows.add(new SearchRow(new RecentItem(text), null));
                }
            }
            for (Object item : this.results) {
                rows.add(new SearchRow(item, null));
            }
        } else {
            for (Object item : this.found) {
                rows.add(new SearchRow(item, this.currentGroup));
            }
        }
        boolean empty = rows.isEmpty() && !this.queries.isEmpty();
        this.panel.noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.panel.resultsBlock.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        Object selected = keepSelection ? this.panel.adapter.getSelectedItem() : null;
        this.panel.adapter.setItems(rows, false);
        if (selected != null) {
            this.panel.adapter.findAndSelect(selected, null);
        }
    }

    /** The item of the selected row, or null. */
    public static Object getSelectedItem(SearchController controller) {
        Object row = controller.panel.adapter.getSelectedItem();
        return row instanceof SearchRow ? ((SearchRow) row).item : null;
    }

    /** What the description pane shows for an item: a programme's channel for a programme, else the item. */
    public static Object describeItem(Object item) {
        return item instanceof SearchRow ? ((SearchRow) item).item : item;
    }

    /** What the caller's filter is asked about: the channel of a programme or archive entry, else the item. */
    public static Object toSearchItem(Object item) {
        if (item instanceof MediaTrack2) {
            Channel2 channel = ChannelRepository.getChannel(AppState2.repository, ((MediaTrack2) item).info.separator);
            return channel != null ? channel : item;
        }
        if (item instanceof ChannelEntry) {
            return ((ChannelEntry) item).source;
        }
        return item;
    }

    /** A long press on an item drops it from the list shown (recent entries are not passed here). */
    public static void onItemLongClick(SearchController controller, Object item) {
        ArrayList rest = new ArrayList(controller.queries.isEmpty() ? controller.results : controller.found);
        if (rest.remove(item)) {
            if (controller.queries.isEmpty()) {
                controller.results = rest;
            } else {
                controller.found = rest;
            }
            controller.refresh(false);
        }
    }
}
