/*
 * A single Function1 whose invoke runs one of sixteen behaviours chosen by kind: kinds 0 to 14
 * have their own branches and every other kind takes the default branch. Target and argument are
 * fixed when the object is built, and only the value passed to invoke changes between calls.
 * Several branches are per-field handlers: each is called with a JSON field name, reads the
 * matching value from a JsonReader held in target or argument, and skips values it does not want
 * so the reader stays on the next name. Other branches are per-element callbacks over channels,
 * categories, search input and episodes, and the default branch parses a whole stream into
 * entries. Any Throwable, checked ones included, leaves invoke unchecked through rethrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import java.io.EOFException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.internal.Util;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Target and argument are cast only inside the chosen branch, so pairing a kind with objects of
 * the wrong types fails with ClassCastException when invoke runs, not when the object is built.
 */
public final class LambdaTask implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LambdaTask(Object target, Object argument, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    public LambdaTask(Object target, Object argument, Object extra, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int kind = this.kind;
            EpgProgram noProgram = null;
            boolean matched = true;
            // The flag does two jobs: in kind 7 it is the order used when a channel has none, and
            // in kind 14 it records whether the episode was accepted.
            int flag = 0;
            switch (kind) {
                // Only the first progress entry of the state is reported; when there are none, the
                // finish callback receives null.
                case 0: {
                    ProviderReloader reloader = (ProviderReloader) this.target;
                    EpgState state = (EpgState) this.argument;
                    Activity activity = (Activity) value;
                    Function1<LoadStatus, Unit> callback = reloader.onFinish;
                    EpgProgress entry = (EpgProgress) CollectionUtils.firstOrNull(state.progresses());
                    callback.invoke(entry != null ? entry.status : null);
                    return Unit.INSTANCE;
                }
                // Field names are matched exactly, because a switch on a String compares with
                // equals. A null name throws NullPointerException from the switch itself.
                case 1: {
                    GroupSettings settings = (GroupSettings) this.target;
                    JsonReader reader = (JsonReader) this.argument;
                    String name = (String) value;
                    switch (name) {
                        case "restricted": {
                            settings.restricted = JsonParser.readBoolean(reader);
                            break;
                        }
                        case "folder":
                            settings.folder = reader.nextString();
                            break;
                        case "id":
                            settings.id = reader.nextString();
                            break;
                        case "cnt":
                            settings.count = reader.nextInt();
                            break;
                        case "hide": {
                            settings.hidden = JsonParser.readBoolean(reader);
                            break;
                        }
                        case "sort":
                            settings.sortMode = reader.nextInt();
                            break;
                        case "type":
                            settings.type = reader.nextString();
                            break;
                        case "order":
                            settings.order = reader.nextInt();
                            break;
                        // The value of an unknown field must still be consumed, or the next call
                        // would read that value where it expects a name.
                        default: {
                            Logger5 logger = Clock.handler;
                            reader.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String expected = (String) this.target;
                    ActionContext ref = (ActionContext) this.argument;
                    // A code that does not match returns false; only a match opens the code entry
                    // dialog and returns true.
                    if (!ObjectUtils.equal((String) value, expected)) {
                        matched = false;
                    } else {
                        new CodeEntryDialog().show(ref.activity, null);
                    }
                    return matched;
                }
                // The channel stores the candidate's first source under "epg", and a key built
                // from the source key's hash in hex plus the candidate id under "epgl". For
                // example, a key whose hashCode is 255 and id "x1" gives "ff:x1".
                case 3: {
                    Candidate candidate = (Candidate) this.target;
                    EpgSource source = (EpgSource) this.argument;
                    Channel channel = (Channel) value;
                    channel.put((String) CollectionUtils.first(candidate.sources), "epg");
                    String hash = Util.toHexString(Math.abs(source.key.hashCode()));
                    String id = candidate.id;
                    channel.put(hash + ":" + id, "epgl");
                    return Unit.INSTANCE;
                }
                // The work is not done here: it is posted to AppState2 as a BackgroundTask of kind
                // 9 that carries the group, the key handler and the item.
                case 4: {
                    ChannelGroup group = (ChannelGroup) this.target;
                    PlayerKeyHandler keyHandler = (PlayerKeyHandler) this.argument;
                    Channel2 item = (Channel2) value;
                    AppState2.post(AppState2.instance, new BackgroundTask(group, keyHandler, item, 9));
                    return Unit.INSTANCE;
                }
                // The value is bound only while the state reports the panel as shown and a
                // description view exists; otherwise it is dropped.
                case 5: {
                    DescriptionState state = (DescriptionState) this.target;
                    DescriptionListPanel holder = (DescriptionListPanel) this.argument;
                    if (state.visibility.isShown()) {
                        ShowDescriptionView view = holder.descriptionView;
                        if (view != null) {
                            ShowDescriptionView.bind(view, value, null, 14);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // The action runs with the activity and false, and only then is the callback
                // invoked. With no action, the callback is never called.
                case 6: {
                    androidx.fragment.app.Fragment fragment = (BrowseFragment) this.target;
                    kotlin.jvm.functions.Function2 action = (kotlin.jvm.functions.Function2) this.argument;
                    Function0 callback = (Function0) value;
                    FragmentActivity activity = fragment.requireActivity();
                    Unit result;
                    if (activity == null) {
                        result = Unit.INSTANCE;
                    } else if (action == null) {
                        result = Unit.INSTANCE;
                    } else {
                        action.invoke(activity, Boolean.FALSE);
                        callback.invoke();
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                // Each map entry is checked against two lists independently, so one key can land
                // in both. A channel with no order counts as 0 through the flag. For example,
                // order 3 adds the key to the prioritized list, while order 2 or no order does
                // not.
                case 7: {
                    ArrayList favorites = (ArrayList) this.target;
                    ArrayList prioritized = (ArrayList) this.argument;
                    MapEntry entry = (MapEntry) value;
                    Object entryValue = entry.value;
                    Object key = entry.key;
                    Channel channel = (Channel) entryValue;
                    if (channel.isFavorite().equals(Boolean.TRUE)) {
                        favorites.add(key);
                    }
                    Integer priority = channel.getOrder();
                    if ((priority != null ? priority.intValue() : flag) >= 3) {
                        prioritized.add(key);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    CategoryPanel panel = (CategoryPanel) this.target;
                    RecordingFragment fragment = (RecordingFragment) this.argument;
                    CatalogCategory element = (CatalogCategory) value;
                    // Every condition must hold. Passing clears dirty, so only one selection task
                    // is scheduled until dirty is set again. Each task carries the newly
                    // incremented loadToken and runs after 200 ms.
                    if (panel.dirty && !panel.chipMode && !panel.root.isInTouchMode() && panel.categoryList.hasFocus() && element != CatalogCategory.Manage) {
                        panel.dirty = false;
                        int count = ++fragment.loadToken;
                        Logger5 logger = Clock.handler;
                        long longValue = Integer.valueOf(200).longValue();
                        CategorySelectTask task = new CategorySelectTask(count, fragment, element);
                        if (longValue <= 0L) {
                            ((Handler) Clock.handler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.handler.getValue()).postDelayed(task, longValue);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // The request counter is bumped before the query changes. The stored query keeps
                // the raw input, while the search receives the input passed through
                // StringUtils.split with ";" as the delimiter, together with false.
                case 9: {
                    SearchPanel panel = (SearchPanel) this.target;
                    SearchController controller = (SearchController) this.argument;
                    String input = (String) value;
                    panel.requestCounter.incrementAndGet();
                    controller.setQuery(input);
                    controller.search(StringUtils.split(input, new String[]{";"}, 0, 6), false);
                    return Unit.INSTANCE;
                }
                // Only the field whose name equals the decoded key 0 is read, as an array. Each
                // element is handled by a SwitchedAction of kind 25 that shares this reader and
                // callback. Every other field is skipped.
                case 10: {
                    JsonReader reader = (JsonReader) this.target;
                    CompositeCallback2 callback = (CompositeCallback2) this.argument;
                    if (ObjectUtils.equal((String) value, FieldKeyDecoder.decode(0))) {
                        JsonParser.readArray(reader, new SwitchedAction(reader, callback, 25));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Only one field name, decoded key 0, fills the string field; every other value is
                // skipped.
                case 11: {
                    StringField field = (StringField) this.target;
                    JsonReader reader = (JsonReader) this.argument;
                    if (ObjectUtils.equal((String) value, NameKeyDecoder.decode(0))) {
                        field.value = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Surrounding whitespace is trimmed from the url before it is stored, and every
                // other field is skipped.
                case 12: {
                    UrlHolder holder = (UrlHolder) this.target;
                    JsonReader reader = (JsonReader) this.argument;
                    if (ObjectUtils.equal((String) value, "url")) {
                        holder.url = StringUtils.trim(reader.nextString()).toString();
                    } else {
                        Logger5 logger = Clock.handler;
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Titles that nullIfBlank turns to null are not collected. The "id" field and
                // unknown fields are both skipped, so ids are not kept.
                case 13: {
                    JsonReader reader = (JsonReader) this.target;
                    ArrayList titles = (ArrayList) this.argument;
                    String name = (String) value;
                    if (ObjectUtils.equal(name, "title")) {
                        String title = StringUtils2.nullIfBlank(reader.nextString());
                        if (title != null) {
                            titles.add(title);
                        }
                    } else if (ObjectUtils.equal(name, "id")) {
                        reader.skipValue();
                    } else {
                        Logger5 logger = Clock.handler;
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // An episode is accepted when it has at least one of season, episode or number
                // above zero or an air date, and its show title matches the filter's show title.
                // The return is the reverse of acceptance. For example, season 0, episode 0,
                // number 0 and no air date give flag 0, nothing is added, and the branch returns
                // true; season 2 with a matching title adds the episode and returns false.
                case 14: {
                    EpisodeFilter filter = (EpisodeFilter) this.target;
                    ArrayList episodes = (ArrayList) this.argument;
                    EpisodeInfo info = (EpisodeInfo) value;
                    if ((info.season > 0 || info.episode > 0 || info.number > 0 || info.airDate != null) && StringChecks.matches(info.showTitle, filter.show.title)) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        episodes.add(EpisodeMapper.toEpisode(info));
                    }
                    return (flag ^ 1) != 0;
                }
                // The input is read as a JSON array of objects. Each object is filled into a fresh
                // ParsedEntry by an EntryFieldReader of kind 16 that carries the source string.
                // Entries are added to the target list only after the whole array has been read,
                // so a failure partway through leaves the list unchanged.
                default: {
                    ArrayList entries = (ArrayList) this.target;
                    String source = (String) this.argument;
                    Reader reader = (Reader) value;
                    JsonReader jsonReader = JsonParser.newJsonReader(reader);
                    try {
                        Object parsed;
                        parse: {
                            try {
                                jsonReader.peek();
                            } catch (EOFException e) {
                                // an empty input yields no entries
                                Logger5 handler = Clock.handler;
                                parsed = EmptyItems.INSTANCE;
                                break parse;
                            }
                            ArrayList list = new ArrayList<>();
                            parsed = list;
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                ParsedEntry entry = new ParsedEntry();
                                JsonParser.readObject(jsonReader, new EntryFieldReader(entry, jsonReader, source, 16));
                                list.add(entry);
                            }
                            jsonReader.endArray();
                        }
                        // For empty input, the EmptyItems collection is what gets added to the
                        // target list.
                        entries.addAll((Collection) parsed);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(jsonReader, e);
                        }
                    }
                    jsonReader.close();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The rethrow helper lets checked exceptions from JsonReader leave invoke, which
            // declares none, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
