/*
 * Works out what a ShowDescriptionView should show for a channel, a guide entry (MediaTrack2) or a
 * ChapterNode, then posts a DescriptionApplyTask to Clock's handler. It gives up whenever
 * requestId no longer matches the view's requestCounter, both at entry and just before posting.
 * Channels get their current programme, with an optional time shift, plus past and upcoming lists.
 * Entries and chapters start detail and TmdbLookup enrichment, whose callbacks carry the same
 * requestId. Results reach the apply task through StringField holders.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class DescriptionUpdateTask implements Function0 {
    public final int requestId;
    public final ShowDescriptionView view;
    public final boolean checkCache;
    public final Object source;
    public final boolean forceUpdate;
    public final boolean keepCurrent;
    public final Function0 callback;
    public final int sequence;

    public DescriptionUpdateTask(int requestId, ShowDescriptionView view, boolean checkCache, Object source, boolean forceUpdate, boolean keepCurrent, Function0 callback, int sequence) {
        this.requestId = requestId;
        this.view = view;
        this.checkCache = checkCache;
        this.source = source;
        this.forceUpdate = forceUpdate;
        this.keepCurrent = keepCurrent;
        this.callback = callback;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke() {
        int requestId = this.requestId;
        ShowDescriptionView view = this.view;
        boolean checkCache = this.checkCache;
        Object source = this.source;
        boolean forceUpdate = this.forceUpdate;
        boolean keepCurrent = this.keepCurrent;
        Function0 callback = this.callback;
        int sequence = this.sequence;
        // A mismatch means this is no longer the view's current request, so nothing is changed.
        if (requestId != view.requestCounter.get()) {
            return Unit.INSTANCE;
        }
        if (checkCache) {
            Reference reference = view.displayedSource;
            // A weak reference that has been cleared compares as null. An unchanged source is
            // skipped only when neither forceUpdate nor keepCurrent is set.
            if (ObjectUtils.equal(reference != null ? reference.get() : null, source) && !forceUpdate && !keepCurrent) {
                return Unit.INSTANCE;
            }
        }
        // Held weakly, so the view does not keep the source reachable.
        view.pendingSource = new WeakReference(source);
        // StringField serves here as a mutable holder for values of any type. Each holder is
        // filled below and passed as-is to the apply task.
        StringField programRef = new StringField();
        programRef.value = source instanceof EpgProgram ? (EpgProgram) source : null;
        StringField titleRef = new StringField();
        StringField channelRef = new StringField();
        StringField eventRef = new StringField();
        StringField pastRef = new StringField();
        StringField nextRef = new StringField();
        StringField chapterRef = new StringField();
        if (source instanceof Channel2) {
            channelRef.value = source;
            titleRef.value = ((Channel2) source).displayName();
            // Marked channels are offset by the configured hours at 3.6E06 ms per hour, so 2 hours
            // gives 7,200,000 ms. Unmarked channels use 0.
            long offset = ((Channel2) channelRef.value).isMarked ? (long) (3.6E06 * (int) AppSettings.shiftHours.get(true)) : 0L;
            AppState2.Companion.getClass();
            eventRef.value = ChannelRepository.getCurrentProgram(AppState2.catalog, (Channel2) channelRef.value, false, offset, 2);
            // Past and next lists are loaded only with no shift, for an entry that is not a
            // placeholder, and only into lists the view has.
            if (offset == 0 && !((MediaTrack2) eventRef.value).isPlaceholder()) {
                if (view.pastProgramsView != null) {
                    ProgramGuide guide = AppState2.programGuide;
                    Channel2 channel = (Channel2) channelRef.value;
                    int pastCount = view.pastCount;
                    // -1 means: use nextCount for marked channels and load none for others.
                    if (pastCount == -1) {
                        pastCount = channel.isMarked ? view.nextCount : 0;
                    }
                    pastRef.value = guide.loadPrevious(channel, pastCount, ((MediaTrack2) eventRef.value).info.startTime + 1);
                }
                if (view.nextProgramsView != null) {
                    ProgramGuide guide = AppState2.programGuide;
                    Channel2 channel = (Channel2) channelRef.value;
                    int nextCount = view.nextCount;
                    EpgProgram mediaTrackInfo = ((MediaTrack2) eventRef.value).info;
                    guide.getClass();
                    // The window opens 1 ms before the current programme ends and spans
                    // hoursToMillis(3) per requested item. A null channel or a count below 1 gives
                    // an empty list.
                    nextRef.value = (channel == null || nextCount < 1) ? EmptyList.INSTANCE : ProgramGuide.loadRange(guide, channel, mediaTrackInfo.endTime - 1, StringUtils2.hoursToMillis(Integer.valueOf(3)) * nextCount + (mediaTrackInfo.endTime - 1), nextCount, false, 48);
                }
            }
        } else if (source instanceof MediaTrack2) {
            eventRef.value = source;
        } else if (source instanceof ChapterNode) {
            chapterRef.value = source;
            // One TaskRunner2 receives both the detail load and the enrichment. The enrichment
            // flag is true unless the chapter's kind is Show.
            TaskRunner2 taskRunner = new TaskRunner2(callback, requestId, view, 1);
            AppState2.Companion.getClass();
            AppState2.detailsLoader.loadDetails((ChapterNode) source, taskRunner);
            programRef.value = ((ChapterNode) chapterRef.value).metadata;
            ActionDispatcher actionDispatcher = TmdbLookup.httpClient;
            ChapterNode chapterNode = (ChapterNode) chapterRef.value;
            TmdbLookup.enrichItem(chapterNode.metadata, chapterNode.kind != EntryKind.Show, taskRunner);
        }
        // For an entry from either branch, the channel is looked up again by info.separator. The
        // title falls back to any title already set, which is null for a plain entry, when that
        // channel is missing or has no name.
        if (eventRef.value != null) {
            AppState2.Companion.getClass();
            Channel2 findChannel = ChannelRepository.getChannel(AppState2.catalog, ((MediaTrack2) eventRef.value).info.separator);
            channelRef.value = findChannel;
            String str;
            if (findChannel == null || (str = findChannel.displayName()) == null) {
                str = (String) titleRef.value;
            }
            titleRef.value = str;
            if (!((MediaTrack2) eventRef.value).isPlaceholder()) {
                MediaTrack2 track = (MediaTrack2) eventRef.value;
                // The programme the guide entry carries is the one described and looked up.
                EpgProgram program = track.info;
                programRef.value = program;
                TmdbLookup.enrichItem(program, false, new PipMenuAction(callback, requestId, view, 0));
            }
        }
        if (forceUpdate) {
            Reference reference2 = view.displayedProgram;
            // A forced update is dropped when the programme already displayed equals the one
            // found.
            if (ObjectUtils.equal(reference2 != null ? (EpgProgram) reference2.get() : null, programRef.value)) {
                return Unit.INSTANCE;
            }
        }
        // A second check drops the result if the counter moved while the lookups above ran.
        if (requestId != view.requestCounter.get()) {
            return Unit.INSTANCE;
        }
        Logger5 handlerLazy = Clock.handler;
        long delay = Integer.valueOf(-1).longValue();
        DescriptionApplyTask task = new DescriptionApplyTask(source, requestId, view, chapterRef, programRef, eventRef, sequence, titleRef, pastRef, nextRef, channelRef, forceUpdate);
        if (delay <= 0) {
            ((Handler) Clock.handler.getValue()).post(task);
            return Unit.INSTANCE;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
        return Unit.INSTANCE;
    }
}
