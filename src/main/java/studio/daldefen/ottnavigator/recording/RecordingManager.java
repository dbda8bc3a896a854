/*
 * Schedules recordings, runs them and keeps RecordingStore up to date for them. scheduleLive and
 * scheduleWithPadding add SCHEDULED entries and re-arm RecScheduler. runRecording needs a Session
 * already stored under the recording id in sessions and returns without one. It checks premium,
 * storage and channel in turn, frees space, creates the folder, then drives a SegmentLoader to the
 * end and writes back the final state. stopRecording reaches a running thread only through that
 * Session's flags and channelWait. Every store change goes through updateAndFind or
 * updateRecordings with a transform object.
 */
package studio.daldefen.ottnavigator.recording;

import kotlin.collections.EmptyList;

import unnamed.Logger5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import studio.daldefen.ottnavigator.App;

import unnamed.AccountManager;
import unnamed.ActionHelper;
import unnamed.AddAction;
import unnamed.AppState2;
import unnamed.ArchiveSource;
import unnamed.ArrayUtils;
import unnamed.CancelTransform;
import unnamed.Channel2;
import unnamed.ChannelRepository;
import unnamed.Clock;
import unnamed.CollectionUtils;
import unnamed.ComparableUtils;
import unnamed.Counter2;
import unnamed.DownloadListener;
import unnamed.FailReason;
import unnamed.FileSink;
import unnamed.FileStore;
import unnamed.FinishReason;
import unnamed.InfoCallback;
import unnamed.InterruptRecordingTransform;
import unnamed.LiveSource;
import unnamed.LoadOptions;
import unnamed.MapCache;
import unnamed.ChannelDrm;
import unnamed.MediaRequestUtilsKt;
import unnamed.DataFetcher;
import unnamed.MissedRecordingUpdater;
import unnamed.MutableLong;
import unnamed.EmptyListHolder;
import unnamed.ObjectUtils;
import unnamed.RecordingCopyAction;
import unnamed.RecordingCopyTransform;
import unnamed.RecordingFilterFunction;
import unnamed.RecordingUpdater;
import unnamed.SeekSource;
import unnamed.SegmentLoader;
import unnamed.Settings2;
import unnamed.SettingsSupplier2;
import unnamed.RecordingTask;
import unnamed.StringBuilders;
import unnamed.StringField;

public final class RecordingManager {
    /**
     * Run state keyed by recording id. runRecording does nothing without an entry here, and
     * stopRecording looks up the entry to choose between stopping a run and cancelling a stored
     * recording.
     */
    public static final MapCache<String, Session> sessions = new MapCache<>(3);
    /** A recording thread waiting (for its channel, or while it runs) waits on this; stopRecording wakes it. */
    public static final Object channelWait = new Object();

    /**
     * Estimates bytes from this channel's own average rate. That rate is total bytes over total
     * milliseconds across its earlier recordings, not an average of per-recording rates.
     */
    public static final long estimateBytes(final long durationMs, final String channelId) {
        double bytesPerMs;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = RecordingStore.getRecordings().iterator();
        while (it.hasNext()) {
            Object next = (Object) it.next();
            Recording recording = (Recording) next;
            // Recordings of one minute or less, or with no size, are skipped, so very short
            // captures do not skew the rate.
            if (ObjectUtils.equal(recording.channelId, channelId) && recording.durationMs > 60000 && recording.sizeBytes > 0) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            // default rate when the channel has no usable recordings yet
            bytesPerMs = 694.4444444444445d;
        } else {
            Iterator it2 = arrayList.iterator();

            long recordings = 0L;
            while (it2.hasNext()) {
                recordings += ((Recording) it2.next()).sizeBytes;
            }
            double bytes = (double) recordings;
            Iterator it3 = arrayList.iterator();

            long ms = 0L;
            while (it3.hasNext()) {
                ms += ((Recording) it3.next()).durationMs;
            }
            bytesPerMs = bytes / ((double) ms);
        }
        // Example: 600,000,000 bytes over 600,000 ms gives 1000 bytes/ms, so a 30-minute request
        // of 1,800,000 ms returns 1,800,000,000 bytes, with the fraction cut off.
        return (long) (bytesPerMs * ((double) durationMs));
    }

