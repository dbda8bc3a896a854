package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/** Reads the series list of an Xtream Codes provider: one SeriesInfo per series object. */
public final class SeriesReader {

    /** The fields of one series, as they are read. */
    public static final class SeriesInfo {
        public String name;
        public int seriesId;
        public String cover;
        public String plot;
        public String cast;
        public String director;
        public String genre;
        public String releaseDate;
        public String lastModified;
        public Double rating;
        public String backdropPath;
        public String youtubeTrailer;
        public String categoryId;
        public String tmdbId;
        public int year;
    }

    /**
     * Reads "backdrop_path", which providers send as a list of image URLs or as one URL. The first
     * non-blank URL is kept; anything else gives null.
     */
    public static String readBackdrop(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.STRING) {
            return StringUtils2.nullIfBlank(reader.nextString());
        }
        if (token != JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
            return null;
        }
        String first = null;
        reader.beginArray();
        while (reader.hasNext()) {
            if (first == null && reader.peek() == JsonToken.STRING) {
                first = StringUtils2.nullIfBlank(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endArray();
        return first;
    }
}
