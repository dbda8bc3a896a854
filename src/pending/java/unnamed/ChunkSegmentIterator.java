package unnamed;

import java.util.List;

public final class ChunkSegmentIterator extends LongRangeCursor {
    public final List<BufferUtils> segments;
    public final long startTimeUs;

    public ChunkSegmentIterator(long startTimeUs, List list) {
        super(0L, list.size() - 1);
        this.startTimeUs = startTimeUs;
        this.segments = list;
    }

    @Override
    public final long getStartTimeUs() {
        checkBounds();
        return this.startTimeUs + this.segments.get((int) this.current).relativeStartTimeUs;
    }

    @Override
    public final long getEndTimeUs() {
        checkBounds();
        BufferUtils segment = this.segments.get((int) this.current);
        return this.startTimeUs + segment.relativeStartTimeUs + segment.durationUs;
    }
}
