package unnamed;

import android.util.JsonWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Writes one extra field of a channel's settings object. */
public final class JsonFieldWriter {
    public final Function2<Channel, JsonWriter, Unit> write;

    public JsonFieldWriter(Function2<Channel, JsonWriter, Unit> write) {
        this.write = write;
    }
}
