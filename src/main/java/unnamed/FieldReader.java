package unnamed;

import android.util.JsonReader;

/**
 * Lost lambda, kind 11 (SwitchFunction kind 12): reads the fields of the object found under one of
 * the two hidden names into the string field. The field names and the body are lost: it throws.
 */
public final class FieldReader implements kotlin.jvm.functions.Function1 {
    public final StringField field;
    public final JsonReader reader;
    public final String name;
    public final int kind;

    public FieldReader(StringField field, JsonReader reader, String name, int kind) {
        this.field = field;
        this.reader = reader;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fieldName) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
