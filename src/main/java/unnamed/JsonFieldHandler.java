/*
 * Packs many unrelated small callbacks into one Function1. The caseId fixed at construction picks
 * which branch invoke runs, and the three untyped slots target, reader and extra hold that
 * branch's captured values, which the branch casts back to concrete types. Cases 0, 2, 9 and the
 * default are per-field handlers for JSON object parsing: invoke receives a field name, reads that
 * field's value from the captured JsonReader into a target object, and skips values it does not
 * handle so the reader stays aligned for the next name. The other cases react to a finished
 * result, such as a loaded ad, a new setting value, an edited field, an account, search results or
 * a tree item. Each branch casts its slots without checking, so the values given at construction
 * must match the chosen case.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class JsonFieldHandler implements Function1 {
    public final int caseId;
    public final Object extra;
    public final Object reader;
    public final Object target;

    /**
     * Fixed to case 2: the trackers go into target, the reader into reader and the uid into extra.
     */
    public JsonFieldHandler(StreamCollector trackers, JsonReader reader, String uid) {
        this.caseId = 2;
        this.reader = reader;
        this.target = trackers;
        this.extra = uid;
    }

    /**
     * General form. The caller must put values of the types the chosen case casts to into each
     * slot, or invoke fails with ClassCastException.
     */
    public JsonFieldHandler(Object target, Object reader, Object extra, int id) {
        this.caseId = id;
        this.target = target;
        this.reader = reader;
        this.extra = extra;
    }

    /**
     * Fixed to case 0. The key argument is not stored anywhere.
     */
    public JsonFieldHandler(ChannelInfo channelInfo, JsonReader jsonReader, MutableLong mutableLong, String key) {
        this.caseId = 0;
        this.target = channelInfo;
        this.reader = jsonReader;
        this.extra = mutableLong;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // Handlers with nothing to report return Unit.INSTANCE, while cases 5, 7 and 8 can
            // return other values or null.
            switch (this.caseId) {
                case 0: {
                    String name = (String) obj;
                    ChannelInfo target = (ChannelInfo) this.target;
                    JsonReader reader = (JsonReader) this.reader;
                    MutableLong referrer = (MutableLong) this.extra;
                    // Field names are matched against decoded table entries. The first match reads
                    // a string into the channel info, and the second reads a long into the
                    // MutableLong.
                    if (ObjectUtils.equal(name, PacketStringTable.decode(0))) {
                        target.value = reader.nextString();
                    } else if (ObjectUtils.equal(name, StringTable3.decodeString(4))) {
                        referrer.value = reader.nextLong();
                    } else {
                        Logger5 logger = Clock.logger;
                        Markers.mark(4);
                        // An unknown field's value must still be consumed, or the next name read
                        // would land on that value instead.
                        reader.skipValue();
                    }
                    return unit;
                }
                case 1: {
                    StartupTask startupTask = (StartupTask) obj;
                    AdManager adManager = (AdManager) this.target;
                    AdType loaded = (AdType) this.reader;
                    AdLoadCallback callback = (AdLoadCallback) this.extra;
                    // Keeps one slot per AdType, indexed by ordinal. The task already in the slot
                    // has init() called before it is replaced by the new one, which may be null
                    // and so clears the slot.
                    StartupTask[] startupTaskArr = adManager.loadedAds;
                    StartupTask startupTask2 = startupTaskArr[loaded.ordinal()];
                    if (startupTask2 != null) {
                        startupTask2.init();
                    }
                    startupTaskArr[loaded.ordinal()] = startupTask;
                    // The callback learns whether the slot now holds a task: true for a non-null
                    // result, false when the slot was cleared.
                    boolean z = startupTask != null;
                    callback.invoke(z);
                    return unit;
                }
                case 2: {
                    String name = (String) obj;
                    JsonReader jsonReader2 = (JsonReader) this.reader;
                    StreamCollector trackers3 = (StreamCollector) this.target;
                    String uid = (String) this.extra;
                    // Only the matching field is descended into. Its nested object is read field
                    // by field by MediaJsonHandler, which gets the same reader, trackers and uid.
                    if (ObjectUtils.equal(name, StringTable2.decode(0))) {
                        Logger5 logger = Clock.provider;
                        JsonParser.readObject(jsonReader2, new MediaJsonHandler(trackers3, jsonReader2, uid));
                    } else {
                        jsonReader2.skipValue();
                    }
                    return unit;
                }
                case 3: {
                    // Builds a dialog heading: a description line followed by the titles of the
                    // given configs, joined as a breadcrumb. The obj argument is not read; the
                    // text functions receive the ActionContext held in reader.
                    ActionContext context3 = (ActionContext) obj;
                    DialogConfig config = (DialogConfig) this.target;
                    ActionContext context = (ActionContext) this.reader;
                    List tasks3 = (List) this.extra;
                    CharSequence description = null;
                    if (config.description != null) {
                        description = (CharSequence) config.description.invoke(context);
                    }
                    String description3;
                    // Text from the description function takes priority. The heading uses the
                    // result of a second call to that function, and a null second result becomes
                    // an empty string.
                    if (description != null) {
                        CharSequence description4 = (CharSequence) config.description.invoke(context);
                        description3 = description4 == null ? "" : description4.toString();
                    } else if (config.layoutParams == null || !config.layoutParams.isBoolean) {
                        // (A switch, a boolean setting, shows no value in the heading.)
                        if (config.layoutParams != null && config.extras != null) {
                            // For a non-boolean setting with an extras map, the setting's display
                            // name is looked up as a key in that map, so extras {Auto=Automatic}
                            // turn Auto into Automatic. A missing key falls back to the display
                            // name itself.
                            AnalyticsLogger analyticsLogger = Settings2.logger;
                            String displayName = config.layoutParams.getDisplayName(true);
                            Map extras4 = (Map) config.extras.invoke(context);
                            description3 = (String) extras4.get(displayName);
                            if (description3 == null) {
                                description3 = displayName != null ? displayName : "";
                            }
                        } else if (config.layoutParams != null) {
                            AnalyticsLogger analyticsLogger = Settings2.logger;
                            Settings2 settings22 = config.layoutParams;
                            // Without extras, the display name is used directly, and a blank name
                            // becomes an empty heading.
                            description3 = StringUtils2.nullIfBlank(settings22.getDisplayName(true));
                            if (description3 == null) {
                                description3 = "";
                            }
                        } else if (config.position != null && config.position.empty) {
                            description3 = "";
                        } else if (config.position == null || (!config.position.hidden && config.extras == null)) {
                            String key = config.position != null ? StringUtils2.nullIfBlank(config.position.getKey()) : null;
                            description3 = key != null ? key : "";
                        } else {
                            // Otherwise the key is translated through a map taken from keySupplier
                            // first, then from extras, then an empty map, and falls back to the
                            // key itself when the map has no entry.
                            String key2 = config.position.getKey();
                            Map extras3 = config.position.keySupplier != null ? (Map) config.position.keySupplier.invoke() : null;
                            if (extras3 == null) {
                                extras3 = config.extras != null ? (Map) config.extras.invoke(context) : EmptyMaps.EMPTY;
                            }
                            description3 = (String) extras3.get(key2);
                            if (description3 == null) {
                                description3 = key2 != null ? key2 : "";
                            }
                        }
                    } else {
                        description3 = "";
                    }
                    // A newline is appended only to a non-empty heading, so the breadcrumb starts
                    // on its own line without a blank line above it.
                    SpannableStringBuilder ssb4 = new SpannableStringBuilder(description3.length() != 0 ? description3.concat("\n") : "");
                    UiHelper uiHelper = UiHelper.instance;
                    Iterable it5 = tasks3;
                    Collection result2 = new ArrayList();
                    Iterator it6 = it5.iterator();
                    while (it6.hasNext()) {
                        // Configs whose title function is absent or returns null are dropped, so
                        // titles Video, null and Player give the list Video, Player.
                        Function1 function1 = ((DialogConfig) it6.next()).title;
                        Object element3 = function1 != null ? function1.invoke(context) : null;
                        String title = (String) element3;
                        if (title != null) {
                            result2.add(title);
                        }
                    }
                    // Titles are joined with » between them and styled with the theme's fg_normal
                    // and bg_dark colors, resolved from the context's activity. The styled text is
                    // then appended after the heading.
                    return ssb4.append(UiHelper.buildSpannedText(uiHelper, (List) result2, "»", UiHelper.getCachedColor(R.attr.fg_normal, context.activity), UiHelper.getCachedColor(R.attr.bg_dark, context.activity), Double.valueOf(0.8d), null, 144));
                }
                case 4: {
                    // The incoming Long is passed as decimal text, so 1500 arrives as "1500",
                    // together with the Settings2 entry held in target.
                    AnalyticsLogger.log(Settings2.logger, (Settings2) this.target, String.valueOf(((Long) obj).longValue()));
                    // ErrorReporter.logWarning reads StringDecoder23's table, blank (hidden) in this
                    // copy: the case stops there with the value stored, before the callbacks.
                    ErrorReporter.logWarning(((Settings2) this.target).title);
                    ((Function0) this.reader).invoke();
                    // The context's callback is optional and runs after the Function0 held in
                    // reader.
                    Function0 onComplete3 = ((ActionContext) this.extra).callback;
                    if (onComplete3 != null) {
                        onComplete3.invoke();
                    }
                    return unit;
                }
                case 5: {
                    String newTag = (String) obj;
                    String oldValue = (String) this.target;
                    FieldEditorFragment holder = (FieldEditorFragment) this.reader;
                    EditableField tagKey = (EditableField) this.extra;
                    // An unchanged value leaves the map alone. A null value removes the field's
                    // entry, and any other value replaces it.
                    if (!ObjectUtils.equal(newTag, oldValue)) {
                        if (newTag == null) {
                            holder.values.remove(tagKey);
                        } else {
                            holder.values.put(tagKey, newTag);
                        }
                    }
                    // After the refresh, focus goes back to the edited field's view, found by its
                    // tag. The Boolean tells whether focus was taken, and null means no view
                    // carries that tag.
                    holder.refresh();
                    View view = holder.container;
                    if (view == null) {
                        view = null;
                    }
                    View viewWithTag = view.findViewWithTag(tagKey.tag);
                    if (viewWithTag != null) {
                        return Boolean.valueOf(viewWithTag.requestFocus());
                    }
                    return null;
                }
                case 6: {
                    ProviderType registry = (ProviderType) this.target;
                    Activity activity = (Activity) this.reader;
                    ReloadCallback reloadCallback = (ReloadCallback) this.extra;
                    Account2 account = (Account2) obj;
                    // Reloads the chosen account against the provider type held in target, with
                    // the reload callback wrapped in a TaskWrapper.
                    new ProviderReloader(account, registry, new TaskWrapper(reloadCallback, 0), null, null, 50).reload(activity);
                    return unit;
                }
                case 7: {
                    List list = (List) obj;
                    SearchController controller = (SearchController) this.target;
                    Function1 item = (Function1) this.reader;
                    Function0 onComplete = (Function0) this.extra;
                    controller.filter = item;
                    // With the sort setting on, the results become the list CollectionUtils.sorted
                    // returns under SortingComparator(1). Otherwise the incoming list itself is
                    // kept.
                    controller.results = Settings2.sortSetting.get(true) ? CollectionUtils.sorted(list, new SortingComparator(1)) : list;
                    ShowDescriptionView showDescriptionView = controller.panel.descriptionView;
                    ShowDescriptionView.Companion.getClass();
                    // The description panel is collapsed before the list refresh runs.
                    showDescriptionView.setExpanded(false);
                    controller.refresh(false);
                    // Returns Unit only when a completion callback was given, and null otherwise.
                    if (onComplete != null) {
                        onComplete.invoke();
                        return unit;
                    }
                    return null;
                }
                case 8: {
                    ChapterNode item2 = (ChapterNode) obj;
                    TreeIndex index = (TreeIndex) this.target;
                    ChapterNode dimension = (ChapterNode) this.reader;
                    ArrayList<String> list2 = (ArrayList<String>) this.extra;
                    // Works as a predicate. Each item the index accepts against the dimension has
                    // its key added to the list, and the returned Boolean is the opposite of
                    // acceptance, so it is true for rejected items.
                    boolean value = index.accept(item2, dimension);
                    if (value) {
                        list2.add(TreeIndex.keyOf(item2));
                    }
                    return !value;
                }
                case 9: {
                    String field = (String) obj;
                    Config config = (Config) this.target;
                    JsonReader description = (JsonReader) this.reader;
                    EpisodeData logTag5 = (EpisodeData) this.extra;
                    // readKey turns the raw field name into a recognised key. A null result ends
                    // the handler without reading anything here.
                    String filterForTv = Config.readKey(description, field);
                    if (filterForTv == null) {
                        return unit;
                    }
                    switch (filterForTv) {
                        case "episode":
                            // episode and part are read as plain ints. The string fields go
                            // through readValue with config.keys.
                            logTag5.episode = description.nextInt();
                            break;
                        case "video": {
                            Logger5 logger = Clock.provider;
                            // video and name pass through trimOuter. The three drm fields turn
                            // blank values into null.
                            logTag5.video = StringUtils.trimOuter(JsonParser.readValue(description, filterForTv, config.keys)).toString();
                            break;
                        }
                        case "source_format": {
                            Logger5 logger2 = Clock.provider;
                            logTag5.sourceFormat = StreamFormats.decode(JsonParser.readValue(description, filterForTv, config.keys));
                            break;
                        }
                        case "runtime_attr_url": {
                            Logger5 logger3 = Clock.provider;
                            logTag5.runtimeAttrUrl = JsonParser.readValue(description, filterForTv, config.keys);
                            break;
                        }
                        case "drmdata": {
                            Logger5 logger4 = Clock.provider;
                            logTag5.drmData = StringUtils2.nullIfBlank(JsonParser.readValue(description, filterForTv, config.keys));
                            break;
                        }
                        case "videos": {
                            ArrayList arrayList = new ArrayList();
                            // Array and object fields are parsed by nested handlers that fill a
                            // fresh list or Details object, which is then stored whole.
                            JsonParser.readArray(description, new DeferredAction9(description, config, arrayList, 18));
                            logTag5.videos = arrayList;
                            break;
                        }
                        case "info": {
                            Config.Details playlistItem2 = new Config.Details();
                            JsonParser.readObject(description, new SwitchTask(config, description, playlistItem2, 6));
                            logTag5.info = playlistItem2;
                            break;
                        }
                        case "drm": {
                            Logger5 logger5 = Clock.provider;
                            logTag5.drm = StringUtils2.nullIfBlank(JsonParser.readValue(description, filterForTv, config.keys));
                            break;
                        }
                        case "subtitles": {
                            Object result3 = null;
                            Set tags4 = config.keys;
                            ArrayList arrayList2 = new ArrayList();
                            // Subtitles accept either a JSON array of entries or a single value.
                            // An empty result is stored as null rather than as an empty list.
                            if (description.peek() == JsonToken.BEGIN_ARRAY) {
                                Logger5 logger6 = Clock.provider;
                                JsonParser.readArray(description, new MultiActionTask(description, filterForTv, tags4, arrayList2, 9));
                            } else {
                                PlaylistFieldReader.readSubtitles(description, filterForTv, tags4, arrayList2);
                            }
                            if (!arrayList2.isEmpty()) {
                                result3 = arrayList2;
                            }
                            logTag5.subtitles = (List<PlaylistSubtitle>) result3;
                            break;
                        }
                        case "name": {
                            Logger5 logger7 = Clock.provider;
                            logTag5.name = StringUtils.trimOuter(JsonParser.readValue(description, filterForTv, config.keys)).toString();
                            break;
                        }
                        case "headers": {
                            logTag5.headers = PlaylistFieldReader.readHeaders(description, filterForTv, config.keys);
                            break;
                        }
                        case "drmkey": {
                            Logger5 logger10 = Clock.provider;
                            logTag5.drmKey = StringUtils2.nullIfBlank(JsonParser.readValue(description, filterForTv, config.keys));
                            break;
                        }
                        case "part":
                            logTag5.part = description.nextInt();
                            break;
                        default: {
                            Logger5 logger11 = Clock.logger;
                            // Unrecognised keys are skipped so the reader moves past their values.
                            description.skipValue();
                            break;
                        }
                    }
                    return unit;
                }
                default: {
                    String name2 = (String) obj;
                    Options options = (Options) this.target;
                    JsonReader jsonReader3 = (JsonReader) this.reader;
                    BooleanHolder triggered = (BooleanHolder) this.extra;
                    // Maps stream fields onto Options: tv_archive fills width, tv_archive_duration
                    // fills height, and is_adult sets enabled only for the exact string "1".
                    switch (name2) {
                        case "tv_archive": {
                            Logger5 logger12 = Clock.provider;
                            // When readOptional gives null, width keeps its previous value. The
                            // same holds for height below.
                            Number nb = (Number) JsonParser.readOptional(jsonReader3);
                            if (nb != null) {
                                options.width = nb.intValue();
                                break;
                            }
                            break;
                        }
                        case "is_adult":
                            options.enabled = ObjectUtils.equal(jsonReader3.nextString(), "1");
                            break;
                        case "tv_archive_duration": {
                            Logger5 logger13 = Clock.provider;
                            Number nb2 = (Number) JsonParser.readOptional(jsonReader3);
                            if (nb2 != null) {
                                options.height = nb2.intValue();
                                break;
                            }
                            break;
                        }
                        case "stream_type":
                            // Blank stream_type and direct_source values become null.
                            options.summary = StringUtils2.nullIfBlank(jsonReader3.nextString());
                            break;
                        case "name":
                            options.name = jsonReader3.nextString();
                            break;
                        case "epg_channel_id":
                            options.path = jsonReader3.nextString();
                            break;
                        case "stream_id": {
                            Logger5 logger14 = Clock.provider;
                            // When stream_id reads as null, no priority is set. Instead the
                            // BooleanHolder passed in by the caller is set to true.
                            Integer n3 = (Integer) JsonParser.readOptional(jsonReader3);
                            if (n3 != null) {
                                options.priority = n3;
                                break;
                            }
                            triggered.value = true;
                            break;
                        }
                        case "category_id":
                            options.hash = jsonReader3.nextString();
                            break;
                        case "direct_source":
                            options.title = StringUtils2.nullIfBlank(jsonReader3.nextString());
                            break;
                        default:
                            // stream_icon is matched in the default branch, and any other name is
                            // skipped.
                            if (name2.equals("stream_icon")) {
                                options.url = jsonReader3.nextString();
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never runs; it only lets the method end in a
            // throw. Checked exceptions from the reader pass out unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. IOException from JsonReader) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
