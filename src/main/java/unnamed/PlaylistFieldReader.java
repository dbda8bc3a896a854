package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fields of a playlist entry that are read the same way wherever they appear: "headers" and
 * "subtitles". keys is the entry's set of base64 field names, passed on to JsonParser.readString.
 */
public final class PlaylistFieldReader {
    private PlaylistFieldReader() {
    }

    /** An object of header names and values; null for any other value or an empty object. */
    public static Map<String, String> readHeaders(JsonReader reader, String key, Set<String> keys) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            String value = JsonParser.readString(reader, name, keys);
            if (value != null) {
                headers.put(name, value);
            }
        }
        reader.endObject();
        return headers.isEmpty() ? null : headers;
    }

    /** One subtitle: its url as text, or an object of url, lang and name. Added to list when it has a url. */
    public static void readSubtitle(JsonReader reader, String key, Set<String> keys, ArrayList<PlaylistSubtitle> list) throws IOException {
        ChannelInfo<String> url = new ChannelInfo<>();
        ChannelInfo<String> lang = new ChannelInfo<>();
        ChannelInfo<String> name = new ChannelInfo<>();
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            JsonParser.readObject(reader, new MovieFieldReader(url, reader, keys, lang, name));
        } else {
            url.value = StringUtils2.nullIfBlank(JsonParser.readString(reader, key, keys));
        }
        if (url.value != null) {
            list.add(new PlaylistSubtitle(url.value, lang.value, name.value));
        }
    }

    public static void readSubtitles(JsonReader reader, String key, Set<String> keys, ArrayList<PlaylistSubtitle> list) throws IOException {
        readSubtitle(reader, key, keys, list);
    }
}
