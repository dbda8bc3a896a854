package unnamed;

import android.util.JsonReader;

/**
 * JSON field handlers told apart by kind (JsonParser.readObject hands each field name to invoke).
 * Kind 10 reads the fields of the object SwitchFunctionAlt kind 8 found into a ResultHolder; which
 * fields it takes is lost in this copy, so it throws.
 */
public final class IndexedJsonHandler implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final Object target;
    public final int kind;

    public IndexedJsonHandler(JsonReader reader, Object target, int kind) {
        this.reader = reader;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name) {
        throw new IllegalStateException("JSON fields of kind " + this.kind + " are lost in this copy");
    }
}
