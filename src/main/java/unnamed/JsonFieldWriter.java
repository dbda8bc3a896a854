package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One extra field of a channel's settings object (Channel.writers, by field name): writes it from
 * the channel and reads it back into the extras map.
 */
public final class JsonFieldWriter {
    public final Function2<Channel, JsonWriter, Unit> write;
    public final Function2<HashMap, JsonReader, Unit> reader;

    public JsonFieldWriter(Function2<Channel, JsonWriter, Unit> write, Function2<HashMap, JsonReader, Unit> reader) {
        this.write = write;
        this.reader = reader;
    }
}