    /**
     * Writes a failure reason code and an optional detail onto the stored recording; the
     * transform's return value is ignored.
     */
    public static final void setFailure(final String recordingId, final String reason, final String info) {
        RecordingStore.updateAndFind(new RecordingTask(reason, info, 0), recordingId);
    }

    public static final long getMinFreeBytes() {
        // setting is in gigabytes; never less than 200 MB
        long bytes = Math.max(0, (int) Settings2.recMinFreeGb.getLong(true)) * 1024L << 20;
        if (bytes < 209715200L) {
            return 209715200L;
        }
        return bytes;
    }

    /**
     * Deletes the oldest finished recordings on one storage until free space reaches the minimum
     * reserve plus requiredBytes. It does nothing when auto-delete is off.
     */
    public static final void freeSpace(final long requiredBytes, final String storageId) {
        if (!Settings2.recAutoDelete.getBoolean(true)) {
            return;
        }
        FileStore recordingFiles = RecordingFiles.getRecordingFiles(storageId);
        long freeBytes = recordingFiles.availableBytes();
        // A negative reading means the free space is unknown, and then nothing is deleted.
        if (freeBytes < 0) {
            return;
        }
        List allRecordings = RecordingStore.getRecordings();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : allRecordings) {
            Recording recording = (Recording) obj;

            // Only recordings on the same storage whose state is visible and that have data are
            // candidates.
            if (ObjectUtils.equal(recording.storagePath, storageId) && recording.state.visible && recording.sizeBytes > 0) {
                arrayList.add(obj);
            }
        }
        // Sorting by start time ascending makes the oldest recordings go first.
        Iterator it = CollectionUtils.sortedWith(arrayList, new Comparator() {
            @Override public final int compare(final Object obj, final Object obj2) {
                return ComparableUtils.compare(((Recording) obj).startMs, ((Recording) obj2).startMs);
            }
        }).iterator();

