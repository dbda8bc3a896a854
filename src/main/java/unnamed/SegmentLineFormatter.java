package unnamed;

import kotlin.jvm.functions.Function1;

/** Writes a SegmentEntry as one line of a segment index, in the form SegmentLineParser reads. */
public final class SegmentLineFormatter implements Function1<SegmentEntry, String> {
    @Override
    public final String invoke(SegmentEntry e) {
        return e.index + "\t" + e.offset + "\t" + e.length + "\t" + e.durationMs + "\t" + e.flags + "\n";
    }
}
