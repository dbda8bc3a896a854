package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** Reads the log server's answer: how long to wait before the next upload. */
public final class ResponseParser {
    /** The wait in milliseconds. */
    public final long value;

    public ResponseParser(long value) {
        this.value = value;
    }

    /** Reads {"nextRequestWaitMillis": n} (n as a number or a string). */
    public static ResponseParser parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new ResponseParser(Long.parseLong(jsonReader.nextString()));
                    }
                    return new ResponseParser(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
