package unnamed;

import kotlin.jvm.functions.Function1;

/** The text a picker shows for an item: kind 3 is a channel's name. Other kinds are lost: they throw. */
public final class ItemFormatter implements Function1 {
    public final int kind;

    public ItemFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        if (this.kind == 3) {
            return ((Channel2) item).name;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
