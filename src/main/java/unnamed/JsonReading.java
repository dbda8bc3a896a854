package unnamed;

import android.util.JsonReader;
import java.io.Reader;

/** The JSON reading helpers of JsonParser, under the name some parsers use. */
public final class JsonReading extends JsonParser {
    private JsonReading() {
    }

    public static JsonReader newReader(Reader reader) {
        return createReader(reader);
    }
}
