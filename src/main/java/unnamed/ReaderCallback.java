package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import kotlin.Unit;

import org.json.JSONArray;

/**
 * Kind 8: reads one element of a JSON array into a JSONArray, typed as SwitchFunction kind 1
 * types an object's fields: booleans stay booleans, numbers become doubles, arrays are read
 * element by element, anything else is read as text.
 */
public final class ReaderCallback implements kotlin.jvm.functions.Function0 {
    public final JsonReader reader;
    public final JSONArray array;
    public final int kind;

    public ReaderCallback(JsonReader reader, JSONArray array, int kind) {
        this.reader = reader;
        this.array = array;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 8) {
            throw new IllegalStateException("kind " + this.kind);
        }
        try {
            JsonToken token = this.reader.peek();
            if (token == JsonToken.BOOLEAN) {
                this.array.put(this.reader.nextBoolean());
            } else if (token == JsonToken.NUMBER) {
                this.array.put(this.reader.nextDouble());
            } else if (token == JsonToken.BEGIN_ARRAY) {
                JSONArray inner = new JSONArray();
                JsonParser.readArray(this.reader, new ReaderCallback(this.reader, inner, 8));
                this.array.put(inner);
            } else {
                this.array.put(this.reader.nextString());
            }
        } catch (Exception e) {
            Closeables.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }
}
