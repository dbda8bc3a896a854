package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lost lambda (ParsingFunction kind 1): reads the top-level fields of a JSON stream list into the
 * list, the collector and the counts. The field names and the body are lost: it throws.
 */
public final class EntryHandler implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final ArrayList list;
    public final StreamCollector collector;
    public final HashMap counts;

    public EntryHandler(JsonReader reader, ArrayList list, StreamCollector collector, HashMap counts) {
        this.reader = reader;
        this.list = list;
        this.collector = collector;
        this.counts = counts;
    }

    @Override
    public final Object invoke(Object fieldName) {
        throw new IllegalStateException("field " + fieldName);
    }
}
