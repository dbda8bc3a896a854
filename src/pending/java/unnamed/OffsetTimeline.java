package unnamed;

import java.util.List;

public final class OffsetTimeline implements SubtitleTrack {
    public final SubtitleTrack source;

    public final long timestamp;

    public final long offset;

    public OffsetTimeline(SubtitleTrack origin, boolean absolute, long timestamp, long timeline) {
        this.source = origin;
        this.timestamp = timestamp;
        if (!absolute) {
            timestamp = 0;
        }
        this.offset = timeline + timestamp;
    }

    @Override 
    public final int nextEventIndex(long position) {
        return this.source.nextEventIndex(position - this.offset);
    }

    @Override 
    public final List<SubtitleCue> cuesAt(long time) {
        return this.source.cuesAt(time - this.offset);
    }

    @Override 
    public final long eventTime(int index) {
        return this.offset + this.source.eventTime(index);
    }

    @Override 
    public final int eventCount() {
        return this.source.eventCount();
    }
}
