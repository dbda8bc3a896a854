/*
 * Handles each one-argument call with one of several callbacks, picked by the opcode given at
 * construction and fed two state values that are cast per branch. They cover copying a key and
 * value into a listener, packing a list, and renaming a channel group across the repository index
 * and caches. Others save playlist sources, build a removal dialog and handle remote keys on two
 * screens. The rest read JSON from readers into maps, nodes, fields and a stream of series. Every
 * branch runs inside one try whose catch rethrows through sneakyThrow, so IOExceptions from the
 * readers escape a method that declares none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.JsonReader;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.io.EOFException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

// One-argument callbacks, selected by opcode.

public final class TaskInvoker implements Function1 {

    /**
     * Fixed per instance; 0 to 12 pick their cases and any other value reads a JSON array of
     * series.
     */
    public final int opcode;
    /**
     * Meaning depends on the opcode, for example the group being renamed paired with its
     * completion callback, or a char buffer paired with the builder it fills.
     */
    public final Object stateA;
    public final Object stateB;

    public TaskInvoker(Object stateA, JsonReader stateB, String tag, String key, int slot) {
        this.opcode = slot;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    public TaskInvoker(Object stateA, Object stateB, int slot) {
        this.opcode = slot;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object arg) {
        // Checked exceptions from the callbacks are rethrown unchanged.
        try {
            switch (opcode) {
                case 0: {
                    String key = (String) stateA;
                    String value = (String) stateB;
                    PlaybackListeners.PlaybackListener copier = (PlaybackListeners.PlaybackListener) arg;
                    copier.put(key, value);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CacheSource codec = (CacheSource) stateA;
                    List items = (List) stateB;
                    MessagePacker sink = (MessagePacker) arg;
                    // Tag 3 is written first; an empty list is then written as nil, not as a
                    // zero-length array header.
                    sink.packByte((byte) 3);
                    MessagePacker2 w = sink.packer;
                    if (((Collection<?>) items).isEmpty()) {
                        w.writeNil();
                    } else {
                        w.writeArrayHeader(items.size());
                        // After the header gives the count, each element goes through the codec's
                        // element writer with the same sink.
                        for (Object element : items) {
                            Function2 fn = codec.elementWriter;
                            if (fn == null) { fn = null; }
                            fn.invoke(sink, element);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ChannelGroup group = (ChannelGroup) stateA;
                    Function0 cb = (Function0) stateB;
                    String newName = (String) arg;
                    GroupSettings settings = group.getSettings();
                    AppState2.INSTANCE.getClass();
                    ChannelRepository repository = AppState2.repository;
                    // A name that is blank after trimming changes nothing, but the callback at the
                    // end still runs.
                    String trimmed = StringUtils.trim(newName).toString();
                    repository.getClass();
                    if (!StringUtils.isBlank(trimmed)) {
                        String oldName = group.name;
                        // Index keys are the name lowercased with Locale.ROOT, except the empty
                        // name, which is used as is; every key below follows the same rule. If no
                        // channels are listed under the old name, nothing is renamed.
                        Set<Channel2> channels =
                            repository.index.channelsByGroup.get(
                                oldName.length() == 0
                                    ? oldName
                                    : oldName.toLowerCase(Locale.ROOT));
                        if (channels != null) {
                            // An existing group found under the new name absorbs the channels;
                            // only when none is found is the group itself renamed.
                            ChannelGroup other =
                                ChannelRepository.findGroup(repository, null, trimmed, 1);
                            if (other == null) { other = group; }
                            other.name = trimmed;
                            repository.index.groupsByName.remove(
                                oldName.length() == 0
                                    ? oldName
                                    : oldName.toLowerCase(Locale.ROOT));
                            repository.index.groupsByName.putIfAbsent(
                                trimmed.length() == 0
                                    ? trimmed
                                    : trimmed.toLowerCase(Locale.ROOT),
                                other);
                            ConcurrentHashMap<String, Set<Channel2>> byGroup =
                                repository.index.channelsByGroup;
                            String key = trimmed.length() == 0
                                ? trimmed
                                : trimmed.toLowerCase(Locale.ROOT);
                            // Get-or-create with putIfAbsent, so a set that another thread
                            // inserted in between is reused, not replaced.
                            Set<Channel2> target = byGroup.get(key);
                            if (target == null) {
                                target = new CopyOnWriteSet();
                                Set<Channel2> prev = byGroup.putIfAbsent(key, target);
                                if (prev != null) { target = prev; }
                            }
                            target.addAll(channels);
                            repository.index.channelsByGroup.put(
                                trimmed.length() == 0
                                    ? trimmed
                                    : trimmed.toLowerCase(Locale.ROOT),
                                target);
                            // A rename that only changes case, such as News to NEWS, keeps the key
                            // news, and removing it would drop the set just filled; the old key is
                            // removed only when it differs.
                            if (!key.equals(oldName.toLowerCase(Locale.ROOT))) byGroup.remove(
                                oldName.length() == 0
                                    ? oldName
                                    : oldName.toLowerCase(Locale.ROOT));
                            // Each moved channel points at the surviving group and gets the new
                            // name as its category; each one also clears the cache snapshot and
                            // lets the slow throttle schedule its work if due.
                            for (Channel2 channel : channels) {
                                channel.group = other;
                                Channel ep = channel.getEpgProgram();
                                ep.getClass();
                                ep.put(trimmed, "category");
                                Unit u = Unit.INSTANCE;
                                AppState2.INSTANCE.getClass();
                                ChannelCache cache = AppState2.channelCache;
                                cache.getClass();
                                Logger5 lg = Clock.logger;
                                cache.snapshot = null;
                                cache.slowThrottle.scheduleIfDue();
                            }
                            repository.mappingCache = null;
                            AppState2.INSTANCE.getClass();
                            ChannelCache cache = AppState2.channelCache;
                            cache.getClass();
                            // The settings were read before the rename, so their name is still the
                            // old one, and its cache slot is set to null unless it equals the new
                            // name. group.name holds the new name only when the group itself was
                            // renamed, and then the settings are stored under that name.
                            String oldSettingsName = settings.name;
                            if (!trimmed.equals(oldSettingsName)) cache.groupCache.put(oldSettingsName, null);
                            if (!ObjectUtils.equal(group.name, oldSettingsName)) {
                                settings.name = group.name;
                                cache.groupCache.put(group.name, settings);
                            }
                            Logger5 lg2 = Clock.logger;
                            cache.expiresAt = System.currentTimeMillis()
                                + Clock.offset;
                            cache.flushFast();
                        }
                    }
                    // Runs on every path, including a blank name or an old name with no channels.
                    if (cb != null) {
                        cb.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Reporter reporter = (Reporter) stateA;
                    TaggedAction handler = (TaggedAction) stateB;
                    String token = (String) arg;
                    // A non-empty token goes to the handler; an empty or missing one calls the
                    // reporter instead.
                    String value = StringUtils2.emptyToNull(token);
                    if (value != null) {
                        handler.invoke(value);
                    } else {
                        reporter.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ActionContext ctx = (ActionContext) stateA;
                    ArrayList accumulator = (ArrayList) stateB;
                    String token = (String) arg;
                    String value = StringUtils2.emptyToNull(token);
                    if (value != null) {
                        String host;
                        // Sources marked portal:: are not stored; the user sees the
                        // provider-required message and processing goes on without a new entry.
                        if (StringAffixes.startsWith(value, "portal::", false)) {
                            UiHelper helper = UiHelper.instance;
                            Activity activity = ctx.activity;
                            App app = App.appContext;
                            if (app == null) { app = null; }
                            UiHelper.showMessageNoDuration(
                                helper,
                                activity,
                                app.getString(R.string.menu_error_require_provider_button));
                            ChannelProcessor.process(ctx);
                            return Unit.INSTANCE;
                        }
                        // The token holds the URL before the first comma and an optional label
                        // after it.
                        String url = StringUtils.splitFirst(',', value, value);
                        host = StringUtils2.emptyToNull(StringUtils.splitRest(',', value, ""));
                        String label;
                        // The label is the text after the comma if present, else the host of the
                        // normalized URL, else the URL itself; a parse error or a URL without a
                        // host also falls back to the URL, while a token ending in ,My list gets
                        // the label My list.
                        if (host != null) {
                            label = host;
                        } else if (url != null) {
                            String hostPart = null;
                            try {
                                String normalized = UrlNormalizer.normalize(url, false);
                                hostPart = Uri.parse(normalized).getHost();
                            } catch (Exception e) {
                                // fall through
                            }
                            hostPart = StringUtils2.emptyToNull(hostPart);
                            label = hostPart == null ? url : hostPart;
                        } else {
                            label = url;
                        }
                        StringPair item = new StringPair();
                        item.first = label;
                        item.second = url;
                        // The whole accumulated list is joined with semicolons and saved each
                        // time, so after this call the stored value matches the accumulator; an
                        // empty join is saved as null.
                        accumulator.add(item);
                        AppPrefs.put(
                            AppSettings.PREF_SOURCES,
                            AppSettings.PREF_SOURCES_VALUE,
                            StringUtils2.emptyToNull(
                                CollectionUtils.join(
                                    accumulator, ";", null, null, null, 62)));
                    }
                    // Also reached for a null or empty token, so processing goes on whether or not
                    // a source was added.
                    ChannelProcessor.process(ctx);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Object item = stateA;
                    ChannelListAdapterSource source = (ChannelListAdapterSource) stateB;
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context c = App.appContext;
                    // The dialog gets a subtitle, then one remove row for the channel's name and
                    // another for its group's name.
                    DialogBuilder.setSubtitle(builder, (c == null ? null : c).getString(R.string.streams_just_started), null, 2);
                    c = App.appContext;
                    String pos1 = (c == null ? null : c).getString(R.string.remove);
                    Channel2 channel = (Channel2) item;
                    DialogBuilder.addItem(
                        builder,
                        pos1,
                        channel.displayName(),
                        null,
                        false,
                        true,
                        new IntResult(85),
                        null, null, null, null, null, false, null, null, false, null, null, null,
                        // The channel's remove row: its id joins the excluded list, as the group row
                        // (ObfuscatedTask 13) adds its group; the list of started streams skips both.
                        (Function0) () -> {
                            ChannelListAdapterSource.toggleFavorite(channel.id);
                            return Unit.INSTANCE;
                        },
                        524236);
                    c = App.appContext;
                    String pos2 = (c == null ? null : c).getString(R.string.remove);
                    ChannelGroup group = channel.group;
                    DialogBuilder.addItem(
                        builder,
                        pos2,
                        group == null ? null : group.name,
                        null,
                        false,
                        true,
                        new IntResult(85),
                        null, null, null, null, null, false, null, null, false, null, null, null,
                        new ObfuscatedTask(source, item),
                        524236);
                    // The clear row appears only when at least one saved entry exists, with their
                    // count as its value.
                    List favorites = ChannelListAdapterSource.loadFavorites();
                    if (!((Collection<?>) favorites).isEmpty()) {
                        c = App.appContext;
                        if (c == null) { c = null; }
                        DialogBuilder.addItem(
                            builder,
                            c.getString(R.string.clear_modifications),
                            String.valueOf(favorites.size()),
                            null,
                            false,
                            false,
                            new IntResult(74),
                            null, null, null, null, null, false, null, null, false, null, null, null,
                            new ArrayFactory(14),
                            524252);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    LinkedHashMap destMap = (LinkedHashMap) stateA;
                    LoadTracker tracker = (LoadTracker) stateB;
                    Reader input = (Reader) arg;
                    Logger5 lg = Clock.provider;
                    // On any failure the reader is closed through Closeables.closeSuppressed
                    // before the original throwable propagates; on success it is closed once after
                    // parsing.
                    JsonReader reader = JsonParser.createReader(input);
                    try {
                        // Each field of the top-level object is handed to TagToggleAction, built
                        // around the same reader, destMap and tracker.
                        JsonParser.readObject(
                            reader, new TagToggleAction(reader, destMap, tracker, 5));
                        Unit done = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            Closeables.closeSuppressed(reader, thrown);
                        }
                    }
                    reader.close();
                    return Unit.INSTANCE;
                }
                case 7: {
                    CategoryPanel panel = (CategoryPanel) stateA;
                    RecordingFragment host = (RecordingFragment) stateB;
                    int keyCode = (Integer) arg;
                    int center = panel.chipMode ? 130 : 66;
                    if (keyCode == center) {
                        panel.focusGrid();
                    } else if (keyCode == 17) {
                        StreamUtils.refreshMainPanel(host);
                    } else if (keyCode == 33) {
                        // The refresh happens only when the fragment's host is a MainHost;
                        // otherwise this key does nothing.
                        MainHost mainHost = StreamUtils.getHostAs(host, MainHost.class);
                        if (mainHost != null) { mainHost.refresh(); }
                    }
                    // Every key returns TRUE, so the caller treats all keys as handled, even those
                    // no branch matches.
                    return Boolean.TRUE;
                }
                case 8: {
                    char[] buf = (char[]) stateA;
                    StringBuilder sb = (StringBuilder) stateB;
                    Reader reader = (Reader) arg;
                    // Copies the reader into the builder in chunks of at most buf.length chars
                    // until read returns -1; the reader is left open for the caller.
                    for (;;) {
                        int n = reader.read(buf);
                        if (n < 0) {
                            return Unit.INSTANCE;
                        }
                        sb.append(buf, 0, n);
                    }
                }
                case 9: {
                    FieldHolder holder = (FieldHolder) stateA;
                    JsonReader reader = (JsonReader) stateB;
                    String field = (String) arg;
                    int hash = field.hashCode();
                    // The switch on hashCode is followed by a check of the full decoded name, so a
                    // field whose hash matches but whose name differs is skipped like an unknown
                    // one. Every path consumes exactly one value, which leaves the reader on the
                    // next name.
                    switch (hash) {
                        case 100571: {
                            String key = StringDecoderC.decode(2);
                            if (!field.equals(key)) { reader.skipValue(); break; }
                            holder.count = reader.nextInt();
                            break;
                        }
                        case 3556653: {
                            String key = StringTable21.decode(2);
                            if (!field.equals(key)) { reader.skipValue(); break; }
                            holder.text = reader.nextString();
                            break;
                        }
                        case 109757538: {
                            String key = StringDecoder24.decode(3);
                            if (!field.equals(key)) { reader.skipValue(); break; }
                            holder.number = reader.nextInt();
                            break;
                        }
                        case -1724546052: {
                            String key = StringDecoder36.decode(1);
                            if (!field.equals(key)) { reader.skipValue(); break; }
                            holder.label = reader.nextString();
                            break;
                        }
                        default: {
                            reader.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    SortableCatalogScreen.CatalogViews views = (SortableCatalogScreen.CatalogViews) stateA;
                    boolean vertical = views.narrowLayout;
                    View searchRow = views.chipView;
                    SortableCatalogScreen screen = (SortableCatalogScreen) stateB;
                    int keyCode = (Integer) arg;
                    // Key 17 in the narrow layout always refreshes the main panel; in the wide
                    // layout the categories get focus first and the refresh runs only if they
                    // refuse it.
                    if (keyCode != 17) {
                        if (keyCode == 33) {
                            // Key 33 tries, in order: the search row if it is visible and not
                            // inside the header, then the categories in the narrow layout only,
                            // then the main host's refresh, and last the header.
                            boolean onSearchRow =
                                searchRow.getVisibility() == 0
                                    && searchRow.getParent() != views.headerView
                                    && searchRow.requestFocus();
                            if (!onSearchRow
                                && (!vertical || !views.focusCategories())) {
                                List opts = SortableCatalogScreen.SORT_OPTIONS;
                                MainHost mainHost = StreamUtils.getHostAs(views.outer(), MainHost.class);
                                if (mainHost != null) {
                                    mainHost.refresh();
                                } else {
                                    views.focusHeader();
                                }
                            }
                        }
                    } else if (vertical || !views.focusCategories()) {
                        StreamUtils.refreshMainPanel(screen);
                    }
                    return Boolean.TRUE;
                }
                case 11: {
                    TreeIndex tree = (TreeIndex) stateA;
                    ChapterNode child = (ChapterNode) stateB;
                    NodeFilter.State triple = (NodeFilter.State) arg;
                    // A child with no path in the tree is recorded by its metadata id in ids; one
                    // with a path is recorded by that path in paths. Both branches add the
                    // metadata id to titles.
                    String htId = tree.pathOf(child);
                    return htId == null
                        ? NodeFilter.State.copy(
                            triple,
                            null,
                            SetUtils.plus(triple.ids, child.metadata.id),
                            SetUtils.plus(triple.titles, child.metadata.id),
                            0,
                            9)
                        : NodeFilter.State.copy(
                            triple,
                            SetUtils.plus(triple.paths, htId),
                            null,
                            SetUtils.plus(triple.titles, child.metadata.id),
                            0,
                            10);
                }
                case 12: {
                    ChapterNode out = (ChapterNode) stateA;
                    JsonReader reader = (JsonReader) stateB;
                    String field = (String) arg;
                    // Maps one field of a menu entry onto the node; each branch reads or skips
                    // exactly one value, so unknown fields cannot leave the reader stuck.
                    switch (field) {
                        case "ident": {
                            reader.skipValue();
                            break;
                        }
                        case "title": {
                            String text = reader.nextString();
                            String stripped = AppUtils.htmlToPlainText(text);
                            out.setName(StringUtils.trim(stripped).toString());
                            break;
                        }
                        case "logo_30x30": {
                            out.metadata.posterUrl = reader.nextString();
                            break;
                        }
                        case "stream_url": {
                            // A stream URL makes the entry playable, and the URL is kept in
                            // description.
                            out.kind = EntryKind.Show;
                            out.description = reader.nextString();
                            break;
                        }
                        case "playlist_url": {
                            String sub = reader.nextString();
                            // The value submenu marks a folder entry; any other value is kept in
                            // altTitle.
                            if (ObjectUtils.equal(sub, "submenu")) {
                                out.kind = EntryKind.Group;
                            } else {
                                out.altTitle = sub;
                            }
                            break;
                        }
                        default: {
                            Logger5 lg = Clock.logger;
                            reader.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Function1 emit = (Function1) stateA;
                    SeriesReader collector = (SeriesReader) stateB;
                    Reader input = (Reader) arg;
                    Logger5 lg = Clock.provider;
                    JsonReader reader = JsonParser.createReader(input);
                    try {
                        // An empty input holds no array.
                        boolean emptyInput = false;
                        // peek throws EOFException on input with no tokens, and that case ends
                        // quietly with nothing emitted.
                        try {
                            reader.peek();
                        } catch (EOFException ex) {
                            Logger5 lg2 = Clock.logger;
                            emptyInput = true;
                        }
                        if (!emptyInput) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each array element gets a fresh SeriesInfo, which SwitchFunction
                                // fills and emit receives before the next one is read, so items
                                // are handed out one by one and no full list is built.
                                SeriesReader.SeriesInfo frame = new SeriesReader.SeriesInfo();
                                Logger5 lg3 = Clock.provider;
                                JsonParser.readObject(
                                    reader, new SwitchFunction(frame, reader, collector));
                                emit.invoke(frame);
                                Unit tick = Unit.INSTANCE;
                            }
                            reader.endArray();
                        }
                    } catch (Throwable thrown) {
                        // Same close rule as the object reader: close with suppression on failure,
                        // a single plain close on success.
                        try {
                            throw thrown;
                        } finally {
                            Closeables.closeSuppressed(reader, thrown);
                        }
                    }
                    reader.close();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the throwable is rethrown
     * unchanged and nothing has to be declared; the RuntimeException return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
