/*
 * Wraps a cue timeline and shifts it by a fixed offset: lookups subtract the offset before
 * querying the source, and item offsets from the source get it added back.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class OffsetTimeline implements DataSource3 {
    public final DataSource3 source;

    public final long timestamp;

    public final long offset;

    public OffsetTimeline(DataSource3 origin, boolean absolute, long timestamp, long timeline) {
        this.source = origin;
        this.timestamp = timestamp;
        // The offset includes timestamp only when absolute, e.g. timeline 1000 and timestamp 500
        // give 1500, or 1000 when not absolute; the timestamp field keeps the passed value either
        // way.
        if (!absolute) {
            timestamp = 0;
        }
        this.offset = timeline + timestamp;
    }

    @Override 
    public final int findIndex(long position) {
        return this.source.findIndex(position - this.offset);
    }

    @Override 
    public final List<Cue> getItems(long time) {
        return this.source.getItems(time - this.offset);
    }

    @Override 
    public final long getOffset(int index) {
        return this.offset + this.source.getOffset(index);
    }

    @Override 
    public final int size2() {
        return this.source.size2();
    }
}
