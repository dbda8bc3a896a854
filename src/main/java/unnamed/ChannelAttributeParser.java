/*
 * Handles one JSON property of a channel entry. It resolves the property key and maps each
 * recognised key to an M3U tag in the shared attribute map. The stream URL goes onto the channel
 * object instead. Any value it does not recognise is skipped, so the shared JsonReader stays lined
 * up for the next property. As a Kotlin Function1 it is invoked once per property while an object
 * is walked. All calls share the same reader, map and channel, so a later property overwrites an
 * earlier one mapped to the same tag. Read errors from the reader leave as thrown exceptions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ChannelAttributeParser implements Function1 {
    /**
     * Supplies the helper whose parser field is passed to every JsonParser read call.
     */
    public final ChannelHelper parser;
    /**
     * Shared reader positioned on the value that belongs to the key passed to invoke; each branch
     * must consume exactly that one value.
     */
    public final JsonReader reader;
    /**
     * Tag-to-string map collecting one channel's attributes across calls; put overwrites, so when
     * two keys map to one tag the last one read wins.
     */
    public final HashMap attributes;
    /**
     * Receives only the normalized stream URL; every other recognised key is written to
     * attributes.
     */
    public final ChannelInfo channel;

    public ChannelAttributeParser(ChannelHelper parser, JsonReader reader, HashMap attributes, ChannelInfo channel) {
        this.parser = parser;
        this.reader = reader;
        this.attributes = attributes;
        this.channel = channel;
    }

    /**
     * Takes the property string and returns Unit on every path. It leaves the reader past the
     * value: recognised keys read it in their branch, and everything else reaches the skipValue at
     * the end.
     */
    @Override
    public final Object invoke(Object value) {
        try {
            String itemJson = (String) value;
            JsonReader reader = this.reader;
            String key = ChannelHelper.readKey(reader, itemJson);
            // A null key means there is nothing to map, so the call returns before this code reads
            // the value.
            if (key == null) {
                return Unit.INSTANCE;
            }
            // Dispatches on the key's hash, then confirms with equals because different strings
            // can share a hash; a hash hit whose equals fails breaks out to the skip at the end.
            switch (key.hashCode()) {
                case -1684475468:
                    if (key.equals("archive_days")) {
                        // archive_days, number and epg_shift are read as JSON ints and stored as
                        // decimal text, e.g. 7 becomes "7"; a value nextInt cannot read as an int
                        // throws, and invoke rethrows it.
                        this.attributes.put(M3uTag.CATCHUP_DAYS, String.valueOf(reader.nextInt()));
                        return Unit.INSTANCE;
                    }
                    break;
                case -1555909143:
                    if (key.equals("source-format")) {
                        Logger5 tvHelper = Clock.provider;
                        // Hyphen and underscore spellings of one key (source-format and
                        // source_format, audio-track and audio_track, video-track and video_track,
                        // and the two bl pairs) write the same tag, so whichever comes later in
                        // the object wins.
                        this.attributes.put(M3uTag.SOURCE_FORMAT, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -1309235404:
                    if (key.equals("expires")) {
                        Logger5 tvHelper2 = Clock.provider;
                        this.attributes.put(M3uTag.EXPIRES, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -1296825570:
                    if (key.equals("")) {
                        Logger5 tvHelper3 = Clock.provider;
                        this.attributes.put(M3uTag.TVG_ID, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -1181867352:
                    if (key.equals("runtime_attr_url")) {
                        Logger5 tvHelper4 = Clock.provider;
                        // JSON key names differ from the tags they fill, e.g. runtime_attr_url
                        // fills LAZY_ATTRS_URL and icon fills TVG_LOGO, so searching for a tag
                        // name will not find its JSON key.
                        this.attributes.put(M3uTag.LAZY_ATTRS_URL, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -1034364087:
                    if (key.equals("number")) {
                        this.attributes.put(M3uTag.CH_NUMBER, String.valueOf(reader.nextInt()));
                        return Unit.INSTANCE;
                    }
                    break;
                case -722568161:
                    if (key.equals("referrer")) {
                        Logger5 tvHelper5 = Clock.provider;
                        this.attributes.put(M3uTag.REFERRER, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -708707378:
                    if (key.equals("")) {
                        Logger5 tvHelper6 = Clock.provider;
                        this.attributes.put(M3uTag.TVG_NAME, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -645601132:
                    if (key.equals("audio-track")) {
                        Logger5 tvHelper7 = Clock.provider;
                        this.attributes.put(M3uTag.AUDIO_TRACK, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -505033142:
                    if (key.equals("")) {
                        Logger5 tvHelper8 = Clock.provider;
                        this.attributes.put(M3uTag.DRM_DATA, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -504533542:
                    if (key.equals("")) {
                        Logger5 tvHelper9 = Clock.provider;
                        this.attributes.put(M3uTag.DRM_TYPE, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -490269793:
                    if (key.equals("epg_shift")) {
                        this.attributes.put(M3uTag.TVG_SHIFT, String.valueOf(reader.nextInt()));
                        return Unit.INSTANCE;
                    }
                    break;
                case -130398053:
                    if (key.equals("source_format")) {
                        Logger5 tvHelper10 = Clock.provider;
                        this.attributes.put(M3uTag.SOURCE_FORMAT, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case -44985991:
                    if (key.equals("video-track")) {
                        Logger5 tvHelper11 = Clock.provider;
                        this.attributes.put(M3uTag.VIDEO_TRACK, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 116079:
                    if (key.equals("url")) {
                        Logger5 tvHelper12 = Clock.provider;
                        // Unlike the scalar headers branch, the normalized URL is assigned even
                        // when normalizeValue returns null, replacing any earlier URL on the
                        // channel.
                        String url = StringUtils2.normalizeValue(JsonParser.readValue(reader, key, this.parser.parser));
                        this.channel.value = url;
                        return Unit.INSTANCE;
                    }
                    break;
                case 3226745:
                    if (key.equals("icon")) {
                        Logger5 tvHelper13 = Clock.provider;
                        this.attributes.put(M3uTag.TVG_LOGO, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 3373707:
                    if (key.equals("name")) {
                        Logger5 tvHelper14 = Clock.provider;
                        // Values from readValue are stored exactly as returned, null included,
                        // since HashMap accepts null values; only url and scalar headers pass
                        // through normalizeValue.
                        this.attributes.put(M3uTag.NAME, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 3575610:
                    if (key.equals("type")) {
                        Logger5 tvHelper15 = Clock.provider;
                        this.attributes.put(M3uTag.TYPE, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 31739318:
                    if (key.equals("event_end")) {
                        Logger5 tvHelper16 = Clock.provider;
                        this.attributes.put(M3uTag.EVENT_END, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 50511102:
                    if (key.equals("category")) {
                        Logger5 tvHelper17 = Clock.provider;
                        this.attributes.put(M3uTag.GROUP_TITLE, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 94834710:
                    if (key.equals("codec")) {
                        Logger5 tvHelper18 = Clock.provider;
                        // codec and the four bl track keys go through readList with a comma
                        // separator instead of readValue, so their stored text comes from that
                        // list read.
                        this.attributes.put(M3uTag.CODEC, JsonParser.readList(reader, ",", key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 104096001:
                    if (key.equals("seek_preview")) {
                        Logger5 tvHelper19 = Clock.provider;
                        this.attributes.put(M3uTag.SEEK_PREVIEW, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 449822333:
                    if (key.equals("event_start")) {
                        Logger5 tvHelper20 = Clock.provider;
                        this.attributes.put(M3uTag.EVENT_START, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 535921453:
                    if (key.equals("bl_audio_track")) {
                        Logger5 tvHelper21 = Clock.provider;
                        this.attributes.put(M3uTag.BL_AUDIO_TRACK, JsonParser.readList(reader, ",", key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 785856418:
                    if (key.equals("audio_track")) {
                        Logger5 tvHelper22 = Clock.provider;
                        this.attributes.put(M3uTag.AUDIO_TRACK, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 795307910:
                    if (key.equals("headers")) {
                        // peek only inspects the next token without consuming it. An object value
                        // becomes an EXT_HTTP JSON string, and any other value is stored as plain
                        // HTTP_HEADERS text.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            HashMap headerMap = new HashMap();
                            Logger5 tvHelper23 = Clock.provider;
                            // readObject walks the header object with an ArrayParser bound to
                            // headerMap, and headerMap is then read back as name-to-value strings.
                            JsonParser.readObject(reader, new ArrayParser(headerMap, reader, key, this.parser, 0));
                            ArrayList entries = new ArrayList(headerMap.size());
                            for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
                                // Each pair is rendered as a quoted JSON member, e.g. name Referer
                                // with value x gives "Referer":"x".
                                entries.add(TextUtil.concat("\"", (String) entry.getKey(), "\":\"", (String) entry.getValue(), "\""));
                            }
                            // Members are comma-joined and wrapped in braces, e.g. two headers
                            // give {"A":"1","B":"2"}; their order follows HashMap iteration, not
                            // the order in the source object.
                            this.attributes.put(M3uTag.EXT_HTTP, "{" + CollectionUtils.joinToString(entries, ",", null, null, null, 62) + "}");
                            return Unit.INSTANCE;
                        }
                        Logger5 tvHelper24 = Clock.provider;
                        String headers = StringUtils2.normalizeValue(JsonParser.readValue(reader, key, this.parser.parser));
                        // A null normalized value is dropped, so any earlier HTTP_HEADERS entry
                        // stays in place.
                        if (headers != null) {
                            this.attributes.put(M3uTag.HTTP_HEADERS, headers);
                        }
                        return Unit.INSTANCE;
                    }
                    break;
                case 863995448:
                    if (key.equals("archive_source")) {
                        Logger5 tvHelper25 = Clock.provider;
                        // archive_source fills CATCHUP_SOURCE as text, while archive_days fills
                        // CATCHUP_DAYS through the int path above.
                        this.attributes.put(M3uTag.CATCHUP_SOURCE, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1136536594:
                    if (key.equals("bl_video_track")) {
                        Logger5 tvHelper26 = Clock.provider;
                        this.attributes.put(M3uTag.BL_VIDEO_TRACK, JsonParser.readList(reader, ",", key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1240262545:
                    if (key.equals("bl-audio-track")) {
                        Logger5 tvHelper27 = Clock.provider;
                        this.attributes.put(M3uTag.BL_AUDIO_TRACK, JsonParser.readList(reader, ",", key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1386471559:
                    if (key.equals("video_track")) {
                        Logger5 tvHelper28 = Clock.provider;
                        this.attributes.put(M3uTag.VIDEO_TRACK, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1840877686:
                    if (key.equals("bl-video-track")) {
                        Logger5 tvHelper29 = Clock.provider;
                        this.attributes.put(M3uTag.BL_VIDEO_TRACK, JsonParser.readList(reader, ",", key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1917799825:
                    if (key.equals("user_agent")) {
                        Logger5 tvHelper30 = Clock.provider;
                        this.attributes.put(M3uTag.USER_AGENT, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1923378111:
                    if (key.equals("")) {
                        Logger5 tvHelper31 = Clock.provider;
                        this.attributes.put(M3uTag.DRM_KEY, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
                case 1923388111:
                    if (key.equals("")) {
                        Logger5 tvHelper32 = Clock.provider;
                        this.attributes.put(M3uTag.DRM_URL, JsonParser.readValue(reader, key, this.parser.parser));
                        return Unit.INSTANCE;
                    }
                    break;
            }
            // Unknown keys, and hash hits whose equals check failed, must still consume their
            // value, or the next key read would land on this unread value.
            reader.skipValue();
            Logger5 helper = Clock.mainHandler;
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from JsonReader, such as IOException, leave through here because
            // Function1.invoke declares none; sneakyThrow always throws, so this throw is never
            // reached and only spares a return after the call.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // exception object is thrown unchanged.
        throw (T) thrown;
    }
}
