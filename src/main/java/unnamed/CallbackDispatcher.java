/*
 * Implements one Kotlin Function1 whose behavior is picked by the mode passed to the constructor,
 * with receiver, argA and argB holding the values each mode casts to its own types. Mode 0 opens a
 * restore menu for a channel id, mode 1 renames and saves an account and reloads it when active,
 * and modes 2, 3 and 4 are per-field callbacks for JsonParser.readObject that fill catalog
 * details, seasons and stream entries from a shared JsonReader. Mode 5 routes movie sections to
 * nested parsers, and every other mode reads programme arrays for channels found in a map. Mode 2
 * builds mode 3 instances for each season, so parsing recurses through this class.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The caller must pair the mode with receiver and argument objects of the types that branch casts
 * to; a mismatch fails with ClassCastException inside invoke.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Values 0 to 5 select named branches; any other value, positive or negative, runs the channel
     * programme branch.
     */
    public final int mode;
    /**
     * Holds a different object per mode: a BackupMenu, an Account2, a JsonReader in modes 2 and 5,
     * a Season, a Config, or the channel map in the default branch.
     */
    public final Object receiver;
    public final Object argA;
    public final Object argB;

    /**
     * Mode comes last in the argument list, as in the season parser that mode 2 builds from the
     * season, reader, parser and 3.
     */
    public CallbackDispatcher(Object receiver, Object argA, Object argB, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.argA = argA;
        this.argB = argB;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Starts as the shared empty list so that an array field whose read is abandoned at
            // end of input still stores that empty list; only one branch runs per call, so the
            // variable never carries a list from one field to another.
            List parsedList = EmptyListHolder.INSTANCE;
            ArrayList arrayList;
            switch (this.mode) {
                case 0: {
                    BackupMenu menu = (BackupMenu) this.receiver;
                    String title = (String) this.argA;
                    FileScanner backup = (FileScanner) this.argB;
                    String channelId = (String) obj;
                    menu.showRestoreMenu(menu.activity, title, channelId, backup);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Account2 account = (Account2) this.receiver;
                    Activity activity = (Activity) this.argA;
                    ProvidersDialog type = (ProvidersDialog) this.argB;
                    String s = (String) obj;
                    // A blank name, or one equal to the current name, leaves the account
                    // untouched, with no save, no posted task and no reload.
                    if (!StringUtils.isBlank(s) && !s.equals(account.name)) {
                        Logger5 mainHandler = Clock.mainHandler;
                        // The name is assigned before updateAccount so the saved record carries
                        // it.
                        account.name = s;
                        AccountManager.INSTANCE.updateAccount(account, Settings2.Companion.current());
                        // The delay is -1, so the check below takes the immediate post branch and
                        // the task runs on the main handler's next loop turn rather than inside
                        // this call.
                        long delay = Integer.valueOf(-1).longValue();
                        SafeRunnable task = new SafeRunnable(type);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                        // Only an active account is reloaded; an inactive one is just saved and
                        // the task posted.
                        if (account.active) {
                            new ProviderReloader(account, null, new ReloadCallback(22, type), null, null, 54).reload(activity);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    JsonReader reader = (JsonReader) this.receiver;
                    CatalogParser.Details target = (CatalogParser.Details) this.argA;
                    CatalogParser parser = (CatalogParser) this.argB;
                    String name = (String) obj;
                    // A JSON null is consumed and the field keeps its current value; reading it
                    // with nextString would throw IllegalStateException.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // Names not listed fall to skipValue, which consumes the whole value,
                        // nested objects and arrays included, so the reader stays positioned at
                        // the next name.
                        switch (name) {
                            case "description":
                                // String fields are stored trimmed, so " Drama " becomes "Drama".
                                target.description = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "actors":
                                target.actors = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "genres": {
                                readGenres:
                                {
                                    // peek throws EOFException when input ends before a value; the
                                    // array read is then skipped and genres gets the empty list
                                    // set at the start of invoke.
                                    try {
                                        reader.peek();
                                    } catch (EOFException e) {
                                        Logger5 mainHandler = Clock.mainHandler;
                                        break readGenres;
                                    }
                                    arrayList = new ArrayList<>();
                                    parsedList = arrayList;
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        CatalogParser.Genre genre = new CatalogParser.Genre();
                                        // Each array element is read as an object into its own
                                        // Genre, appended in input order.
                                        JsonParser.readObject(reader, new ParseTask(genre, reader, 9));
                                        arrayList.add(genre);
                                    }
                                    reader.endArray();
                                }
                                target.genres = parsedList;
                                break;
                            }
                            case "trailer":
                                target.trailer = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "poster":
                                target.poster = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "rating":
                                target.rating = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "is_series": {
                                target.isSeries = JsonParser.readBoolean(reader);
                                break;
                            }
                            case "id":
                                // Android's JsonReader.nextInt also parses a numeric string such
                                // as "42", and throws NumberFormatException for a value that is
                                // not an exact int.
                                target.id = reader.nextInt();
                                break;
                            case "age":
                                target.age = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "name":
                                target.name = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "time":
                                target.time = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "year":
                                target.year = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "category": {
                                // The category object is handed to an ActionTask built with this
                                // target and the same reader.
                                JsonParser.readObject(reader, new ActionTask(target, reader, 11));
                                break;
                            }
                            case "added":
                                target.added = reader.nextInt();
                                break;
                            case "adult": {
                                target.adult = JsonParser.readBoolean(reader);
                                break;
                            }
                            case "files": {
                                readFiles:
                                {
                                    // Same end-of-input guard as for genres; files then stays as
                                    // the empty list.
                                    try {
                                        reader.peek();
                                    } catch (EOFException e) {
                                        Logger5 mainHandler = Clock.mainHandler;
                                        break readFiles;
                                    }
                                    arrayList = new ArrayList<>();
                                    parsedList = arrayList;
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        CatalogParser.VideoFile file = new CatalogParser.VideoFile();
                                        JsonParser.readObject(reader, new LambdaTask(file, reader, 12));
                                        arrayList.add(file);
                                    }
                                    reader.endArray();
                                }
                                target.files = parsedList;
                                break;
                            }
                            case "director":
                                target.director = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "country":
                                target.country = StringUtils.trim(reader.nextString()).toString();
                                break;
                            case "seasons": {
                                readSeasons:
                                {
                                    try {
                                        reader.peek();
                                    } catch (EOFException e) {
                                        Logger5 mainHandler = Clock.mainHandler;
                                        break readSeasons;
                                    }
                                    arrayList = new ArrayList<>();
                                    parsedList = arrayList;
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        CatalogParser.Season season = new CatalogParser.Season();
                                        // Each season is parsed by a mode 3 instance of this class
                                        // sharing the reader and parser, so seasons and their
                                        // episodes are read in the same pass over the stream.
                                        JsonParser.readObject(reader, new CallbackDispatcher(season, reader, parser, 3));
                                        arrayList.add(season);
                                    }
                                    reader.endArray();
                                }
                                target.seasons = parsedList;
                                break;
                            }
                            default:
                                reader.skipValue();
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CatalogParser.Season target = (CatalogParser.Season) this.receiver;
                    JsonReader reader = (JsonReader) this.argA;
                    CatalogParser parser = (CatalogParser) this.argB;
                    String name = (String) obj;
                    // Branches on the name's hash first and then confirms with equals, so a
                    // different name that shares a hash still reaches skipValue.
                    int hashCode = name.hashCode();
                    if (hashCode != -1034364087) {
                        if (hashCode != -905838985) {
                            // Only name is guarded against JSON null here; number is read with
                            // nextInt directly and series is read as an array.
                            if (hashCode == 3373707 && name.equals("name")) {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.skipValue();
                                } else {
                                    target.name = StringUtils.trim(reader.nextString()).toString();
                                }
                            } else {
                                reader.skipValue();
                            }
                        } else if (name.equals("series")) {
                            readSeries:
                            {
                                try {
                                    reader.peek();
                                } catch (EOFException e) {
                                    Logger5 mainHandler = Clock.mainHandler;
                                    break readSeries;
                                }
                                arrayList = new ArrayList<>();
                                parsedList = arrayList;
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    CatalogParser.Episode episode = new CatalogParser.Episode();
                                    // Episodes are read by MovieJsonParser with the same reader
                                    // and parser and kept in array order.
                                    JsonParser.readObject(reader, new MovieJsonParser(episode, reader, parser));
                                    arrayList.add(episode);
                                }
                                reader.endArray();
                            }
                            target.series = parsedList;
                        } else {
                            reader.skipValue();
                        }
                    } else if (name.equals("number")) {
                        target.number = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Config config = (Config) this.receiver;
                    JsonReader reader = (JsonReader) this.argA;
                    Config.StreamEntry target = (Config.StreamEntry) this.argB;
                    // resolveName may map or reject the raw name; when it returns null the switch
                    // is skipped and this call reads nothing from the reader.
                    String key = Config.resolveName(reader, (String) obj);
                    if (key != null) {
                        switch (key) {
                            case "drmkey": {
                                // Most string fields go through JsonParser.readString with
                                // config.keys and then StringUtils2.normalize.
                                target.drmKey = StringUtils2.normalize(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            case "height": {
                                int height;
                                // Height is accepted as a JSON number or as a string; a string is
                                // trimmed and passed to IntParsing.parseOrNull, and a null result
                                // stores 0.
                                if (reader.peek() == JsonToken.NUMBER) {
                                    height = reader.nextInt();
                                } else {
                                    Integer parsed = IntParsing.parseOrNull(10, StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString());
                                    height = parsed != null ? parsed.intValue() : 0;
                                }
                                target.height = height;
                                break;
                            }
                            case "runtime_attr_url": {
                                target.runtimeAttrUrl = StringUtils2.normalize(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            case "source_format": {
                                target.sourceFormat = StreamFormats.decode(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            case "drm": {
                                target.drm = StringUtils2.normalize(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            case "name": {
                                target.name = StringUtils2.normalize(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            case "video": {
                                // video is trimmed but not passed through normalize, unlike name,
                                // drm and the other text fields.
                                target.video = StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString();
                                break;
                            }
                            case "headers": {
                                target.headers = PlaylistFieldReader.readHeaders(reader, key, config.keys);
                                break;
                            }
                            case "drmdata": {
                                target.drmData = StringUtils2.normalize(JsonParser.readString(reader, key, config.keys));
                                break;
                            }
                            // Unrecognized keys are consumed with skipValue so the next name can
                            // be read.
                            default: {
                                Logger5 mainHandler = Clock.mainHandler;
                                reader.skipValue();
                                break;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    JsonReader reader = (JsonReader) this.receiver;
                    MovieDetails target = (MovieDetails) this.argA;
                    MovieParsing parser = (MovieParsing) this.argB;
                    String field = (String) obj;
                    // Only info and movie_data are descended into; every other section is skipped
                    // whole.
                    if (Equality.equal(field, "info")) {
                        // The field name goes to the nested parser together with the target and
                        // reader.
                        JsonParser.readObject(reader, new MovieJsonParser(target, reader, parser, field));
                    } else if (Equality.equal(field, "movie_data")) {
                        JsonParser.readObject(reader, new SwitchFunction2(target, reader, field, 15));
                    } else {
                        Logger5 mainHandler = Clock.mainHandler;
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // The key passed to invoke selects a channel from this map; a key with no
                    // channel has its value skipped.
                    LinkedHashMap channels = (LinkedHashMap) this.receiver;
                    JsonReader reader = (JsonReader) this.argA;
                    Pair2 loader = (Pair2) this.argB;
                    Channel2 channel = (Channel2) channels.get((String) obj);
                    if (channel == null) {
                        reader.skipValue();
                    } else {
                        // A new list is made for each channel with room for 1000 entries up front,
                        // growing beyond that if needed.
                        ArrayList programmeList = new ArrayList<>(1000);
                        // Each array element is handed to a TaskRunnable3 built with the loader,
                        // channel, reader and this list.
                        JsonParser.readArray(reader, new TaskRunnable3(loader, channel, reader, programmeList, 6));
                        // A channel whose array yields no entries is not passed to addPrograms.
                        if (!programmeList.isEmpty()) {
                            ((OptionsCallback) loader.first).addPrograms(channel, programmeList);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw is never reached; it lets the compiler
            // treat the branch as ending here while the original throwable, checked or not,
            // propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows checked reader exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original object is
        // thrown as is.
        throw (T) thrown;
    }
}
