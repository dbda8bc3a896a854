/*
 * Immutable value holding a long id, a transport context and an event, served through the
 * MediaSourceInfo accessors. getDurationUs returns the id, getTimeline returns the context and
 * getFormat returns the event. Equality and hashing use all three, so it compares by content with
 * any MediaSourceInfo.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;

public final class PersistedEvent extends MediaSourceInfo {

    public final long id;

    public final NamedBlob transportContext;

    public final EventInternal event;

    public PersistedEvent(long j, NamedBlob transportContext, EventInternal event) {
        this.id = j;
        // Both references are checked before any is stored, and a null in either one aborts
        // construction through NullChecks.fail.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            } else {
                NullChecks.fail("Null event");
                // throw null ends this path for the compiler. If it runs, throwing null raises a
                // NullPointerException.
                throw null;
            }
        }
        NullChecks.fail("Null transportContext");
        throw null;
    }

    @Override
    public final EventInternal getFormat() {
        return this.event;
    }

    @Override
    public final long getDurationUs() {
        return this.id;
    }

    @Override
    public final NamedBlob getTimeline() {
        return this.transportContext;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaSourceInfo)) {
            return false;
        }
        MediaSourceInfo other = (MediaSourceInfo) obj;
        // The comparison goes through the other object's accessors, so any MediaSourceInfo with
        // the same three values is equal, not only a PersistedEvent.
        return this.id == other.getDurationUs() && this.transportContext.equals(other.getTimeline()) && this.event.equals(other.getFormat());
    }

    public final int hashCode() {
        long j = this.id;
        // The long id is folded into an int by XORing its high half onto its low half. For
        // example, 0x1_0000_0002 becomes 0x1_0000_0003, which casts to 3, and that result is then
        // mixed with the other hashes using the 1000003 multiplier.
        return ((((1000003 ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public final String toString() {
        long j = this.id;
        String valueOf = String.valueOf(this.transportContext);
        String valueOf2 = String.valueOf(this.event);
        return "PersistedEvent{id=" + j + ", transportContext=" + valueOf + ", event=" + valueOf2 + "}";
    }
}