        long freeNow = freeBytes;
        while (it.hasNext()) {
            Recording recording = (Recording) it.next();
            // The target is checked before each deletion, so nothing is removed when there is
            // already room.
            if (freeNow >= RecordingManager.getMinFreeBytes() + requiredBytes) {
                return;
            }
            Logger5 logger = Clock.instance;
            RecordingFiles.deleteRecording(recording);
            // The store entry is filtered out only after its files are deleted.
            RecordingStore.updateRecordings(new RecordingFilterFunction(recording.id, 1));
            long reported = recordingFiles.availableBytes();
            Long valueOf = reported;
            // If free space cannot be read after a deletion, the deleted recording's size is added
            // to the last known figure instead.
            if (reported < 0) {
                valueOf = null;
            }
            if (valueOf != null) {
                freeNow = valueOf.longValue();
                continue;
            }
            freeNow += recording.sizeBytes;
        }
    }

    /**
     * Builds a new SCHEDULED recording with a random UUID as its id, a "ts" container and zero
     * counters. It takes the adult flag from the channel. The caller must add it to the store.
     */
    public static final Recording createRecording(final Channel2 channel, final Recording.Type type, final String title, final String description, final String iconUrl, final long startMillis, final long endMillis, final long timeShiftStart, final long timeShiftEnd) {
        String uuid = UUID.randomUUID().toString();

        String str = channel.id;
        String displayName = channel.displayName();
        return new Recording(uuid, type, str, displayName, channel.number, channel.groupName, title, description, iconUrl, startMillis, endMillis, timeShiftStart, timeShiftEnd, Recording.State.SCHEDULED, null, null, null, null, "ts", 0, 0L, 0L, 0L, 0, 0L, 0L, System.currentTimeMillis(), EmptyListHolder.INSTANCE, channel.isAdult() || channel.isAdultLocked(), 0, 0L, false, EmptyListHolder.INSTANCE, false, null, null);
    }

    /**
     * Returns the smallest start time among SCHEDULED recordings, or null when there are none.
     */
    public static final Long getEarliestScheduledStart() {
        List allRecordings;
        allRecordings = RecordingStore.getRecordings();
        ArrayList arrayList = new ArrayList<>();
        Iterator it = allRecordings.iterator();
        while (it.hasNext()) {
            Object next = (Object) it.next();
            if (((Recording) next).state == Recording.State.SCHEDULED) {
                arrayList.add(next);
            }
        }
        Iterator it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Long l = ((Recording) it2.next()).startMs;
        while (it2.hasNext()) {
            Long l2 = ((Recording) it2.next()).startMs;
            // Only a strictly smaller start replaces the current one, so on ties the first one
            // found is kept.
            if (l.compareTo(l2) > 0) {
                l = l2;
            }
        }
        return l;
    }

    /**
     * Minutes setting turned into milliseconds, negatives clamped to 0; for example 5 gives
     * 300,000.
     */
    public static final long getPostrollMillis() {
        return Math.max(0, (int) Settings2.recPostrollMinutes.getLong(true)) * 60000L;
    }

    /**
     * Same conversion as postroll; for example 2 minutes gives 120,000 ms.
     */
    public static final long getPrerollMillis() {
        return Math.max(0, (int) Settings2.recPrerollMinutes.getLong(true)) * 60000L;
    }

    /**
     * Tidies entries that have no session in this process. A recording still marked RECORDING gets
     * the interrupt transform, and a SCHEDULED Live recording whose end has passed gets the missed
     * transform.
     */
    public static final void updateRecordingStates() {
        long currentTimeMillis = System.currentTimeMillis();
        for (Recording recording : (List<Recording>) RecordingStore.getRecordings()) {
            String recordingId = recording.id;
            if (RecordingManager.sessions.get(recordingId) == null) {
                Recording.State state = recording.state;
                if (state == Recording.State.RECORDING) {
                    RecordingStore.updateAndFind(new InterruptRecordingTransform(currentTimeMillis), recordingId);
                    continue;
                }
                if (state == Recording.State.SCHEDULED && recording.type == Recording.Type.Live && recording.endMs <= currentTimeMillis) {
                    RecordingStore.updateAndFind(new MissedRecordingUpdater(currentTimeMillis), recordingId);
                }
            }
        }
    }

    /**
     * Runs one recording from start to finish on the calling thread and blocks until the loader
     * returns. Each early exit stores a reason code through setFailure, except when the recording
     * or its session is missing or a store update returns null.
     */
    public static final void runRecording(final String recordingId) throws InterruptedException {
        Recording recording = RecordingStore.findById(recordingId);
        if (recording == null) {
            return;
        }
        final Session session = RecordingManager.sessions.get(recordingId);
        if (session == null) {
            return;
        }
        if (!App.instance.isPremium()) {
            RecordingManager.setFailure(recordingId, "premium", null);
            return;
        }
        String str2 = recording.storagePath;
        // The recording's own storage wins, and the storage root is only a fallback.
        String storageId = str2 != null ? str2 : RecordingFiles.getStorageRoot();
        if (storageId == null) {
            RecordingManager.setFailure(recordingId, "storage", null);
            return;
        }

        boolean available = true;
        // Any exception from the writability check counts as storage being unavailable.
        try {
            if (RecordingFiles.getRecordingFiles(storageId).isWritable()) {
                available = true;
            } else {
                available = false;
            }
        } catch (final Exception e) {
            available = false;
        }
        if (!available) {
            RecordingManager.setFailure(recordingId, "storage_unavailable", storageId);
            return;
        }
        String channelId = recording.channelId;
        // The channel list is polled for up to 120,000 ms. Each try waits on channelWait for at
        // most one second, so a stop ends the wait early.
        long deadline = System.currentTimeMillis() + 120000;
        Channel2 channel;
        // wait up to two minutes for the channel to appear, unless the recording is stopped meanwhile
        while (true) {
            channel = ChannelRepository.getChannel(AppState2.channelList, channelId);
            if (channel != null) {
                break;
            }
            if (System.currentTimeMillis() <= deadline) {
                final Session waitForChannel = RecordingManager.sessions.get(recordingId);
                if (waitForChannel == null || !waitForChannel.finished) {
                    final Object lock = RecordingManager.channelWait;
                    synchronized (lock) {
                        // The session is checked again while holding the lock. stopRecording sets
                        // finished before it locks and notifies, so a stop that lands between the
                        // two checks is either seen here or wakes the wait.
                        final Session current = RecordingManager.sessions.get(recordingId);
                        if (current == null || !current.finished) {
                            lock.wait(1000L);
                        }
                        continue;
                    }
                }
            }
            // Timing out or being stopped both end up here and are reported as channel_gone.
            channel = null;
            break;
        }
        if (channel == null) {
            RecordingManager.setFailure(recordingId, "channel_gone", recording.channelName);
            return;
        }
        // A non-null DRM scheme becomes the failure reason itself.
        String str = ChannelDrm.drmScheme(channel);
        if (str != null) {
            RecordingManager.setFailure(recordingId, str, null);
            return;
        }
        if (AccountManager.providerOf(channel) == null) {
            RecordingManager.setFailure(recordingId, "channel_gone", recording.channelName);
            return;
        }
        channelId = recording.channelId;
        // Space is freed for the time still left. Example: a 20:00–21:00 recording that starts
        // running at 20:15 estimates bytes for 45 minutes.
        RecordingManager.freeSpace(RecordingManager.estimateBytes(recording.endMs - Math.max(recording.startMs, System.currentTimeMillis()), channelId), storageId);
        String path;
        try {
            String name = RecordingFiles.buildRecordingName(recording);
            // A folder error is stored as storage_unavailable, with the exception message as the
            // detail.
            path = RecordingFiles.getRecordingFiles(storageId).createUniqueFolder(name);
        } catch (final Exception e) {
            RecordingManager.setFailure(recordingId, "storage_unavailable", e.getMessage());
            return;
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        final StringField stringField = new StringField();
        // A null return means the recording left the store, and the run ends without writing
        // anything.
        final Recording recording2 = RecordingStore.updateAndFind(new RecordingUpdater(currentTimeMillis2, storageId, path), recordingId);
        if (recording2 == null) {
            return;
        }
        // stringField holds the latest stored snapshot of the recording and is replaced after each
        // store update.
        stringField.value = recording2;
        RecordingFiles.writeInfoJson(recording2);
        RecPictureKt.queueFetch((Recording) stringField.value, new SettingsSupplier2(3));
        final boolean isArchive = ((Recording) stringField.value).type == Recording.Type.Archive;
        final List items = ArrayUtils.toList(ActionHelper.getItems(4));
        final LoadOptions loadOptions;
        if (isArchive) {
            final Recording recording3 = (Recording) stringField.value;
            final long n = recording3.endMs - recording3.startMs;
            // The archive download may run until three times the programme length or one hour,
            // whichever is longer. Example: 30 minutes gives now + 5,400,000 ms, and 10 minutes
            // gives now + 3,600,000 ms.
            final long until = Math.max(3L * n, 3600000L) + currentTimeMillis2;
            final long capacity = RecordingFiles.getRecordingFiles(storageId).getQuota();
            final long minFreeBytes = RecordingManager.getMinFreeBytes();
            loadOptions = new LoadOptions(until, n, true, capacity, minFreeBytes, 0, items, 0L, 416);
        } else {
            // A live capture runs until the recording's end time, with zero for the duration
            // argument.
            final long endTime = ((Recording) stringField.value).endMs;
            final long capacity = RecordingFiles.getRecordingFiles(storageId).getQuota();
            final long minFreeBytes = RecordingManager.getMinFreeBytes();
            loadOptions = new LoadOptions(endTime, 0L, false, capacity, minFreeBytes, 0, items, 0L, 422);
        }
        final SeekSource liveSource;
        if (isArchive) {
            final Recording recording4 = (Recording) stringField.value;
            final long startTime = recording4.startMs;
            final long endTime = recording4.endMs;
            liveSource = new ArchiveSource(channel, recording4.title, startTime, endTime);
        } else {
            liveSource = new LiveSource(channel);
        }
        // The log is copied from the stored recording and written back only through the final
        // transform.
        final ArrayList<String> logLines = new ArrayList<String>((Collection) ((Recording) stringField.value).log);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        final MutableLong totalHoleMs = new MutableLong();
        final Counter2 holeCount = new Counter2();
        final ArrayList<Hole> holeList = new ArrayList<>();
        final MutableLong lastProgressAt = new MutableLong();
        final DownloadListener downloadListener = new DownloadListener() {
            @Override public final void onLog(final String line) {
                RecordingManager.appendLog(logLines, simpleDateFormat, line);
            }

            @Override public final void onError(final String code, final String line) {
                RecordingManager.appendLog(logLines, simpleDateFormat, line);
                RecordingStore.updateAndFind(new RecordingFilterFunction(code, 0), recordingId);
            }

            // Progress is stored at most every 20 seconds so that frequent callbacks do not
            // rewrite the store each time.
            @Override public final void onProgress(final int segments, final long bytes, final long fileBytes) {
                final long currentTimeMillis = System.currentTimeMillis();
                // store progress at most every 20 seconds
                if (currentTimeMillis - lastProgressAt.value < 20000) {
                    return;
                }
                lastProgressAt.value = currentTimeMillis;
                RecordingStore.updateAndFind(new RecordingCopyAction(segments, bytes, fileBytes, totalHoleMs, holeCount), recordingId);
            }

            // Adds the gap to the totals and keeps a Hole that runs from now minus gapMs to now,
            // at the given stream position.
            @Override public final void onHole(final long positionMs, final long sequence, final long gapMs, final String reason) {
                totalHoleMs.value += gapMs;
                ++holeCount.value;
                // Zeroing the timestamp makes the next progress call pass the 20-second check and
                // store the new hole totals at once.
                lastProgressAt.value = 0L;
                final long currentTimeMillis = System.currentTimeMillis();
                holeList.add(new Hole(sequence, currentTimeMillis - gapMs, currentTimeMillis, positionMs));
                final long screenOffAt = RecordingService.screenOffAt;
                // Flags device sleep when the gap is over 30 s and the screen went off before the
                // gap began, plus 5 s. Example: screen off at T and a 60 s gap ending at T+100 s,
                // which began at T+40 s, so T < T+45 s holds.
                if (screenOffAt > 0L && screenOffAt < System.currentTimeMillis() - gapMs + 5000L && gapMs > 30000L) {
                    Settings2.AnalyticsLogger.set(Settings2.prefs, Settings2.deviceSleeps, Boolean.TRUE);
                    RecordingManager.appendLog(logLines, simpleDateFormat, "hole while the screen was off: the device sleeps");
                }
                // The gap length and the position are logged in whole seconds, using integer
                // division.
                RecordingManager.appendLog(logLines, simpleDateFormat, StringBuilders.start(gapMs / 1000L, "gap ", "s at ").append(positionMs / 1000L).append("s: ").append(reason).toString());
            }
        };
        final DataFetcher dispatcher = (DataFetcher) MediaRequestUtilsKt.getDispatcher().getValue();
        final FileStore fileStore = RecordingFiles.getRecordingFiles(storageId);
        final FileSink sink = new FileSink(fileStore, path);
        final SegmentLoader loader = new SegmentLoader(loadOptions, liveSource, dispatcher, sink, downloadListener, 32);
        // Publishing the job before checking finished covers a stop that came before the loader
        // existed. Either stopRecording sees job, or this check sees finished.
        session.job = loader;
        if (session.finished) {
            loader.stop();
        }
        RecordingManager.appendLog(logLines, simpleDateFormat, isArchive ? "archive download started" : "recording started");
        final SegmentLoader.Result result = loader.run();
        final FinishReason finishReason = result.reason;
        final FailReason failReason = result.failure;
        final String message = result.message;
        final String details = message == null ? "" : message;
        RecordingManager.appendLog(logLines, simpleDateFormat, "finished: " + finishReason + " " + failReason + " " + details);
        final long currentTimeMillis3 = System.currentTimeMillis();
        boolean incomplete = false;
        // A live recording counts as incomplete if it ended on its own more than one minute before
        // its scheduled end. Example: end 21:00, finished 20:58:30.
        if (!isArchive && result.reason != FinishReason.Stopped && currentTimeMillis3 < ((Recording) stringField.value).endMs - 60000L) {
            incomplete = true;
        }
        final Recording.State finalState;
        // With no bytes the result is CANCELLED if stopped and FAILED otherwise. With bytes, a
        // stop gives COMPLETED, a failure or an early end gives GAPS, and otherwise total holes
        // over 20 s give GAPS.
        if (result.bytes == 0L) {
            if (result.reason == FinishReason.Stopped) {
                finalState = Recording.State.CANCELLED;
            } else {
                finalState = Recording.State.FAILED;
            }
        } else if (result.reason == FinishReason.Stopped) {
            finalState = Recording.State.COMPLETED;
        } else if (result.reason != FinishReason.Failed && !incomplete) {
            if (totalHoleMs.value > 20000L) {
                finalState = Recording.State.GAPS;
            } else {
                finalState = Recording.State.COMPLETED;
            }
        } else {
            finalState = Recording.State.GAPS;
        }
        final FailReason failure = result.failure;
        // The stored reason is the failure name in lower case. With no failure it is "gaps" for
        // GAPS and null otherwise.
        final String failureText = failure != FailReason.None ? failure.name().toLowerCase(Locale.ROOT)
                : finalState == Recording.State.GAPS ? "gaps" : null;
        final Recording updateAndFind = RecordingStore.updateAndFind(new RecordingCopyTransform(result, totalHoleMs, holeCount, channel, logLines, holeList, finalState, failureText, currentTimeMillis3), recordingId);
        if (updateAndFind == null) {
            return;
        }
        stringField.value = updateAndFind;
        // A cancelled recording loses its files, and the others get their info file rewritten and
        // a picture fetch queued.
        if (finalState == Recording.State.CANCELLED) {
            RecordingFiles.deleteRecording(updateAndFind);
        } else {
            RecordingFiles.writeInfoJson(updateAndFind);
        }
        if (finalState != Recording.State.CANCELLED) {
            RecPictureKt.queueFetch((Recording) stringField.value, new InfoCallback(5));
        }
        // The holes checked here come from the stored snapshot after the final transform.
        if (!((Collection) ((Recording) stringField.value).holes).isEmpty()) {
            final Recording finished = (Recording) stringField.value;
            // Only Live recordings that are not cancelled get a hole-filling pass, and only when
            // the container is "ts" or it has gaps. Errors from the pass are logged, not
            // thrown.
            if (finished.type == Recording.Type.Live && (ObjectUtils.equal(finished.videoExt, "ts") || ((Recording) stringField.value).gapCount > 0) && ((Recording) stringField.value).state != Recording.State.CANCELLED) {
                try {
                    RecordingPatcher.fillHolesFromArchive(channel, recordingId);
                    return;
                } catch (Exception exception2) {
                    Logger5 logger = Clock.instance;
                    RecordingPatcher.logLine(recordingId, "filling holes failed: " + exception2.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * Prefixes each line with the local time as HH:mm:ss and keeps only the newest 40 lines by
     * dropping from the front.
     */
    public static final void appendLog(final ArrayList<String> list, final SimpleDateFormat simpleDateFormat, final String s) {
        Logger5 instance = Clock.instance;
        list.add(simpleDateFormat.format(new Date()) + " " + s);
        while (list.size() > 40) {
            list.remove(0);
        }
    }

    public static final Recording scheduleLive(final Channel2 channel, final long endMillis, final String title, final String description, final String iconUrl, final Long startMillis) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The start time defaults to now, and the last two time arguments span now to endMillis.
        final Recording r = RecordingManager.createRecording(channel, Recording.Type.Live, title, description, iconUrl, (startMillis != null) ? startMillis.longValue() : currentTimeMillis, endMillis, currentTimeMillis, endMillis);
        RecordingStore.updateRecordings(new AddAction(12, r));
        RecScheduler.scheduleNextAlarm();
        return r;
    }

    public static final Recording scheduleWithPadding(final Channel2 channel, final long startMillis, final long endMillis, final String title, final String description, final String iconUrl) {
        // The padded window begins preroll before the start but never earlier than now. Example: a
        // 20:00 start with 5 minutes of preroll gives 19:55, or 19:58 if it is already 19:58.
        final long max = Math.max(System.currentTimeMillis(), startMillis - RecordingManager.getPrerollMillis());
        final Recording r = RecordingManager.createRecording(channel, Recording.Type.Live, title, description, iconUrl, startMillis, endMillis, max, RecordingManager.getPostrollMillis() + endMillis);
        RecordingStore.updateRecordings(new AddAction(12, r));
        RecScheduler.scheduleNextAlarm();
        return r;
    }

    /**
     * With a session, this only signals the running thread. Without one, it cancels the stored
     * entry and re-arms the scheduler.
     */
    public static final void stopRecording(final String recordingId) {
        final Session session = RecordingManager.sessions.get(recordingId);
        if (session != null) {
            // finished is set before the job is read and waiters are woken, which the checks in
            // runRecording rely on.
            session.finished = true;
            final SegmentLoader job = session.job;
            if (job != null) {
                job.stop();
            }
            final Object lock = RecordingManager.channelWait;
            synchronized (lock) {
                lock.notifyAll();
            }
            return;
        }
        RecordingStore.updateAndFind(new CancelTransform(29), recordingId);
        RecScheduler.scheduleNextAlarm();
    }
}
