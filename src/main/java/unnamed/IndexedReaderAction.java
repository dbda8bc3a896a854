package unnamed;

import android.util.JsonReader;

/**
 * JSON field handlers over a ParseResult told apart by kind (SwitchFunctionAlt kind 12 uses kind 5);
 * which fields they take is lost in this copy, so they throw.
 */
public final class IndexedReaderAction implements kotlin.jvm.functions.Function1 {
    public final ParseResult result;
    public final ParseOptions options;
    public final JsonReader reader;
    public final int kind;

    public IndexedReaderAction(ParseResult result, ParseOptions options, JsonReader reader, int kind) {
        this.result = result;
        this.options = options;
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name) {
        throw new IllegalStateException("JSON fields of kind " + this.kind + " are lost in this copy");
    }
}
