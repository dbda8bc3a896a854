package unnamed;

import android.util.JsonReader;

import kotlin.jvm.functions.Function1;

/**
 * The per-element reader of MediaJsonHandler's Reader branch (kind 8), which nothing in this copy
 * builds; what it read from each element is not in this copy, so it throws.
 */
public final class ReaderAction implements Function1 {
    public final ReaderContext context;
    public final LoadContext loadContext;
    public final JsonReader reader;
    public final Function1 callback;
    public final int kind;

    public ReaderAction(ReaderContext context, LoadContext loadContext, JsonReader reader, Function1 callback, int kind) {
        this.context = context;
        this.loadContext = loadContext;
        this.reader = reader;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name) {
        throw new IllegalStateException("kind " + kind);
    }
}
