/*
 * Holds a fixed set of tracks from one TrackGroup as formats sorted with FormatComparator,
 * together with each format's index in the group and a per-track time until which that track is
 * excluded. Subclasses supply getSelectedIndex, and the selected format and group index are looked
 * up from it. Exclusion times are elapsed-realtime milliseconds, and blacklist refuses to exclude
 * the last track still usable. Equality and the hash depend only on the group's identity and the
 * sorted index list.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements ExoTrackSelection {

    public final TrackGroup trackGroup;
    public final int length;
    public final int[] formatIndices;
    public final long[] excludeUntilTimes;
    public final Format[] formats;
    public int cachedHashCode;

    public BaseTrackSelection(TrackGroup trackGroup, int[] tracks) {
        Assertions.checkArgument(tracks.length > 0);
        // Fails with a NullPointerException here when trackGroup is null, before any field is set.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = trackGroup.getFormat(tracks[i]);
        }
        Arrays.sort(this.formats, new FormatComparator());
        this.formatIndices = new int[this.length];
        for (int i_2 = 0; i_2 < this.length; i_2++) {
            // Indices are looked up again after sorting, so formatIndices[i] always belongs to
            // formats[i].
            this.formatIndices[i_2] = trackGroup.indexOf(this.formats[i_2]);
        }
        // Zero is never greater than a non-negative clock reading, so no track starts excluded.
        this.excludeUntilTimes = new long[this.length];
    }

    @Override
    public final Format getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return formatIndices[index];
    }

    @Override
    public final int indexOf(int indexInTrackGroup) {
        for (int i = 0; i < length; i++) {
            if (formatIndices[i] == indexInTrackGroup) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int indexOf(Format format) {
        for (int i = 0; i < length; i++) {
            // Compares by reference, so an equal but distinct Format object is not found.
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getType() {
        return TrackSelection.TYPE_UNSET;
    }

    @Override
    public final int length() {
        return formatIndices.length;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return trackGroup;
    }

    @Override
    public final Format getSelectedFormat() {
        return formats[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return formatIndices[getSelectedIndex()];
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        return queue.size();
    }

    @Override
    public final boolean blacklist(int index, long durationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        // The exclusion goes ahead only if this track is already excluded or some other track is
        // still usable. With two tracks where track 1 is excluded, blacklist(0) finds neither,
        // returns false and leaves track 0 usable.
        boolean excluded = isBlacklisted(index, nowMs);
        for (int i = 0; i < length && !excluded; i++) {
            excluded = i != index && !isBlacklisted(i, nowMs);
        }
        if (excluded) {
            long current = excludeUntilTimes[index];
            int sdkLevel = Defaults.SDK_INT;
            // The sum overflows only when both operands share a sign that the result lacks, which
            // the XOR test detects. Math.max keeps a later end time already set, so a call never
            // shortens an exclusion.
            long excludeUntil = nowMs + durationMs;
            // saturate at Long.MAX_VALUE when the sum overflows
            excludeUntilTimes[index] = Math.max(current, ((durationMs ^ excludeUntil) & (nowMs ^ excludeUntil)) < 0L ? Long.MAX_VALUE : excludeUntil);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isBlacklisted(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) o;
        return trackGroup == other.trackGroup && Arrays.equals(formatIndices, other.formatIndices);
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that really is zero is recomputed on
        // every call.
        if (cachedHashCode == 0) {
            cachedHashCode = 31 * System.identityHashCode(trackGroup) + Arrays.hashCode(formatIndices);
        }
        return cachedHashCode;
    }
}
