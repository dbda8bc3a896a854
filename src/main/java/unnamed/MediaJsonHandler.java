/*
 * Implements one Kotlin single-argument callback whose behaviour is picked by the kind field, with
 * three captured objects supplying its context. Kinds 0 and 1 pass a string on to a result host or
 * a backup task. Kinds 2 to 5 are per-field handlers given to JsonParser iteration helpers: for
 * each field name they receive, they read the value into a target object or skip it. Nested values
 * are parsed by building further callbacks and handing them back to JsonParser, so control moves
 * down the JSON tree through these handlers. The default kind opens a JsonReader over a Reader and
 * walks its elements; every kind returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Set;

// Callback shared by several call sites; "kind" selects the handler and how the captured values are used.
public final class MediaJsonHandler implements Function1 {

    /**
     * Selects the branch in invoke; it is set once per instance and never changes afterwards.
     */
    public final int kind;
    /**
     * Captured context for invoke, cast per kind; which object sits in which slot depends on the
     * constructor and kind, so the casts in invoke must match what the call site stored.
     */
    public final Object first, third, second;

    /**
     * Builds a kind 2 handler; the reader goes into third and the prefix into second, which is the
     * slot order case 2 casts them back from.
     */
    public MediaJsonHandler(StreamCollector collector, JsonReader reader, String prefix) {
        int handlerKind = 2;
        kind = handlerKind;
        first = collector;
        third = reader;
        second = prefix;
    }

    /**
     * Any kind other than 0 to 5 falls to the default branch, which expects a ReaderContext,
     * LoadContext and Function1 in first, second and third.
     */
    public MediaJsonHandler(Object firstValue, Object secondValue, Object thirdValue, int handlerKind) {
        kind = handlerKind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * The input is a plain string for kinds 0 and 1, the current JSON field name for kinds 2 to 5,
     * and a Reader for the default kind.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            Unit unit = Unit.INSTANCE;
            int classId = kind;
            Object thirdArg = third;
            Object firstArg = first;
            Object secondArg = second;
            switch (classId) {
                case 0:
                    TaskHost resultCallback4 = (TaskHost) firstArg;
                    String refId = (String) secondArg;
                    String targetAdapter = (String) thirdArg;
                    // The incoming string is normalized before it reaches the host, while the two
                    // captured strings are passed unchanged.
                    resultCallback4.onResult(StringUtils2.normalize((String) input), refId, targetAdapter);
                    return unit;
                case 1:
                    BackupMenu backupMenu = (BackupMenu) firstArg;
                    Activity activity = (Activity) secondArg;
                    FileScanner fileScanner = (FileScanner) thirdArg;
                    backupMenu.runTask(activity, (String) input, fileScanner);
                    return unit;
                case 2:
                    StreamCollector collector = (StreamCollector) firstArg;
                    JsonReader reader = (JsonReader) thirdArg;
                    String prefix = (String) secondArg;
                    String key = (String) input;
                    // The hash switch only narrows the candidates; each case still checks
                    // equality, so a different name with the same hash has its value skipped
                    // rather than misread.
                    switch (key.hashCode()) {
                        case -905826493:
                            if (!key.equals(uj0.a(1))) {
                                // Skipping consumes exactly one value, so the reader stays on the
                                // next field name for the iteration that calls this handler.
                                reader.skipValue();
                                break;
                            } else {
                                collector.primaryText = reader.nextString();
                                break;
                            }
                        case -807062458:
                            if (!key.equals(po0.a(2))) {
                                reader.skipValue();
                                break;
                            } else {
                                collector.secondaryText = reader.nextString();
                                break;
                            }
                        case 116939:
                            if (!key.equals(ht0.a(4))) {
                                reader.skipValue();
                                break;
                            } else {
                                // The value here may be of any JSON type, so it is read through
                                // JsonParser.readValue rather than a typed next call.
                                collector.parsedValue = JsonParser.readValue(reader);
                                break;
                            }
                        case 966054973:
                            if (!key.equals(xh0.a(0))) {
                                reader.skipValue();
                                break;
                            } else {
                                String rawValue = reader.nextString();
                                // The suffix comes from the captured prefix through
                                // StringUtils.afterLast on the underscore, with cn0.a(0) passed as
                                // its last argument.
                                String suffix = StringUtils.afterLast('_', prefix, cn0.a(0));
                                // The stored value joins three parts in order: the string just
                                // read, the sl0.a(3) text, and the suffix derived from prefix.
                                collector.compositeValue = StringBuilders.newBuilderWith(rawValue).append(sl0.a(3)).append(suffix).toString();
                                break;
                            }
                        case 1725551537:
                            if (!key.equals(or0.a(2))) {
                                reader.skipValue();
                                break;
                            } else {
                                // nextInt requires a numeric (or numeric string) token here;
                                // anything else makes the reader throw, which leaves invoke
                                // through sneakyThrow.
                                collector.numericValue = reader.nextInt();
                                break;
                            }
                        default:
                            reader.skipValue();
                            break;
                    }
                    return unit;
                case 3:
                    JsonReader reader0 = (JsonReader) firstArg;
                    String seriesEpisode = (String) secondArg;
                    ArrayList<Object> nameDetails = (ArrayList<Object>) thirdArg;
                    String district = (String) input;
                    JsonRecords.Entry mediaEntry = new JsonRecords.Entry();
                    // Only the expected field gives an entry; the value of any other is skipped.
                    if (ObjectUtils.areEqual(district, ey0.a(2))) {
                        // The entry is added to the list before its fields are parsed, so it stays
                        // in the list even if parsing of its fields throws part way.
                        nameDetails.add(mediaEntry);
                        // The entry's own fields are handed to a SwitchFunction built from the
                        // entry, reader, captured string and field name.
                        JsonParser.forEachField(reader0, new SwitchFunction(mediaEntry, reader0, seriesEpisode, district));
                    } else {
                        reader0.skipValue();
                    }
                    return unit;
                case 4:
                    Config config = (Config) firstArg;
                    JsonReader reader1 = (JsonReader) secondArg;
                    SeasonData season = (SeasonData) thirdArg;
                    // resolveKey gets both the reader and the raw name; when it returns null, this
                    // handler reads nothing further for the field.
                    String key0 = Config.resolveKey(reader1, (String) input);
                    if (key0 == null) {
                        return unit;
                    } else {
                        switch (key0.hashCode()) {
                            case -906335517:
                                if (!key0.equals("season")) {
                                    Logger5 clock0 = Clock.sharedState;
                                    reader1.skipValue();
                                    break;
                                } else {
                                    season.season = reader1.nextInt();
                                    break;
                                }
                            case -632946216:
                                if (!key0.equals("episodes")) {
                                    Logger5 clock1 = Clock.sharedState;
                                    reader1.skipValue();
                                    break;
                                } else {
                                    Counter2 episodeCount = new Counter2();
                                    // The episode list is read by an EpisodeCollector sharing this
                                    // reader and config, with a fresh Counter2 for each list.
                                    season.episodes = JsonParser.readList(reader1, new EpisodeCollector(reader1, config, episodeCount, 7));
                                    break;
                                }
                            case 3237038:
                                if (!key0.equals("info")) {
                                    Logger5 clock2 = Clock.sharedState;
                                    reader1.skipValue();
                                    break;
                                } else {
                                    Config.Details seasonVersion = new Config.Details();
                                    // The info object is filled field by field through a
                                    // SwitchTask before it is attached to the season.
                                    JsonParser.forEachField(reader1, new SwitchTask(config, reader1, seasonVersion, 6));
                                    season.info = seasonVersion;
                                    break;
                                }
                            default:
                                Logger5 clock = Clock.sharedState;
                                reader1.skipValue();
                                break;
                        }
                        return unit;
                    }
                case 5:
                    Config config1 = (Config) firstArg;
                    JsonReader reader2 = (JsonReader) secondArg;
                    EpisodeData episode = (EpisodeData) thirdArg;
                    // Same key resolution as case 4; a null key ends the call without touching the
                    // episode.
                    String key1 = Config.resolveKey(reader2, (String) input);
                    if (key1 == null) {
                        return unit;
                    } else {
                        switch (key1) {
                            case "drmdata": {
                                // Like the other string fields, this one is read with
                                // config1.keys, so its result depends on which key set is current
                                // when the field is reached.
                                episode.drmData = StringUtils2.normalize(JsonParser.readString(reader2, key1, config1.keys));
                                break;
                            }
                            case "source_format": {
                                episode.sourceFormat = StreamFormats.decode(JsonParser.readString(reader2, key1, config1.keys));
                                break;
                            }
                            case "runtime_attr_url": {
                                episode.runtimeAttrUrl = JsonParser.readString(reader2, key1, config1.keys);
                                break;
                            }
                            case "drm": {
                                episode.drm = StringUtils2.normalize(JsonParser.readString(reader2, key1, config1.keys));
                                break;
                            }
                            case "seasons": {
                                Counter2 seasonCount = new Counter2();
                                // Seasons are parsed by a SeasonCollector, which can in turn
                                // create kind 4 handlers for each season object.
                                episode.seasons = JsonParser.readList(reader2, new SeasonCollector(reader2, seasonCount, config1, 10));
                                break;
                            }
                            case "tv_show": {
                                episode.tvShow = JsonParser.readValue(reader2);
                                break;
                            }
                            case "headers": {
                                // Headers are read by PlaylistFieldReader using the same field
                                // name and key set as the string fields.
                                episode.headers = PlaylistFieldReader.readHeaders(reader2, key1, config1.keys);
                                break;
                            }
                            case "subtitles": {
                                Set<String> headerKeys = config1.keys;
                                ArrayList<PlaylistSubtitle> subtitles = new ArrayList<PlaylistSubtitle>();
                                JsonToken token = reader2.peek();
                                // Subtitles may come as an array or as one object; both paths add
                                // to the same list.
                                if (token == JsonToken.BEGIN_ARRAY) {
                                    JsonParser.forEachElement(reader2, new MultiActionTask(reader2, key1, headerKeys, subtitles, 9));
                                } else {
                                    PlaylistFieldReader.readSubtitle(reader2, key1, headerKeys, subtitles);
                                }
                                // An empty result is stored as null, so an absent list and an
                                // empty array look the same to readers of episode.subtitles.
                                episode.subtitles = subtitles.isEmpty() ? null : subtitles;
                                break;
                            }
                            case "base64":
                                // Replaces the key set used by every later readString call on this
                                // config; fields earlier in the JSON were read with the previous
                                // set. For example, "a,b" becomes the set {a, b}.
                                config1.keys = CollectionUtils.toSet((Iterable) StringUtils.split(reader2.nextString(), new char[]{','}, 0, 6));
                                break;
                            case "videos": {
                                ArrayList videoList = new ArrayList<>();
                                // Each element of the videos array is handed to a DeferredAction9
                                // that appends to videoList, which is then stored on the episode.
                                JsonParser.forEachElement(reader2, new DeferredAction9(reader2, config1, videoList, 18));
                                episode.videos = videoList;
                                break;
                            }
                            case "name": {
                                episode.name = JsonParser.readString(reader2, key1, config1.keys);
                                break;
                            }
                            case "drmkey": {
                                episode.drmKey = StringUtils2.normalize(JsonParser.readString(reader2, key1, config1.keys));
                                break;
                            }
                            case "info":
                                Config.Details episodeMetadata = new Config.Details();
                                JsonParser.forEachField(reader2, new SwitchTask(config1, reader2, episodeMetadata, 6));
                                episode.info = episodeMetadata;
                                break;
                            case "category": {
                                JsonToken token0 = reader2.peek();
                                if (token0 == JsonToken.BEGIN_OBJECT) {
                                    // An object-valued category is handed field by field to a
                                    // DispatchAction built with the same config, reader and
                                    // episode; a string value is trimmed and stored instead.
                                    JsonParser.forEachField(reader2, new DispatchAction(config1, reader2, episode, 5));
                                } else {
                                    episode.category = StringUtils.trim(reader2.nextString()).toString();
                                }
                                break;
                            }
                            case "video": {
                                // The value is trimmed after readString has applied the current
                                // key set.
                                episode.video = StringUtils.trim(JsonParser.readString(reader2, key1, config1.keys)).toString();
                                break;
                            }
                            default:
                                Logger5 clock0 = Clock.sharedState;
                                // Unknown fields are skipped so the surrounding field loop can
                                // continue with the next name.
                                reader2.skipValue();
                                break;
                        }
                        return unit;
                    }
                default:
                    ReaderContext context0 = (ReaderContext) firstArg;
                    LoadContext context1 = (LoadContext) secondArg;
                    Function1 callback = (Function1) thirdArg;
                    Reader reader3 = (Reader) input;
                    // The wrapper is created here and owned by this branch, which is why both the
                    // failure path and the success path close it.
                    JsonReader readerWrapper = JsonParser.newJsonReader(reader3);
                    // The JSON reader is closed after parsing, also when parsing fails.
                    try {
                        // Each top-level element goes to a ReaderAction that receives both
                        // contexts, this reader and the captured callback.
                        JsonParser.forEachElement(readerWrapper, new ReaderAction(context0, context1, readerWrapper, callback, 8));
                    } catch (Throwable ex2) {
                        // closeFinally gets the failure so that a close error does not replace the
                        // original exception, which is then rethrown.
                        Closeables.closeFinally(readerWrapper, ex2);
                        throw ex2;
                    }
                    readerWrapper.close();
                    return unit;
            }
        } catch (Throwable thrown) {
            // invoke cannot declare checked exceptions, so anything thrown above leaves unchanged
            // through this helper rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the JsonReader's IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and
        // this method never returns normally.
        throw (T) thrown;
    }
}
