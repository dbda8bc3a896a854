package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Accepts the items uploaded at or after a moment (seconds since the epoch): the "recently added"
 * list of the catalogue.
 */
public final class SinceFilter implements Function1 {
    public final int since;

    public SinceFilter(int since) {
        this.since = since;
    }

    @Override
    public final Object invoke(Object value) {
        EpgProgram metadata = ((ChapterNode) value).metadata;
        return metadata != null && metadata.reserved >= this.since;
    }
}
