package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost field reader of one JSON object (kind 15: the fields of an EPG programme's object-valued
 * entry, collected into a list). Its body is lost: it throws.
 */
public final class KeyedCallback implements Function1 {
    public final Object reader;
    public final String key;
    public final Object target;
    public final int kind;

    public KeyedCallback(Object reader, String key, Object target, int kind) {
        this.reader = reader;
        this.key = key;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
