/*
 * Function0 whose work depends on a fixed kind. Kind 0 only posts a RefreshTask. Any other kind
 * does the following on the calling thread: filters the visible recordings, queues a picture fetch
 * for each one, sorts them, and builds four category groupings plus a count of scheduled
 * recordings. It then posts the finished CatalogSnapshot to the main handler in an
 * ApplyResultTask. In both cases only the task that is posted reaches the fragment.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecPictureKt;

/** Kind 0 schedules a refresh of the fragment; any other kind rebuilds the grouped recording lists. */
public final class RecordingGroupsProvider implements Function0 {
    /**
     * 0 selects the refresh branch; every other value selects the rebuild branch.
     */
    public final int kind;
    public final RecordingFragment fragment;

    public RecordingGroupsProvider(RecordingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RecordingFragment recordingFragment = this.fragment;
        switch (kind) {
            case 0: {
                Logger5 handlerRef = Clock.mainHandler;
                // The delay is -1, so the post branch is always taken and the task runs as soon as
                // the main looper reaches it.
                long longValue = Integer.valueOf(-1).longValue();
                RefreshTask refreshTask = new RefreshTask(recordingFragment);
                if (longValue <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(refreshTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(refreshTask, longValue);
                }
                return Unit.INSTANCE;
            }
            default: {
                ArrayList recordings = RecordingMenus.getVisibleRecordings();
                ArrayList visible = new ArrayList<>();
                int size = recordings.size();
                // Filled in only after the groups are built, and counted over the full, unfiltered
                // list.
                int scheduledCount = 0;
                int i2 = 0;
                while (i2 < size) {
                    Object obj = recordings.get(i2);
                    i2++;
                    Recording recording = (Recording) obj;
                    // A recording is kept only if it is not adult, has a positive duration and is
                    // in the RECORDING, COMPLETED or GAPS state; for example, a COMPLETED
                    // recording with durationMs 0 is dropped.
                    if (!recording.adult && recording.durationMs > 0L) {
                        Recording.State recordingKind = recording.state;
                        if (recordingKind != Recording.State.RECORDING && recordingKind != Recording.State.COMPLETED && recordingKind != Recording.State.GAPS) {
                            continue;
                        }
                        visible.add(obj);
                    }
                }
                int visibleSize = visible.size();
                int i3 = 0;
                while (i3 < visibleSize) {
                    Object obj = visible.get(i3);
                    i3++;
                    // A picture fetch is queued for every kept recording before any grouping is
                    // done.
                    RecPictureKt.queueFetch((Recording) obj, new FetchCallback(2));
                }
                FieldSelector selector = new FieldSelector(3);
                // This sorted list is the base for all four categories, so the order of each
                // category starts from it.
                List sorted = CollectionUtils.sortedWith(visible, new SelectorComparator(selector));
                CatalogCategory nowKey = CatalogCategory.Now;
                Iterable iterable = (Iterable) sorted;
                ArrayList active = new ArrayList<>();
                for (Object obj : iterable) {
                    // Now holds only recordings in the RECORDING state.
                    if (((Recording) obj).state == Recording.State.RECORDING) {
                        active.add(obj);
                    }
                }
                // Each active recording becomes its own group of one, titled by the recording's
                // title; the size passed in only sets the starting capacity.
                ArrayList nowGroups = new ArrayList<>(IterableUtils.collectionSizeOrDefault(active, 10));
                int activeSize = active.size();
                int i4 = 0;
                while (i4 < activeSize) {
                    Object obj = active.get(i4);
                    i4++;
                    Recording recording = (Recording) obj;
                    nowGroups.add(new RecordingGroup(recording.title, Collections.singletonList(recording)));
                }
                Pair3 nowPair = new Pair3(nowKey, nowGroups);
                CatalogCategory continueKey = CatalogCategory.Continue;
                ArrayList started = new ArrayList<>();
                for (Object obj : iterable) {
                    Recording recording = (Recording) obj;
                    // watchedSeconds counts only when the state is playable; for example, a
                    // non-playable recording with 120 watched seconds counts as 0 and is left out
                    // of Continue.
                    if ((recording.state.playable ? recording.watchedSeconds : 0) > 0) {
                        started.add(obj);
                    }
                }
                // Continue is sorted again by LastWatchedOrder and, like Now, gives one group per
                // recording.
                Iterable sortedStarted = (Iterable) CollectionUtils.sortedWith(started, new LastWatchedOrder(0));
                ArrayList continueGroups = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sortedStarted, 10));
                for (Recording recording : (Iterable<Recording>) sortedStarted) {
                    continueGroups.add(new RecordingGroup(recording.title, Collections.singletonList(recording)));
                }
                Pair3 continuePair = new Pair3(continueKey, continueGroups);
                CatalogCategory unwatchedKey = CatalogCategory.Unwatched;
                ArrayList unwatched = new ArrayList<>();
                for (Object obj : iterable) {
                    Recording recording = (Recording) obj;
                    // Unwatched needs a playable state, the watched flag unset and no watched
                    // seconds; a recording with any watched seconds goes to Continue instead.
                    if (recording.state.playable && !recording.watched && recording.watchedSeconds <= 0) {
                        unwatched.add(obj);
                    }
                }
                ArrayList unwatchedGroups = RecordingFragment.buildGroups(unwatched);
                Pair3 unwatchedPair = new Pair3(unwatchedKey, unwatchedGroups);
                CatalogCategory allKey = CatalogCategory.All;
                // All groups every kept recording, so a recording can appear both here and in one
                // of the other categories.
                ArrayList allGroups = RecordingFragment.buildGroups(sorted);
                // The four pairs are given in the order Now, Continue, Unwatched, All.
                Map map = MapUtils.mapOf(nowPair, continuePair, unwatchedPair, new Pair3(allKey, allGroups));
                // SCHEDULED is not among the kept states, so scheduled recordings can only be
                // counted from the unfiltered list.
                if (!recordings.isEmpty()) {
                    int total = recordings.size();
                    int i5 = 0;
                    while (i5 < total) {
                        Object obj = recordings.get(i5);
                        i5++;
                        // The count can only go negative after more than Integer.MAX_VALUE
                        // matches; in that case it throws rather than wrap.
                        if (((Recording) obj).state == Recording.State.SCHEDULED && ++scheduledCount < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Combines the scheduled count with the map entries, each formatted by
                // EntryFormatter(7) and joined with "|".
                String summary = Joiner.formatSummary(scheduledCount, CollectionUtils.joinToString((Iterable) map.entrySet(), "|", null, null, new EntryFormatter(7), 30), "|");
                CatalogSnapshot catalogSnapshot = new CatalogSnapshot(map, scheduledCount, summary);
                Logger5 handlerRef = Clock.mainHandler;
                // Again -1, so the snapshot is posted with no delay.
                long longValue = Integer.valueOf(-1).longValue();
                // The results are handed to the fragment only through this task, which runs on the
                // main handler.
                ApplyResultTask applyTask = new ApplyResultTask(recordingFragment, catalogSnapshot);
                if (longValue <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(applyTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(applyTask, longValue);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
