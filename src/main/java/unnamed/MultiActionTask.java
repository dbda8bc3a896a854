/*
 * Bundles four untyped argument slots and a kind code into one no-argument callback; invoke
 * switches on the kind, casts the slots to the types that case expects and runs one UI, playback,
 * recording, cache or parsing action, returning Unit when it completes. The two typed constructors
 * fix the kind to 1 or 8, while the five-argument one takes any kind, so each caller must pair a
 * kind with the slot types its case casts to, or invoke throws ClassCastException. Any throwable
 * from a case, checked or not, leaves invoke unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import studio.daldefen.ottnavigator.recording.Session;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingGlobals;
import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class MultiActionTask implements Function0 {
    /**
     * Selects the case in invoke: 0 through 8 each have their own branch, and any other value,
     * negative ones included, runs the subtitle-reading default.
     */
    public final int switching_field;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    public MultiActionTask(Activity second, ValueHolder first, SelectionState third, Logger5 fourth) {
        this.switching_field = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The parameter order is first, second, fourth, third, so the name string arrives third in the
     * list but is stored in fourth, where case 8 reads it.
     */
    public MultiActionTask(ChapterNode first, String second, String fourth, Function0 third) {
        this.switching_field = 8;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public MultiActionTask(Object object, Object object2, Object object3, Object object4, int n) {
        this.switching_field = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.switching_field;
            // Stays 0 unless case 6 applies an hour offset.
            long delay = 0L;
            // the action is chosen by the kind given at construction
            switch (kind) {
                case 0: {
                    SourceEditor editor = (SourceEditor) this.first;
                    Activity activity = (Activity) this.second;
                    Function0 onDone = (Function0) this.third;
                    Function1 onResult = (Function1) this.fourth;
                    UiRunner.runWith(new SourceEditTask(editor, activity, onDone, onResult), activity);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Activity activity = (Activity) this.second;
                    ValueHolder codec = (ValueHolder) this.first;
                    SelectionState selection = (SelectionState) this.third;
                    List options = (List) ((Logger5) this.fourth).getValue();
                    Context context = App.context;
                    String title = context.getString(R.string.play_switch_codec);
                    // The holder's value is a string resource id; 0 is not a usable resource id,
                    // so a label from CodecLabels is used instead of App.context.getString.
                    int labelId = ((Number) codec.value).intValue();
                    String label;
                    if (labelId == 0) {
                        label = CodecLabels.get(0);
                    } else {
                        Context context1 = App.context;
                        label = context1.getString(labelId);
                    }
                    // The title joins the prompt string, TextPool entry 4, the current label and
                    // SymbolPool entry 1, in that order.
                    String fullTitle = DispatchingAction.newBuilderWith(title).append(TextPool.get(4)).append(label).append(SymbolPool.get(1)).toString();
                    CodecFormatter formatter = new CodecFormatter(7);
                    // The picker reports the choice through CodecPickAction, which receives the
                    // same holder.
                    new PickerDialog(activity, options, fullTitle, selection, formatter).show(null, new CodecPickAction(codec));
                    return Unit.INSTANCE;
                }
                case 2:
                    ((Dispatcher3) this.first).dispatch((ArrayList) this.second, (KeyPair) this.third, (String) this.fourth);
                    return Unit.INSTANCE;
                case 3: {
                    List ids = (List) this.first;
                    MapResolver resolver = (MapResolver) this.second;
                    MapResolver owner = resolver;
                    Map byId = (Map) this.third;
                    String query = (String) this.fourth;
                    // With exactly one id the mapped item is selected directly and the list
                    // refreshed; with zero or several ids the resolver handles the map, query and
                    // ids.
                    if (ids.size() == 1) {
                        DpadListController<Object> list = owner.listController;
                        list.findAndSelect(byId.get(CollectionsKt.first(ids)), null);
                        DpadListController<Object> list1 = owner.listController;
                        list1.refresh();
                    } else {
                        resolver.resolve(byId, query, ids);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    StatusUpdater updater = (StatusUpdater) this.first;
                    TrackInfoItem track = (TrackInfoItem) this.second;
                    ExoPlayerAdapter player = (ExoPlayerAdapter) this.third;
                    Channel2 channel = (Channel2) this.fourth;
                    updater.overlay.pendingTask = null;
                    StatusUpdater.showStatus(player, channel, 3, track.kind);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Recording recording = (Recording) this.first;
                    Channel2 channel = (Channel2) this.second;
                    PlayerActivity activity = (PlayerActivity) this.third;
                    ActivityCallback callback = (ActivityCallback) this.fourth;
                    MapCache<String, Session> sessions = RecordingManager.sessions;
                    RecordingManager.stopRecording(recording.id);
                    RecordingGlobals.lastTag = channel.id;
                    Logger5 handlerHolder = Clock.handler;
                    long delayMs = (long) Delays.scaled(1, 1000.0);
                    // Holding the activity only weakly lets it be collected while the task waits
                    // on the handler; ActivityGuardedTask receives the reference rather than the
                    // activity.
                    WeakReference reference = new WeakReference<>(activity);
                    ActivityGuardedTask task = new ActivityGuardedTask(reference, callback);
                    // A non-positive delay posts at once instead of calling postDelayed.
                    if (delayMs <= 0L) {
                        ((Handler) Clock.handler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(task, delayMs);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    PlaybackSettings settings = (PlaybackSettings) this.first;
                    Channel2 channel = (Channel2) this.second;
                    CacheStoreAction onLoaded = (CacheStoreAction) this.third;
                    RequestTag tag = (RequestTag) this.fourth;
                    Logger5 offsetHours = settings.offsetHours;
                    // The offset applies only when it is nonzero and the channel is marked; hours
                    // become milliseconds at 3.6E06 per hour, so an offset of 2 gives a delay of
                    // 7,200,000 ms.
                    if (((Number) offsetHours.getValue()).intValue() != 0 && channel.isMarked) {
                        Logger5 handlerHolder = Clock.handler;
                        delay = (long) (((Number) offsetHours.getValue()).doubleValue() * 3.6E06);
                    }
                    MediaTrack2 programme = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, delay, 2);
                    onLoaded.invoke(programme);
                    // The result is delivered even when it is a placeholder; in that case a retry
                    // carrying the same callback, tag and delay is posted 500 ms later, wrapped
                    // with the channel id.
                    if (programme.isPlaceholder()) {
                        Logger5 scope = Clock.handler;
                        String channelId = channel.id;
                        RetryTask retry = new RetryTask(channel, tag, onLoaded, delay);
                        ((Handler) Clock.handler.getValue()).postDelayed(new DelayedRetry(tag, retry, channelId), 500L);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ChapterNode item = (ChapterNode) this.first;
                    Activity activity = (Activity) this.second;
                    UiCallback source = (UiCallback) this.third;
                    String title = (String) this.fourth;
                    AppState2.vodStore.setFavorite(item, true);
                    ChannelUiUtil.showActionMessage(activity, source, title, R.string.vod_menu_done_favorite);
                    return Unit.INSTANCE;
                }
                case 8: {
                    ChapterNode item = (ChapterNode) this.first;
                    String group = (String) this.second;
                    String name = (String) this.fourth;
                    Function0 onDone = (Function0) this.third;
                    // persisted is set and onDone runs even when group or name is null and nothing
                    // is written to the cache.
                    item.persisted = true;
                    if (group != null && name != null) {
                        CacheKeys keys = CacheKeys.INSTANCE;
                        StringBuilder builder = new StringBuilder();
                        String key = CacheKeys.groupKey(group).concat(CacheKeys.nameKey(name));
                        BufferWriter2 sink = Buffers.create();
                        byte[] bytes;
                        // on failure the sink is closed and the error rethrown
                        try {
                            MessagePacker writer = new MessagePacker(sink);
                            // Two bytes, 1 then 7, are written ahead of the node encoding in the
                            // same sink.
                            writer.packByte((byte) 1);
                            writer.packByte((byte) 7);
                            CatalogNodeCodec.writeNode(writer, item, builder, 0);
                            Unit done = Unit.INSTANCE;
                            // The bytes are taken before sink.close() runs on the success path
                            // below.
                            bytes = sink.toByteArray();
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } finally {
                                Closeables.closeFinally(sink, failure);
                            }
                        }
                        sink.close();
                        Long ttl = 1209600L;
                        CacheManager2 cache = CacheManager2.INSTANCE;
                        CacheManager2.put(key, bytes, ttl);
                    }
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
                default:
                    PlaylistFieldReader.readSubtitle((JsonReader) this.first, (String) this.second, (Set) this.third, (ArrayList) this.fourth);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, not wrapped, so a checked exception escapes
            // invoke even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throw passes the original object
        // through; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
