/*
 * Function1 callbacks whose kind selects one of ten jobs. Most are per-field handlers for
 * JsonReader object parsing: each is called with a field name and either reads that field's value
 * into the captured object or skips it. Other kinds react to a focus direction, unpack a counted
 * run of items, save a provider setting or turn a JSONArray into channel maps. Kinds 0 and 7
 * return true, the rest return Unit, and any exception, checked or not, leaves invoke unchanged.
 */
package unnamed;

import kotlin.collections.EmptyList;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovieJsonParser implements Function1 {
    /**
     * kind selects the case in invoke, while captured and extra are the two values bound for that
     * case, cast to their types there.
     */
    public final int kind;
    public final Object captured;
    public final Object extra;

    /**
     * Builds the kind 9 handler for MovieDetails fields; the parsing and string arguments are not
     * stored.
     */
    public MovieJsonParser(MovieDetails c, JsonReader d, MovieParsing parsing, String s) {
        this.kind = 9;
        this.captured = c;
        this.extra = d;
    }

    public MovieJsonParser(Object o, Object o1, int i) {
        this.kind = i;
        this.captured = o;
        this.extra = o1;
    }

    /**
     * Builds the kind 8 handler that fills an Episode from the fields of one object.
     */
    public MovieJsonParser(CatalogParser.Episode c, JsonReader d, CatalogParser parser) {
        this.kind = 8;
        this.captured = c;
        this.extra = d;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    ChannelLoader.VodCatalogHolder c = (ChannelLoader.VodCatalogHolder) this.captured;
                    ChannelLoader d = (ChannelLoader) this.extra;
                    // Kind 0 receives a focus direction as an Integer.
                    int intValue = ((Integer) o).intValue();

                    // focus directions: 130 down, 66 right, 17 left, 33 up
                    int forwardDirection = c.narrow ? 130 : 66;
                    // Forward is down (130) for a narrow holder, otherwise right (66); it reloads
                    // the loader and then collapses the holder. Left refreshes the main panel and
                    // up notifies the host if there is one. Any other direction, e.g. 66 for a
                    // narrow holder, does nothing, but true is still returned.
                    if (intValue == forwardDirection) {
                        List entries = ChannelLoader.categories;
                        d.reload();
                        Unit u = Unit.INSTANCE;
                        c.collapse();
                    } else if (intValue == 17) {
                        StreamUtils.refreshMainPanel(d);
                    } else if (intValue == 33) {
                        List entries = ChannelLoader.categories;
                        StreamHost host = StreamUtils.getHostAs(d);
                        if (host != null) {
                            host.notifyChanged();
                        }
                    }
                    return true;
                }

                case 1: {
                    CacheSource c = (CacheSource) this.captured;
                    ArrayList d = (ArrayList) this.extra;
                    ItemUnpacker unpacker = (ItemUnpacker) o;

                    // The leading byte is a tag that is handed to every item read below.
                    byte b1 = unpacker.reader.readByte();
                    ByteReader reader = unpacker.reader;
                    int count;
                    // A nil count means zero items, and a count of zero or less reads nothing
                    // more.
                    if (reader.peekType() == ValueType.NIL) {
                        reader.readNil();
                        count = 0;
                    } else {
                        count = reader.readInt();
                    }
                    Number number = count;
                    if (count <= 0) {
                        number = null;
                    }

                    if (number != null) {
                        int intValue = number.intValue();
                        // Reads count items in order with the source's itemReader, giving each the
                        // unpacker and the tag, and appends each result to the list; e.g. a count
                        // of 3 appends three items.
                        for (int i1 = 0; i1 < intValue; i1++) {
                            Function2 b2 = c.itemReader;
                            if (b2 == null) {
                                b2 = null;
                            }
                            d.add(b2.invoke(unpacker, Byte.valueOf(b1)));
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    JsonReader c = (JsonReader) this.captured;
                    ArrayList d = (ArrayList) this.extra;
                    String s = (String) o;

                    // Only the "keys" field is read, as an array whose elements are handled by
                    // BackgroundTask2 kind 6 with the list; any other field's value is skipped so
                    // that the reader stays on the next name.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(s, "keys")) {
                        Logger5 log = JsonParser.log;
                        JsonParser.readArray(c, new BackgroundTask2(c, d, 6));
                    } else {
                        c.skipValue();
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    Map c = (LinkedHashMap) this.captured;
                    JsonReader d = (JsonReader) this.extra;
                    String s = (String) o;

                    JsonToken token = d.peek();
                    // A boolean is read with nextBoolean and stored as "1" or "0". Anything else
                    // goes to nextString, which also returns numbers as their text.
                    String str2 = token == JsonToken.BOOLEAN
                        ? d.nextBoolean() ? "1" : "0" : d.nextString();
                    // A repeated key replaces the earlier value, and the LinkedHashMap keeps the
                    // key in the position where it was first inserted.
                    c.put(s, str2);
                    return Unit.INSTANCE;
                }

                case 4: {
                    GradientNode c = (GradientNode) this.captured;
                    String d = (String) this.extra;
                    String s = (String) o;

                    // The string is normalized before being parsed as a URI, and only its query
                    // parameter is read.
                    Uri uri = Uri.parse(UrlNormalizer.normalize(s, false));
                    HashMap<String, String> map = c.params;
                    // The title comes from the captured string. The id is the URI query parameter,
                    // which is null when that parameter is absent.
                    // The captured string is URL-decoded (UTF-8); the param keys are "title" and "id".
                    map.put("title", StringUtils.trimmed(java.net.URLDecoder.decode(d, "UTF-8")).toString());
                    map.put("id", uri.getQueryParameter(ParamKeys.keyAt(4)));
                    return Unit.INSTANCE;
                }

                case 5: {
                    ProviderSettingsMenu c = (ProviderSettingsMenu) this.captured;
                    String d = (String) this.extra;
                    String s = (String) o;

                    Account2 account = c.provider;
                    // A null value is stored as a null entry under the key, so the key remains
                    // present in extras.
                    if (s == null) {
                        account.extras.put(d, null);
                    } else {
                        account.extras.put(d, s);
                    }
                    Unit u = Unit.INSTANCE;

                    AccountManager manager = AccountManager.INSTANCE;
                    Settings2.instance.getClass();
                    // Each change serializes every account and saves the result encrypted before
                    // the menu is rebuilt.
                    AccountManager.saveEncrypted(AnalyticsLogger.current(), AccountManager.serializeAccounts(AccountManager.accounts));
                    c.buildMenu();
                    return Unit.INSTANCE;
                }

                case 6: {
                    JsonReader c = (JsonReader) this.captured;
                    HashMap d = (HashMap) this.extra;
                    String s = (String) o;

                    // Array values are skipped, so only scalar fields reach the map.
                    if (c.peek() == JsonToken.BEGIN_ARRAY) {
                        c.skipValue();
                    } else {
                        d.put(s, c.nextString());
                    }
                    return Unit.INSTANCE;
                }

                case 7: {
                    Channel2 c = (Channel2) this.captured;
                    ArrayList d = (ArrayList) this.extra;
                    JSONArray array = (JSONArray) o;

                    ArrayList list = new ArrayList();
                    int length = array.length();
                    // Each array element becomes one map of its keys to optString values, in array
                    // order; keys for which nullIfEmpty gives null are left out of the map.
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        HashMap map = new HashMap();
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String s = iterator.next();
                            String s2 = StringUtils2.nullIfEmpty(jsonObject.optString(s));
                            if (s2 == null) {
                                continue;
                            }
                            map.put(s, s2);
                        }
                        list.add(map);
                    }
                    // The built maps are handed on together with the channel and the target list.
                    importChannels(list, c, d);
                    return true;
                }

                case 8: {
                    CatalogParser.Episode c = (CatalogParser.Episode) this.captured;
                    JsonReader d = (JsonReader) this.extra;
                    String s = (String) o;

                    // Dispatches on the hash codes of "number", "id", "name" and "files", each
                    // confirmed by equals, so a different key with the same hash still falls to
                    // skipValue.
                    int hashCode = s.hashCode();
                    if (hashCode != -1034364087) {
                        if (hashCode != 3355) {
                            if (hashCode != 3373707) {
                                if (hashCode == 97434231 && s.equals("files")) {
                                    List files;
                                    readFiles: {
                                        // If the input ends before the value, files becomes the
                                        // empty list instead of the read failing.
                                        try {
                                            d.peek();
                                        } catch (EOFException e) {
                                            Logger5 log = Clock.log;
                                            files = EmptyLists.INSTANCE;
                                            break readFiles;
                                        }
                                        ArrayList list = new ArrayList();
                                        files = list;
                                        // Each array element is an object read into a new
                                        // UrlHolder by LambdaTask kind 12 and appended in order.
                                        d.beginArray();
                                        while (d.hasNext()) {
                                            UrlHolder b2 = new UrlHolder();
                                            Logger5 log = JsonParser.log;
                                            JsonParser.readObject(d, new LambdaTask(b2, d, 12));
                                            list.add(b2);
                                        }
                                        d.endArray();
                                    }
                                    c.files = files;
                                } else {
                                    d.skipValue();
                                }
                            } else if (s.equals("name")) {
                                // A null name is skipped and leaves the earlier name; any other
                                // value is trimmed before it is stored.
                                if (d.peek() == JsonToken.NULL) {
                                    d.skipValue();
                                } else {
                                    c.name = StringUtils.trimmed(d.nextString()).toString();
                                }
                            } else {
                                d.skipValue();
                            }
                        } else if (s.equals("id")) {
                            // nextInt also accepts a quoted number string, and throws if the value
                            // cannot be read as an int.
                            c.id = d.nextInt();
                        } else {
                            d.skipValue();
                        }
                    } else if (s.equals("number")) {
                        c.number = d.nextInt();
                    } else {
                        d.skipValue();
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    MovieDetails c = (MovieDetails) this.captured;
                    JsonReader d = (JsonReader) this.extra;
                    String s = (String) o;
                    String value = null;

                    switch (s) {
                        case "backdrop_path":
                            // The backdrop is read as an image value by MovieParsing.
                            c.backdrop = MovieParsing.readImage(d);
                            break;

                        // Only a value containing a colon is parsed, as hours:minutes or
                        // hours:minutes:seconds, and a part that does not parse counts as zero.
                        // E.g. "2:05" gives 2*3600 + 5*60 = 7500 seconds and "1:30:15" gives 3600
                        // + 1800 + 15 = 5415.
                        case "duration": {
                            String s2 = d.nextString();
                            // value is still null here, so a duration without a colon becomes null
                            // and is ignored.
                            String s3 = StringUtils2.nullIfEmpty(StringUtils.containsChar(s2, ':') ? s2 : value);
                            if (s3 != null) {
                                Integer hours = NumberParser.parseIntOrNull(10, StringUtils.substringBefore(':', s3, s3));
                                int intValue = hours != null ? hours : 0;

                                String str = StringUtils.substringAfter(':', s3, s3);
                                Integer minutes = NumberParser.parseIntOrNull(10, StringUtils.substringBefore(':', str, str));
                                int intValue2 = minutes != null ? minutes : 0;

                                int intValue3 = 0;
                                if (StringUtils.containsChar(str, ':')) {
                                    Integer seconds = NumberParser.parseIntOrNull(10, StringUtils.lastSegment(':', str, str));
                                    if (seconds != null) {
                                        intValue3 = seconds;
                                    }
                                }
                                int totalSeconds = intValue * 3600 + intValue2 * 60 + intValue3;
                                // A total of zero or less leaves any earlier duration, such as one
                                // set from duration_secs, in place.
                                if (totalSeconds > 0) {
                                    c.durationSeconds = totalSeconds;
                                }
                            }
                            break;
                        }

                        case "actors":
                        // "actors" and "cast" both fill cast; a value that isBlankOrEmpty accepts
                        // keeps the earlier one.
                        case "cast": {
                            String s2 = d.nextString();
                            if (!StringUtils.isBlankOrEmpty(s2)) {
                                value = s2;
                            }
                            if (value != null) {
                                c.cast = value;
                            }
                            break;
                        }

                        case "tmdb_id": {
                            Logger5 log = JsonParser.log;
                            // tmdb_id is read through JsonParser.readValue and then passed through
                            // nullIfEmpty before it is stored.
                            c.tmdbId = StringUtils2.nullIfEmpty(JsonParser.readValue(d, null, null));
                            break;
                        }

                        case "genre":
                            c.genre = d.nextString();
                            break;

                        case "movie_image":
                            c.movieImage = StringUtils2.nullIfEmpty(d.nextString());
                            break;

                        case "plot":
                            c.plot = d.nextString();
                            break;

                        case "director":
                            c.director = d.nextString();
                            break;

                        case "releasedate":
                            c.releaseDate = d.nextString();
                            break;

                        case "youtube_trailer":
                        // "youtube_trailer" and "trailer" both fill trailerUrl, so the last usable
                        // one in the object wins.
                        case "trailer": {
                            String s2 = StringUtils2.nullIfEmpty(d.nextString());
                            if (s2 != null) {
                                c.trailerUrl = s2;
                            }
                            break;
                        }

                        case "imdb_id": {
                            Logger5 log = JsonParser.log;
                            c.imdbId = StringUtils2.nullIfEmpty(JsonParser.readValue(d, null, null));
                            break;
                        }

                        // Only a positive whole number replaces durationSeconds, e.g. "0" or "abc"
                        // leave it; duration and duration_secs share that field, so the later key
                        // in the object wins.
                        case "duration_secs": {
                            Integer i1 = NumberParser.parseIntOrNull(10, d.nextString());
                            if (i1 != null) {
                                int numSecs = i1.intValue();
                                if (numSecs <= 0) {
                                    i1 = null;
                                }
                                if (i1 != null) {
                                    c.durationSeconds = i1.intValue();
                                }
                            }
                            break;
                        }

                        default:
                            // Unknown keys are skipped so that the reader is left on the next
                            // name.
                            d.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked reader exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is without being wrapped; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /** Takes the channel maps read for a channel into the list (kind 7); how they are taken in is lost in this copy. */
    private static void importChannels(List<Map<String, String>> maps, Channel2 channel, ArrayList target) {
        throw new IllegalStateException("channel import of kind 7 is lost in this copy");
    }
}
