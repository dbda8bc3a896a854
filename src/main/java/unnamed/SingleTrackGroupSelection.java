/*
 * Fixed selection of exactly one track, the first format of a given TrackGroup. Its length is 1
 * and index 0 maps to that format. Equality and hashing go by the TrackGroup's identity, not its
 * contents.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class SingleTrackGroupSelection implements FormatSelection {
    public final TrackGroup trackGroup;

    public SingleTrackGroupSelection(TrackGroup trackGroup) {
        this.trackGroup = trackGroup;
    }

    @Override
    public final int indexOf(Format format) {
        // Matching is by reference, so an equal but distinct Format object gives -1.
        return format == this.trackGroup.getFormat(0) ? 0 : -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SingleTrackGroupSelection.class != obj.getClass()) {
            return false;
        }
        return this.trackGroup == ((SingleTrackGroupSelection) obj).trackGroup;
    }

    @Override
    public final Format getFormat(int i) {
        // Any index other than 0 fails the assertion.
        Assertions.f(i == 0);
        return this.trackGroup.getFormat(0);
    }

    @Override
    public final int getFormatIndex(int i) {
        return 0;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trackGroup);
    }

    @Override
    public final int length() {
        return 1;
    }
}
