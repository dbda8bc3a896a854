/*
 * Function0 that runs one of four background jobs chosen by kind, using target, payload and flag,
 * whose meaning depends on kind, and returns Unit. Kind 0 resets and rebuilds a selection dialog.
 * Kind 1 rescans a directory for recordings and merges them into RecordingStore. Kind 2 locates a
 * content node and its group for a picker. Any other kind resolves a playable stream and URL for a
 * chapter. Kinds 1, 2 and the default send their results to the UI as tasks posted on
 * Clock.mainHandler.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.ApplyResultTask;
import studio.daldefen.ottnavigator.FinishActivityTask;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class SwitchTask3 implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    /**
     * General constructor; the casts in invoke decide which types target and payload must have for
     * each kind.
     */
    public SwitchTask3(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Kind 1: flag here means "report only if something was imported".
     */
    public SwitchTask3(Activity activity, String dir, boolean resultOk) {
        this.kind = 1;
        this.payload = dir;
        this.flag = resultOk;
        this.target = activity;
    }

    /**
     * Kind 3 has no case of its own and runs the default branch.
     */
    public SwitchTask3(ChapterNode node, VodPlayPresenter seriesMeta, boolean resultOk) {
        this.kind = 3;
        this.target = node;
        this.payload = seriesMeta;
        this.flag = resultOk;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object targetValue = this.target;
        Object payloadValue = this.payload;
        Object result;
        switch (kind) {
            case 0: {
                SelectionDialogBuilder picker = (SelectionDialogBuilder) targetValue;
                String filter = (String) payloadValue;
                // Expanded groups are cleared before the rebuild so it starts collapsed, with an
                // empty second argument.
                picker.initial = !flag;
                picker.expandedGroups.clear();
                picker.rebuild(filter, "");
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                String dir = (String) payloadValue;
                Activity act = (Activity) targetValue;
                boolean completedOnly = flag;
                FileStore store = RecordingFiles.getRecordingFiles(dir);
                Object lock = RecordingStore.lock;
                Iterable recordings = (Iterable) RecordingStore.getRecordings();
                // The map is sized from the store's recording count through MapCapacity but never
                // below 16. On duplicate ids, put keeps the later recording.
                int capacity = MapCapacity.forSize(IterableUtils.sizeOf(recordings, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap existingMap = new LinkedHashMap<>(initialCapacity);
                for (Object element : recordings) {
                    existingMap.put(((Recording) element).id, element);
                }
                int imported = 0;
                List<String> names;
                try {
                    names = store.listDirectories();
                } catch (java.io.IOException e) {
                    // A failure to list directories aborts the whole import, rethrown unchecked.
                    throw sneakyThrow(e);
                }
                for (String name : names) {
                    InputStream stream;
                    try {
                        // Directories without a readable info.json are skipped.
                        stream = store.openStream(0L, name, "info.json");
                    } catch (Exception e) {
                        continue;
                    }
                    String data;
                    try {
                        data = new String(Preconditions2.readAllBytes(stream), CharsetHolder.UTF_8);
                    } catch (Throwable t) {
                        // close the stream keeping the read failure, then skip this entry
                        try {
                            Closeables.closeFinally(stream, t);
                            throw t;
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    Recording recording;
                    try {
                        // Unparseable JSON or a close failure skips the entry instead of stopping
                        // the scan.
                        stream.close();
                        recording = Recording.fromJson(new JSONObject(data));
                    } catch (Exception e) {
                        continue;
                    }
                    Recording existing = (Recording) existingMap.get(recording.id);
                    if (existing != null) {
                        // A known recording is left alone if its state is not visible, or if it
                        // already points at this directory and name.
                        if (!existing.state.visible || ObjectUtils.equal(existing.storagePath, dir) && ObjectUtils.equal(existing.recordingId, name)) {
                            continue;
                        }
                        // Relinks the recording only if a copy pointing at the new directory and
                        // name counts as recorded; RecordingTask then updates the stored entry by
                        // id.
                        if (!RecordingFiles.isRecorded(Recording.copy(existing, null, null, null, dir, name, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, false, null, null, -196609, 15))) {
                            continue;
                        }
                        Object storeLock = RecordingStore.lock;
                        String existingId = existing.id;
                        RecordingStore.updateAndFind(new RecordingTask(dir, name, 1), existingId);
                    } else {
                        Recording.State state = recording.state;
                        boolean interrupted = state.inProgress;
                        // An unfinished recording becomes COMPLETED with problem "interrupted" if
                        // it has any duration, and FAILED otherwise. For example, durationMs 0
                        // gives FAILED, and the entry is dropped.
                        if (interrupted) {
                            state = recording.durationMs > 0L ? Recording.State.COMPLETED : Recording.State.FAILED;
                        }
                        if (state == Recording.State.FAILED || state == Recording.State.CANCELLED) {
                            continue;
                        }
                        Object storeLock = RecordingStore.lock;
                        Recording updated = Recording.copy(recording, state, interrupted ? "interrupted" : recording.problem, null, dir, name, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, false, null, null, 536649727, 15);
                        RecordingStore.updateRecordings(new AddAction(12, updated));
                    }
                    // Counts both relinked and newly added recordings.
                    imported++;
                }
                // With completedOnly true and nothing imported, no report is posted; otherwise
                // ReportTask receives the count.
                if (imported > 0 || !completedOnly) {
                    Logger5 logger = Clock.mainHandler;
                    // The delay is -1, so the task is posted at once.
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = act != null ? new WeakReference<>(act) : null;
                    ReportTask report = new ReportTask(reference, act, imported);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(report);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(report, delay);
                    }
                }
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                ContentGroup target = (ContentGroup) targetValue;
                PickerWindow presenter = (PickerWindow) payloadValue;
                boolean traverseGroups = flag;
                ChapterNode node;
                try {
                    AppState2.instance.getClass();
                    TreeIndex controller = AppState2.contentController;
                    // When the first lookup without group traversal finds nothing, it is retried
                    // with traversal; any exception leaves the node null.
                    node = controller.findNode(target, traverseGroups);
                    if (node == null) {
                        if (traverseGroups) {
                            node = null;
                        } else {
                            node = controller.findNode(target, true);
                        }
                    }
                } catch (Exception e) {
                    node = null;
                }
                GroupItem groupItem;
                // A group is kept only when traversing, a node was found, it has a group, and that
                // group is not the one the picker already shows.
                if (!traverseGroups || node == null || (groupItem = target.groupFor(node)) == null || groupItem == presenter.selectedGroup) {
                    groupItem = null;
                }
                List nodeItems = null;
                try {
                    // A failure while listing the group's items leaves nodeItems null.
                    nodeItems = groupItem != null ? target.itemsOf(groupItem) : null;
                } catch (Exception e) {
                }
                // Without a found node, the change check uses the picker's fallbackNode.
                boolean isChanged = PickerWindow.isChanged(target, node == null ? presenter.fallbackNode : node);
                Logger5 logger2 = Clock.mainHandler;
                Activity hostActivity = presenter.activity;
                Activity owner = hostActivity != null ? hostActivity : null;
                long delay = Integer.valueOf(-1).longValue();
                // Created even when the activity is null; PickerRefreshTask receives it as is.
                WeakReference reference = new WeakReference<>(owner);
                PickerRefreshTask refreshTask = new PickerRefreshTask(reference, presenter, target, node, isChanged, groupItem, nodeItems);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(refreshTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(refreshTask, delay);
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ChapterNode showItem = (ChapterNode) targetValue;
                VodPlayPresenter seriesMeta = (VodPlayPresenter) payloadValue;
                Number delay = -1;
                ArrayList<MediaStream> streams = StreamUtils2.listStreams(showItem);
                StreamState pair;
                // With no stream list, the chapter itself is both node and result. Otherwise the
                // first stream left by filterStreams is chosen, and resolveStream derives the
                // playable node.
                if (streams == null) {
                    pair = new StreamState(showItem, showItem, null);
                } else {
                    MediaStream stream = (MediaStream) CollectionUtils.firstOrNull(StreamUtils2.filterStreams(showItem, streams));
                    pair = new StreamState(showItem, StreamUtils2.resolveStream(showItem, stream), stream);
                }
                AppState2.instance.getClass();
                AppState2.contentController.getClass();
                String url = TreeIndex.getUrl(pair.node);
                // No URL means nothing can be played, so the activity is finished; otherwise
                // ApplyResultTask receives the URL and the flag.
                if (url == null) {
                    Logger5 logger3 = Clock.mainHandler;
                    long delayMillis = delay.longValue();
                    FinishActivityTask finishTask = new FinishActivityTask(seriesMeta);
                    if (delayMillis <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(finishTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(finishTask, delayMillis);
                    }
                    result = Unit.INSTANCE;
                } else {
                    Logger5 logger4 = Clock.mainHandler;
                    long delayMillis = delay.longValue();
                    ApplyResultTask applyTask = new ApplyResultTask(seriesMeta, showItem, pair, url, this.flag);
                    if (delayMillis <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(applyTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(applyTask, delayMillis);
                    }
                    result = Unit.INSTANCE;
                }
                break;
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
