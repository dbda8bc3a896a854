/*
 * Packs many unrelated one-argument actions into a single Function1, picking the action by the
 * integer mode fixed at construction. Each mode casts its argument to the type it expects, so a
 * non-null argument of another type fails with a ClassCastException. Results range from formatted
 * labels and boolean flags to new view holders and a cache rebuilt from a stream. Several modes
 * perform a side effect and return Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.List;

import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingService;
import studio.daldefen.ottnavigator.ui.views.ItemViewHolder;

public final class ActionDispatcher2 implements Function1 {

    /**
     * Selects which action {@link #invoke(Object)} performs.
     */
    public final int mode;

    /**
     * Any int is accepted; values without a case of their own fall to the default branch, which
     * reads a LabeledOption label.
     */
    public ActionDispatcher2(int i) {
        this.mode = i;
    }

    /**
     * The account is ignored; this constructor always selects the reset action.
     */
    public ActionDispatcher2(Account2 account) {
        this.mode = 2;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Object result = value;
        switch (i) {
            case 0: {
                Account2 account = (Account2) value;
                // The account is only cast, not read; every call returns a fresh provider.
                return new UnnamedTypeProvider();
            }
            case 1: {
                Account2 account = (Account2) value;
                return PrivacyUrlUtil.md5Hex(IdFormatter.format(AppUtils.getCachedUid()));
            }
            case 2:
                ((ResettableValue) value).reset();
                return Unit.INSTANCE;
            case 3: {
                Recording recording = (Recording) value;
                RecordingService recordingService = RecordingService.instance;
                String string;
                // An in-progress recording shows a fixed resource string; otherwise the formatted
                // start and end times are joined with a spaced middle dot.
                if (recording.state.inProgress) {
                    App app = App.appContext;
                    string = app.getString(R.string.recording_in_progress);
                } else {
                    string = TimeFormatUtils.formatTime(recording.startMs) + " \u00b7 " + TimeFormatUtils.formatTime(recording.endMs);
                }
                return string;
            }
            case 4: {
                Recording recording = (Recording) value;
                return LabelFormatter.join(recording.title, recording.channelName);
            }
            case 5: {
                Pair pair = (Pair) value;
                Object first = pair.getFirst();
                Object second = pair.getSecond();
                return first + " -> " + second;
            }
            // Returns the argument unchanged through the shared return at the end.
            case 6:
                break;
            case 7:
                // ChannelGroup is tested first, so it yields true even if it also matches another
                // type; Channel2 and MediaTrack2 yield false, and anything else, including null,
                // yields true.
                result = value instanceof ChannelGroup || !(value instanceof Channel2) && !(value instanceof MediaTrack2);
                break;
            case 8: {
                LibVLC libVLC = (LibVLC) value;
                // A null engine is skipped; otherwise release runs as a background task rather
                // than on the calling thread.
                if (libVLC != null) {
                    BackgroundTasks tasks = BackgroundTasks.INSTANCE;
                    BackgroundTasks.run(libVLC::release);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 callback = (Function0) value;
                List<Pair<String, Integer>> list = SortableCatalogScreen.SORT_OPTIONS;
                Logger5 companion = Clock.companion;
                // The callback is handed to the clock with a delay of 1 and is not run here.
                Clock.schedule(1L, callback);
                return Unit.INSTANCE;
            }
            case 10: {
                View view = (View) value;
                return new ItemViewHolder(view, false);
            }
            case 11: {
                ActionContext actionContext = (ActionContext) value;
                App app = App.appContext;
                return app.getString(R.string.setting_list_view_title);
            }
            case 12:
                // True exactly when the context is not disabled.
                return !((ActionContext) value).disabled;
            case 13: try {
                ItemUnpacker unpacker = (ItemUnpacker) value;
                List emptyList = CollectionsKt.emptyList();
                // The leading version byte decides the layout: 1 holds entries only, 2 adds
                // counters, and any other value returns null without reading further.
                byte version = unpacker.reader.readByte();
                EntryCache cache = null;
                if (version == 2 || version == 1) {
                    cache = new EntryCache(0);
                    cache.dirty = unpacker.reader.readBoolean();
                    int count = unpacker.reader.readInt();
                    for (int i2 = 0; i2 < count; i2++) {
                        // A null key or second string becomes an empty string, so every entry key
                        // is non-null.
                        String key = unpacker.readString();
                        if (key == null) {
                            key = "";
                        }
                        String second = unpacker.readString();
                        if (second == null) {
                            second = "";
                        }
                        // Missing lists fall back to the shared empty list rather than null.
                        List list1;
                        List list2;
                        List list3;
                        List list4;
                        // Arguments are read from the stream in this exact order
                        CacheEntry2 entry = new CacheEntry2(key, second, unpacker.reader.readBoolean(), unpacker.reader.readInt(),
                                (list1 = unpacker.readList()) == null ? emptyList : list1,
                                (list2 = unpacker.readList()) == null ? emptyList : list2,
                                (list3 = unpacker.readList()) == null ? emptyList : list3,
                                (list4 = unpacker.readList()) == null ? emptyList : list4,
                                unpacker.readString(), unpacker.readString(), unpacker.readString(),
                                unpacker.reader.readInt(), unpacker.reader.readInt(), unpacker.reader.readBoolean(),
                                unpacker.reader.readInt(), unpacker.reader.readInt(), unpacker.reader.readInt(),
                                unpacker.reader.readInt());
                        // A repeated key replaces the earlier entry, so the last one read wins.
                        cache.entries.put(key, entry);
                    }
                    if (version == 2) {
                        int counterCount = unpacker.reader.readInt();
                        for (int i3 = 0; i3 < counterCount; i3++) {
                            int counter = unpacker.reader.readInt();
                            int[] counters = cache.counters;
                            // Counters beyond the array length are still read, which keeps the
                            // stream aligned, but their values are dropped.
                            if (i3 < counters.length) {
                                counters[i3] = counter;
                            }
                        }
                    }
                }
                return cache;
            } catch (java.io.IOException e) {
                // The IOException leaves unchecked, so invoke needs no throws clause.
                throw sneakyThrow(e);
            }
            default:
                return ((LabeledOption) value).label;
        }
        // Only modes 6 and 7 reach here; every other mode returns inside the switch.
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown as is; the declared
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
