package unnamed;

import android.util.JsonReader;

/**
 * Lost lambda, kind 16 (LambdaTask): reads the fields of one entry of a JSON list into the
 * ParsedEntry. The field names and the body are lost: it throws.
 */
public final class EntryFieldReader implements kotlin.jvm.functions.Function1 {
    public final ParsedEntry entry;
    public final JsonReader reader;
    public final Object source;
    public final int kind;

    public EntryFieldReader(ParsedEntry entry, JsonReader reader, Object source, int kind) {
        this.entry = entry;
        this.reader = reader;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fieldName) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
