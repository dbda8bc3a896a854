/*
 * Shows the stored recordings as one list section whose title carries a disk-usage summary. start
 * registers reloadListener with RecordingStore so every store update rebuilds the list, refreshes
 * at once, and runs a DispatchTask when a storage root is configured. stop unregisters that
 * listener and runs the base stop and release actions, so start and stop must be paired.
 * refreshList orders recordings into in-progress, scheduled and other visible groups, keeps the
 * user's selection by id, and passes the result to section.apply; bind fills each row from one
 * Recording.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.ListViewHolder;
import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

import unnamed.AbstractViewBinder;
import unnamed.ActionDispatcher2;
import unnamed.AppState2;
import unnamed.BaseAdapter;
import unnamed.Channel2;
import unnamed.ChannelRepository;
import unnamed.ClickDispatcher2;
import unnamed.Clock;
import unnamed.CollectionUtils;
import unnamed.DialogBuilder;
import unnamed.DispatchTask;
import unnamed.EntryComparator;
import unnamed.Equality;
import unnamed.IndexedValueFactory;
import unnamed.Logger5;
import unnamed.MediaTrack2;
import unnamed.DispatchingAction2;
import unnamed.SetupClickHandler;
import unnamed.SortComparator3;
import unnamed.StringConcatKt;
import unnamed.ViewHolderCreator;
import unnamed.ViewHolderFactory;
import unnamed.ViewLongClickListener;

public final class RecordingListAdapter extends BaseAdapter<ListViewHolder, Object> {
    public final Activity activity;
    /**
     * Recordings of the latest refresh joined into one string through ActionDispatcher2; empty
     * until refreshList first runs.
     */
    public String summaryText;
    /**
     * Last recording the user tapped; refreshList(true) looks it up again by id in the new list.
     */
    public Recording selectedRecording;
    /**
     * Wall-clock milliseconds of the latest refreshList call.
     */
    public long lastRefreshTime;
    /**
     * Volatile so a value written on another thread is seen by the next getSpaceSummary call.
     */
    public volatile long totalSpace;

    /**
     * Built once so the very instance added to RecordingStore.reloadCallbacks in start can be
     * removed again in stop.
     */
    public final RecordingReloadListener reloadListener;

    public RecordingListAdapter(Activity activity) {
        super(new IndexedValueFactory(12), true);
        this.activity = activity;

        reloadListener = new RecordingReloadListener(this);

        summaryText = "";
        totalSpace = -1L;
    }

    @Override
    public final void start() {
        Object obj = RecordingStore.lock;
        RecordingReloadListener listener = reloadListener;
        // Registered before the first refresh so any store update after this point rebuilds the
        // list.
        RecordingStore.reloadCallbacks.add(listener);
        // false carries no selection over, so the first row becomes selected.
        refreshList(false);

        final String root = RecordingFiles.getStorageRoot();
        if (root != null) {
            Logger5 logger = Clock.logger;
            Clock.runAsync(new DispatchTask(22, root, this));
        }
    }

    @Override
    public final void stop() {
        Object obj = RecordingStore.lock;
        RecordingReloadListener listener = reloadListener;
        // Removing this same listener instance stops store updates from touching the list once the
        // screen stops.
        RecordingStore.reloadCallbacks.remove(listener);
        stopAction.invoke();
        this.releaseAction.invoke();
    }

    /**
     * Builds the display order from RecordingMenus.getVisibleRecordings in three passes: RECORDING
     * entries sorted by SortComparator3(3), then SCHEDULED entries by SortComparator3(5), then
     * entries whose state has the visible flag sorted by EntryComparator(1). For input states
     * [SCHEDULED, RECORDING], the RECORDING entry comes first. Empty input gives an empty list.
     */
    public static ArrayList getSortedRecordings() {
        List<Recording> visible = RecordingMenus.getVisibleRecordings();

        List<Recording> recordingList = new ArrayList<>();
        Iterator it = visible.iterator();
        while (it.hasNext()) {
            Recording rec = (Recording) it.next();
            if (rec.state == Recording.State.RECORDING) {
                recordingList.add(rec);
            }
        }
        List<Recording> recordingSortedList = CollectionUtils.sortedWith(recordingList, new SortComparator3(3));

        List<Recording> activeVisibleList = new ArrayList<>();
        Iterator it2 = visible.iterator();
        while (it2.hasNext()) {
            Recording rec = (Recording) it2.next();
            if (rec.state == Recording.State.SCHEDULED) {
                activeVisibleList.add(rec);
            }
        }
        List<Recording> activeVisibleArrayList = CollectionUtils.sortedWith(activeVisibleList, new SortComparator3(5));

        List<Recording> visibleList = new ArrayList<>();
        Iterator it3 = visible.iterator();
        while (it3.hasNext()) {
            Recording rec = (Recording) it3.next();
            if (rec.state.visible) {
                visibleList.add(rec);
            }
        }
        List<Recording> visibleArrayList = CollectionUtils.sortedWith(visibleList, new EntryComparator(1));

        // Concatenation keeps each group's own sort; the groups are never re-sorted against each
        // other.
        ArrayList arrayList = CollectionUtils.plus((Collection) recordingSortedList, (Iterable) activeVisibleArrayList);
        return CollectionUtils.plus((Collection) arrayList, (Iterable) visibleArrayList);
    }

    @Override
    public final ViewHolderFactory<?, Object> createViewHolderFactory() {
        final ViewHolderCreator holderCreator = new ViewHolderCreator(7);
        // bind runs again whenever a recycled row is reused, so every visibility and text it sets
        // is assigned on both branches to clear values left by the previous item.
        return new AbstractViewBinder<RecordingViewHolder, Object>(R.layout.d_list_item_recording, holderCreator) {
            @Override
            public final void bind(RecyclerView.ViewHolder holder, final Object item) {
                final RecordingViewHolder holder2 = (RecordingViewHolder) holder;
                final Recording rec = (Recording) item;

                ChannelRepository d2 = AppState2.repository;
                String channelId2 = rec.channelId;
                Recording.State status = rec.state;
                String channelName = rec.channelName;
                String title = rec.title;

                // Prefers the channel's picture from the repository; a channel that is no longer
                // there falls back to the icon URL saved with the recording.
                Channel2 channel = ChannelRepository.getChannel(d2, channelId2);
                if (channel != null) {
                    holder2.icon.loadChannelPicture(channel);
                } else {
                    holder2.icon.loadUrl(rec.iconUrl);
                }

                TextView textView = holder2.title;
                TextView problemTextView = holder2.problem;
                LiveProgressView progressView = holder2.progress;

                textView.setText(title);
                // The channel prefix is dropped when it would repeat the title: title "News" on
                // channel "News" shows only the info text, while on channel "Sports" it shows
                // "Sports · " followed by the info.
                holder2.summary.setText(Equality.areEqual(title, channelName)
                        ? RecordingMenus.buildRecordingInfo(activity, rec)
                        : StringConcatKt.concat(channelName, " · ", RecordingMenus.buildRecordingInfo(activity, rec)));
                int ordinal = status.ordinal();
                String problemText;
                // A problem line appears only for the states with ordinals 3, 4 and 5; for any
                // other state it stays hidden even when rec.problem is set.
                if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    problemText = null;
                } else {
                    problemText = RecordingMenus.getProblemText(rec.problem);
                }
                problemTextView.setVisibility(problemText != null ? View.VISIBLE : View.GONE);
                problemTextView.setText(problemText);

                if ((status == Recording.State.RECORDING) && (rec.type == Recording.Type.Live)) {
                    progressView.setVisibility(View.VISIBLE);
                    // Padded start and end are turned from milliseconds into whole seconds by
                    // truncating division, so 90_999 ms becomes 90.
                    LiveProgressView.updateProgress(progressView, new MediaTrack2(
                            (int) (rec.paddedStartMs / 1000),
                            title,
                            (int) (rec.paddedEndMs / 1000),
                            rec.channelId));
                } else {
                    progressView.setVisibility(View.GONE);
                }

                // Listeners are reattached on each bind so a recycled row reports the item it now
                // shows.
                holder2.itemView.setOnClickListener(new ClickDispatcher2(RecordingListAdapter.this, item, 1));
                holder2.itemView.setOnLongClickListener(new ViewLongClickListener(RecordingListAdapter.this, item, 1));
            }
        };
    }

    @Override
    public final boolean hasHeader() {
        return false;
    }

    /**
     * Sums the sizes of all recordings that are not CANCELLED. totalSpace is −1 until known. Returns
     * null only when the sum is ≤ 0 and totalSpace is still unknown.
     */
    public final String getSpaceSummary() {
        ArrayList<Recording> recs = new ArrayList<>();
        Object obj = RecordingStore.lock;

        List<Recording> recsList = RecordingStore.getRecordings();
        Iterator it = recsList.iterator();
        while (it.hasNext()) {
            Recording rec = (Recording) it.next();
            if (rec.state != Recording.State.CANCELLED) {
                recs.add(rec);
            }
        }

        // Example: sizes 300 and 700 give 1000 bytes; with totalSpace at -1 only the formatted
        // 1000 bytes is returned, and once totalSpace is known both sizes fill the recording_space
        // template.
        long totalSize = 0;
        for (Recording rec : recs) totalSize += rec.sizeBytes;

        if (totalSize <= 0 && totalSpace < 0) {
            return null;
        }

        String str2 = Formatter.formatShortFileSize(activity, totalSize);

        String summary;
        if (totalSpace >= 0) {
            summary = String.format(App.appContext.getString(R.string.recording_space),
                            Arrays.copyOf(new Object[]{str2, Formatter.formatShortFileSize(activity, totalSpace)}, 2));
        } else {
            summary = str2;
        }
        return summary;
    }

    @Override
    public final void showSetupDialog(DialogBuilder builder) {
        // The usage line is added only when getSpaceSummary has something to show.
        String spaceSummary = getSpaceSummary();
        if (spaceSummary != null) {
            DialogBuilder.addText(builder, StringConcatKt.concat(App.appContext.getString(R.string.recordings), ": ", spaceSummary), null, 2);
        }

        Context context = App.appContext;
        String setupTitle = context.getString(R.string.recording_setup_title);

        String storageRoot = RecordingFiles.getStorageRoot();
        // A configured root is labelled through resolveDisplayPath with the internal and external
        // labels; otherwise the not-set label is shown.
        String displayLabel = storageRoot != null
            ? RecordingFiles.resolveDisplayPath(
                storageRoot,
                App.appContext.getString(R.string.recording_storage_internal),
                App.appContext.getString(R.string.recording_storage_external)
            )
            : App.appContext.getString(R.string.recording_storage_not_set);

        // Taps on this item go to a SetupClickHandler holding this adapter.
        DialogBuilder.addItem(builder, setupTitle, displayLabel, null, false, false, null, 1902, null, null, null, null, false, null, null, false, null, null, null, new SetupClickHandler(28, this), 524220);
    }

    @Override
    public final void onItemClick(Object item) {
        Recording rec = (Recording) item;
        // Stored so a later refreshList(true) can keep this row selected.
        selectedRecording = rec;
        DispatchingAction2 showErrorConfirm = new DispatchingAction2(23, this);
        RecordingMenus.showRecordingMenu(activity, rec, showErrorConfirm);
    }

    /**
     * Rebuilds the list from the store and pushes the title, items and row to select into section.
     * With keepSelectionIfPresent true, the earlier selection is matched by id because the new
     * list may hold other Recording instances. When it is gone, or the flag is false, the first
     * row is selected, or none if the list is empty.
     */
    public final void refreshList(boolean keepSelectionIfPresent) {
        List<Recording> sorted = getSortedRecordings();
        String joined = CollectionUtils.joinToString(sorted, null, null, null, new ActionDispatcher2(4), 31);
        summaryText = joined;
        lastRefreshTime = System.currentTimeMillis();
        Recording selectedRec = null;
        if(keepSelectionIfPresent && this.selectedRecording != null) {
            for (Object o : sorted) {
                Recording loop = (Recording)o;
                if (loop.id.equals(selectedRecording.id)) {
                    selectedRec = loop;
                    break;
                }
            }
        }
        // The title becomes "Recordings · <usage>" when usage is known, otherwise just the
        // Recordings label.
        String summary = getSpaceSummary();
        String result = summary != null
                ? StringConcatKt.concat(App.appContext.getString(R.string.recordings), " · ", summary)
                : App.appContext.getString(R.string.recordings);

        section.apply(result, sorted, selectedRec != null ? selectedRec : (Recording) CollectionUtils.firstOrNull(sorted));
    }

    /**
     * Refreshes the list on the main thread once the free space is known, unless the activity
     * it was shown for is gone or finishing.
     */
    public static final class RefreshTask implements Runnable {
        public final WeakReference<Activity> reference;
        public final RecordingListAdapter adapter;

        public RefreshTask(WeakReference<Activity> reference, RecordingListAdapter adapter) {
            this.reference = reference;
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            // A null reference skips the activity check and always refreshes.
            if (reference != null) {
                Activity activity = reference.get();
                // A collected or finishing activity means the screen is going away, so nothing is
                // refreshed.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            adapter.refreshList(true);
        }
    }
}
