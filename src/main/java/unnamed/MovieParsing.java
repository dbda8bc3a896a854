package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/** Reading helpers of a provider's movie answer (MovieJsonParser's movie-details fields). */
public class MovieParsing {
    /**
     * An image field given as one address or as a list of addresses: the first non-empty one,
     * or null (a JSON null or an empty list).
     */
    public static String readImage(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        if (token != JsonToken.BEGIN_ARRAY) {
            return StringUtils2.nullIfEmpty(reader.nextString());
        }
        String image = null;
        reader.beginArray();
        while (reader.hasNext()) {
            if (image == null && reader.peek() == JsonToken.STRING) {
                image = StringUtils2.nullIfEmpty(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endArray();
        return image;
    }
}
