package unnamed;

import android.util.JsonReader;

/**
 * Lost lambda, kind 1 (TaggedAction kind 1): reads the answer of the auth info request into the
 * account id, the token and the two switches (enabled, TLS check). The field names and the body
 * are lost: it throws.
 */
public final class FieldVisitor implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final StringField id;
    public final StringField token;
    public final BooleanField enabled;
    public final BooleanField verify;
    public final int kind;

    public FieldVisitor(JsonReader reader, StringField id, StringField token, BooleanField enabled, BooleanField verify, int kind) {
        this.reader = reader;
        this.id = id;
        this.token = token;
        this.enabled = enabled;
        this.verify = verify;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fieldName) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
