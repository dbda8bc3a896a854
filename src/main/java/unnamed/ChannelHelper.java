package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads a playlist in the JSON form ("provider" header, "categories", "channels"): the header's
 * values go to the callbacks' style map, the categories to the source map, and each channel, with
 * its attributes and address, to onValueChanged. The header's "base64" field names the fields
 * whose values come base64-encoded; the set is read by the field readers as they go.
 */
public final class ChannelHelper {
    public final CallbackSet callbacks;
    public final Set<String> base64Fields = new LinkedHashSet<>();
    public final Set<String> parser = base64Fields;
    public final Set<String> decoder = base64Fields;

    public ChannelHelper(CallbackSet callbacks) {
        this.callbacks = callbacks;
    }

    /** Walks the top-level object; each of its keys is handled by LambdaDispatcher2 (kind 3). */
    public final void parse(Reader reader) throws IOException {
        JsonReader jsonReader = JsonParser.createReader(reader);
        JsonParser.readObject(jsonReader, new LambdaDispatcher2(this, jsonReader, 3));
    }

    /** The field name at hand folded to lower case; a null value is consumed and gives null. */
    public static String readKey(JsonReader reader, String name) throws IOException {
        return Config.readKey(reader, name);
    }

    public static String readField(JsonReader reader, String name) throws IOException {
        return Config.readKey(reader, name);
    }

    /**
     * Reads one channel object: its attributes and its address. A channel without an address
     * gives null, and the caller drops it.
     */
    public final Pair2 readChannel(JsonReader reader) throws IOException {
        HashMap attributes = new HashMap();
        ChannelInfo url = new ChannelInfo();
        JsonParser.readObject(reader, new ChannelAttributeParser(this, reader, attributes, url));
        if (url.value == null) {
            return null;
        }
        return new Pair2(attributes, url.value);
    }
}
