/*
 * Bundles several one-argument callbacks into one Function1. kind selects the action, target is
 * the object acted on, and argument is a second value fixed at construction. invoke's parameter
 * carries the per-call input, such as a typed string, a JSON key or an output stream. The actions
 * rename a channel, write cached values to JSON, tick a provider option, delay mapping and search
 * lookups on the main handler, copy text to a stream, parse JSON fields, report a channel
 * selection, and test watch history entries. Checked exceptions escape through sneakyThrow, except
 * in kind 1, which logs them instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Handler;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.LruCache;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class TaskRunner6 implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner6(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            Object result;
            int kind = this.kind;
            Object self = this.target;
            Object arg0 = this.argument;
            switch (kind) {
                case 0: {
                    Channel2 channel = (Channel2) self;
                    Function0 handler = (Function0) arg0;
                    String input = (String) arg;
                    // Blank input becomes null; for example, "  News  " becomes "News".
                    String name = StringUtils2.trimToNull(input);
                    // Nothing happens when the trimmed name equals the current one, so re-entering
                    // the same name does no cache work.
                    if (!ObjectUtils.areEqual(name, channel.name)) {
                        channel.getEpgProgram().put(name, "name");
                        Unit u = Unit.INSTANCE;
                        AppState2.INSTANCE.getClass();
                        ChannelCache cache = AppState2.channelCache;
                        cache.getClass();

                        Logger5 logger = Clock.mainHandler;
                        // Once the change is recorded, the channel cache's snapshot is cleared and
                        // its slow throttle is triggered.
                        cache.snapshot = null;
                        cache.slowThrottle.scheduleIfDue();
                        // A blank entry still clears the cache and runs the handler, but the
                        // channel keeps its old name.
                        if (name != null) channel.name = name;
                        if (handler != null) handler.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    CacheKeyInfo inv = (CacheKeyInfo) self;
                    JsonWriter writer = (JsonWriter) arg0;
                    String key = (String) arg;
                    try {
                        String v = CacheManager2.INSTANCE.getStringValue(inv, key);
                        // Keys with no cached value write nothing, so the JSON object holds only
                        // stored entries.
                        if (v == null) return Unit.INSTANCE;
                        boolean none = ObjectUtils.areEqual(key, "<none>");
                        String keyName = inv.name;
                        writer.name(none ? keyName : (key + "/" + keyName));
                        writer.value(v);
                    } catch (Exception e) {
                        Logger5 logger = Clock.mainHandler;
                        Clock.logError(e, null);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ProviderSettingsMenu menu = (ProviderSettingsMenu) self;
                    String k = (String) arg0;
                    SheetItem item = (SheetItem) arg;
                    // The item is checked only when the provider's extra under key k equals the
                    // first ProviderKeyStrings entry.
                    item.setCheckState(ObjectUtils.areEqual(menu.provider.extras.get(k), ProviderKeyStrings.decodeString(0)));
                    return Unit.INSTANCE;
                }
                case 3: {
                    ProviderSettingsMenu menu = (ProviderSettingsMenu) self;
                    Map ch2idConfigs = (Map) arg0;
                    String input = (String) arg;
                    String k = StringUtils2.trimToNull(input);
                    // A blank name goes straight back to the mappings menu instead of fetching
                    // anything.
                    if (k == null) {
                        menu.showMappingsMenu();
                        result = Unit.INSTANCE;
                    } else {
                        Logger5 logger = Clock.mainHandler;
                        Long a = Integer.valueOf(500).longValue();
                        // The fetch runs 500 ms later on the main handler, and each call posts its
                        // own task.
                        FetchTask fetchTask = new FetchTask(menu, k, ch2idConfigs);
                        long delay = a.longValue();
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(fetchTask);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(fetchTask, delay);
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 4: {
                    MutableLong outSizeRef = (MutableLong) self;
                    BufferedReader reader = (BufferedReader) arg0;
                    OutputStream dst = (OutputStream) arg;
                    // The writer wraps the caller's stream so that the copied text is encoded as
                    // UTF-8.
                    OutputStreamWriter w = new OutputStreamWriter(dst, CharsetHolder.UTF_8);

                    long bytesCopied = StreamUtils.copy(reader, w);
                    // The count returned by StreamUtils.copy is handed back through outSizeRef,
                    // because the Function1 result is only Unit.
                    outSizeRef.value = bytesCopied;
                    // OutputStreamWriter buffers encoded bytes, so without this flush the end of
                    // the text could stay unwritten. The writer is not closed, which leaves dst
                    // open for the caller.
                    w.flush();

                    return Unit.INSTANCE;
                }
                case 5: {
                    SearchPanel panel = (SearchPanel) self;
                    SearchController controller = (SearchController) arg0;
                    String query = (String) arg;

                    // Each query takes a new, strictly increasing id from requestCounter. The task
                    // receives that id with the query and is posted 500 ms later on the main
                    // handler.
                    int reqId = panel.requestCounter.incrementAndGet();
                    Logger5 logger = Clock.mainHandler;
                    Long a = Integer.valueOf(500).longValue();
                    SearchRequestTask task =
                            new SearchRequestTask(reqId, panel, controller, query);

                    long delay = a.longValue();
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    JsonReader reader = (JsonReader) self;
                    ArrayList out = (ArrayList) arg0;
                    String key = (String) arg;
                    // Only the key matching the first JsonKeyStrings entry is parsed, as an object
                    // whose members go through a KeyedCallback that collects into out.
                    if (ObjectUtils.areEqual(key, JsonKeyStrings.decodeString(0))) {
                        Logger5 logger = JsonParser.instance;
                        JsonParser.readObject(reader, new KeyedCallback(reader, key, out, 15));
                    } else {
                        // Every other value must be skipped so that the reader ends up positioned
                        // at the next key.
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Holder2 controller = (Holder2) self;
                    ChannelGroup group = (ChannelGroup) arg0;
                    final Channel2 ch = (Channel2) arg;

                    LruCache<String, ?> cache = Holder2.cache;
                    Holder2.Companion.getClass();

                    Object folder = null;
                    kotlin.jvm.functions.Function2 cb = controller.onSelect;
                    AppState2.INSTANCE.getClass();
                    // The group's channels are collected again from the full channel list on every
                    // call.
                    Collection inFolder = ChannelRepository.collectChannels(AppState2.allChannels, group, false, false, false, false, 54);
                    // The group is passed as the folder only when it actually contains the
                    // channel; otherwise onSelect receives null along with the channel.
                    if (inFolder.contains(ch)) folder = group;
                    cb.invoke(folder, ch);
                    return Unit.INSTANCE;
                }
                case 8: {
                    TreeIndex tree = (TreeIndex) self;
                    ChapterNode chapter = (ChapterNode) arg0;
                    // z2 is true when the tree matches the entry for this chapter, or else when
                    // the entry's group has a finished catalog entry.
                    boolean z2;
                    HistoryEntry node = (HistoryEntry) arg;
                    if (!tree.matches(node, chapter)) {
                        boolean z3;
                        String name = node.groupName;
                        if (name != null) {
                            CatalogEntry entry = CacheManager.INSTANCE.getEntryByName(name);
                            // The show's entry counts when it is marked watched to its end (the flag's name is lost; finished is the store's only mark).
                            z3 = ObjectUtils.areEqual(entry != null ? Boolean.valueOf(entry.finished) : null, Boolean.TRUE);
                        } else {
                            // An entry without a group name cannot be looked up, so it counts as
                            // not finished.
                            z3 = false;
                        }
                        z2 = z3;
                    } else {
                        z2 = true;
                    }

                    // A matching entry is kept only if it has progress and no entry with the same key sorts after it.
                    boolean keep = false;
                    if (z2) {
                        if (node.progress > 0) {
                            Iterable<HistoryEntry> siblings = (Iterable) tree.entries;
                            boolean newerExists = false;
                            // The loop also meets node itself, but no sort key is greater than
                            // itself. Example: two matching entries with key "a", progress above 0
                            // and sort keys 5 and 9 give false for the 5 and true for the 9.
                            for (HistoryEntry other : siblings) {
                                if (StringAffixes.sameText(other.key, node.key) && TreeIndex.sortKey(other) > TreeIndex.sortKey(node)) {
                                    newerExists = true;
                                    break;
                                }
                            }
                            if (!newerExists) {
                                keep = true;
                            }
                        }
                    } else {
                        // An entry that neither matches nor belongs to a finished show always
                        // returns true.
                        keep = true;
                    }
                    return keep;
                }
                default: {
                    EpgProgram program = (EpgProgram) self;
                    JsonReader reader = (JsonReader) arg0;
                    String key = (String) arg;
                    String fallback = "";
                    switch (key) {
                        case "description":
                            String desc = reader.nextString();
                            try {
                                // Base64 flag 0 is DEFAULT. The decoded UTF-8 text is trimmed; if
                                // nothing remains, the raw string is kept untouched, and if
                                // decoding throws, the trimmed raw string is used, or "" when it
                                // is blank.
                                String d = StringUtils2.trimToNull(new String(Base64.decode(desc, 0), CharsetHolder.UTF_8));
                                if (d != null) desc = d;
                            } catch (Exception e) {
                                String f = StringUtils2.trimToNull(desc);
                                desc = (f != null) ? f : fallback;
                            }
                            // The decoded description is stored in catchupId.
                            program.catchupId = desc;
                            break;
                        case "start_timestamp":
                            Number start = NumberParser.parseLongOrNull(reader.nextString());
                            // Timestamps arrive in seconds and are stored in milliseconds, so
                            // "120" becomes 120000; a value that does not parse stores 0.
                            program.startTime = start != null ? start.longValue() * 1000L : 0L;
                            break;
                        case "stop_timestamp":
                            Number stop = NumberParser.parseLongOrNull(reader.nextString());
                            program.endTime = stop != null ? stop.longValue() * 1000L : 0L;
                            break;
                        case "title":
                            String titleEnc = reader.nextString();
                            String title = titleEnc;
                            try {
                                String t = StringUtils2.trimToNull(new String(Base64.decode(titleEnc, 0), CharsetHolder.UTF_8));
                                if (t != null) title = t;
                            } catch (Exception e2) {
                                String f2 = StringUtils2.trimToNull(titleEnc);
                                title = (f2 != null) ? f2 : fallback;
                            }
                            // The decoded title is stored in prefix.
                            program.prefix = title;
                            break;
                        default:
                            // Unknown keys are skipped so that the reader stays aligned with the
                            // next key.
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
