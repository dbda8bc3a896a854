package unnamed;

import kotlin.jvm.functions.Function1;

/** Items seen through a transform (as kotlin's TransformingSequence). */
public final class MappedSource {
    public final Iterable items;
    public final Function1 transform;

    public MappedSource(Iterable items, Function1 transform) {
        this.items = items;
        this.transform = transform;
    }
}
