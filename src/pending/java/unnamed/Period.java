/*
 * Holds one period's start, duration, seek flag, window start and duration, along with its
 * manifest, id and track list. CompositeCallback names the period by its id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Period implements CompositeCallback {
    public final long startUs;

    public final long durationUs;

    public final boolean seekable;

    public final long windowStartUs;
    public final long windowDurationUs;

    public final ManifestInfo manifest;
    public final String id;
    public final List<TrackInfo> tracks;

    public Period(long startUs, long durationUs, boolean seekable, long windowStartUs, long windowDurationUs, ManifestInfo manifest, String id, ArrayList tracks) {
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.manifest = manifest;
        this.id = id;
        // The given list is stored as is, so later changes to it show through getTrack.
        this.tracks = tracks;
    }

    @Override
    public final String getName() {
        return this.id;
    }

    public final TrackInfo getTrack(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        return this.tracks.get(index);
    }
}
