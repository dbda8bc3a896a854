package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Reads the fields of one JSON object under key into list (ActionTask kind 10), picked by kind. */
public final class JsonListReader implements Function1 {
    public final JsonReader reader;
    public final String key;
    public final ArrayList list;
    public final int kind;

    public JsonListReader(JsonReader reader, String key, ArrayList list, int kind) {
        this.reader = reader;
        this.key = key;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object field) {
        throw new IllegalStateException("JsonListReader kind " + this.kind + " is lost in this copy");
    }
}
