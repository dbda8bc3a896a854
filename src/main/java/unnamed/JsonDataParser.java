/*
 * Field callback for a JSON object. It receives each field name in turn and consumes that field's
 * value from the shared JsonReader. A "data" array is parsed element by element through
 * GroupCreator into the data and meta sinks. A "meta" object is parsed through ParsingFunction.
 * Every other field is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonReader;

import java.util.HashSet;

public final class JsonDataParser implements Function1 {
    public final JsonReader reader;
    public final ParseContext handler;
    public final Counter2 dataSink;
    public final HashSet seen;
    public final Counter2 metaSink;
    public final boolean strict;
    public final Counter2 metaHandler;
    public final Counter2 metaDataSink;

    public JsonDataParser(JsonReader reader, ParseContext handler, Counter2 dataSink, HashSet seen, Counter2 metaSink, boolean strict, Counter2 metaHandler, Counter2 metaDataSink) {
        this.reader = reader;
        this.handler = handler;
        this.dataSink = dataSink;
        this.seen = seen;
        this.metaSink = metaSink;
        this.strict = strict;
        this.metaHandler = metaHandler;
        this.metaDataSink = metaDataSink;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String name = (String) obj;
            JsonReader reader = this.reader;
            if (ObjectUtils.areEqual(name, "data")) {
                Logger5 logger = Clock.provider;
                // GroupCreator receives the same reader, seen set and strict flag, so every
                // element of the array is parsed against shared state.
                JsonParser.readArray(reader, new GroupCreator(this.dataSink, this.metaSink, this.handler, reader, this.seen, this.strict));
            } else if (ObjectUtils.areEqual(name, "meta")) {
                Logger5 logger = Clock.provider;
                // The 6 is passed through to ParsingFunction as given.
                JsonParser.readObject(reader, new ParsingFunction(this.metaHandler, reader, this.metaDataSink, 6));
            } else {
                // Unknown fields must still be consumed; otherwise the reader would sit on a value
                // when the caller expects the next name.
                reader.skipValue();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Function1.invoke cannot declare IOException, so failures from the reader escape
            // through this helper with their original type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked reader exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
