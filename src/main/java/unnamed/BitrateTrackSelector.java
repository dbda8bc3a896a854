/*
 * Picks a video format from the bandwidth estimate, damped by how much media is already buffered
 * past the playback position. Buffered time is the last chunk's end minus the position, or 0 with
 * no chunks. The estimate is discounted to 75%, or set to 800000 when the meter reports -1. The
 * pick is then held back or accepted by fixed 10 s and 25 s buffer thresholds, given in
 * microseconds. The result goes into the SelectionState passed in, whose currentFormat also serves
 * as the previous choice.
 */
package unnamed;

import java.util.List;

public final class BitrateTrackSelector implements TrackSelector {
    public final BandwidthMeter bandwidthMeter;

    public BitrateTrackSelector(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final void selectTracks(List<? extends ChunkLoader> list, long playbackPositionUs, ChunkFormat[] formats, SelectionState out) {
        long bufferedDuration;
        ChunkFormat currentFormat;
        if (list.isEmpty()) {
            bufferedDuration = 0;
        } else {
            // E.g. last chunk ends at 30,000,000 µs and position is 12,000,000 µs, so 18 s are
            // buffered.
            bufferedDuration = list.get(list.size() - 1).endTimeUs - playbackPositionUs;
        }
        ChunkFormat listener = out.currentFormat;
        long bitrateEstimate = this.bandwidthMeter.getBitrateEstimate();
        if (bitrateEstimate == -1) {
            bitrateEstimate = 800000;
        } else {
            // E.g. a measured 2,000,000 bit/s becomes 1,500,000.
            bitrateEstimate = (long) (bitrateEstimate * 0.75f);
        }
        // pick the first format that fits the estimate, or the last one
        ChunkFormat listener2 = formats[formats.length - 1];
        int i = 0;
        while (true) {
            if (i >= formats.length) {
                currentFormat = listener2;
                break;
            }
            currentFormat = formats[i];
            // The first format in array order whose bitrate is at most the estimate wins; if none
            // does, the last one is used.
            if (currentFormat.bitrate <= bitrateEstimate) {
                break;
            } else {
                i++;
            }
        }
        // Both flags stay false when there is no previous format, so the first pick is taken as
        // found.
        boolean z = currentFormat != null && listener != null && currentFormat.bitrate > listener.bitrate;
        boolean z2 = currentFormat != null && listener != null && currentFormat.bitrate < listener.bitrate;
        ChunkFormat listener3 = currentFormat;
        if (z) {
            // Moving to a higher bitrate is held back until at least 10 s are buffered; below that
            // the previous format is kept.
            if (bufferedDuration >= 10000000) {
                if (bufferedDuration >= 25000000) {
                    // With 25 s or more buffered, scans from the second chunk for one starting at
                    // least 25 s ahead whose format is below the new pick in bitrate and height,
                    // and under 720 high and 1280 wide. Its index goes into chosenIndex.
                    for (int i2 = 1; i2 < list.size(); i2++) {
                        ChunkLoader mediaChunk = list.get(i2);
                        if (mediaChunk.startTimeUs - playbackPositionUs >= 25000000) {
                            ChunkFormat format = mediaChunk.format;
                            if (format.bitrate < currentFormat.bitrate && format.height < currentFormat.height && format.height < 720 && format.width < 1280) {
                                out.chosenIndex = i2;
                                break;
                            }
                        }
                    }
                }
            } else {
                listener3 = listener;
            }
        } else if (z2 && listener != null && bufferedDuration >= 25000000) {
            listener3 = listener;
        }
        // reason becomes 3 only when a previous format existed and a different one was chosen;
        // otherwise it keeps its earlier value.
        if (listener != null && listener3 != listener) {
            out.reason = 3;
        }
        out.currentFormat = listener3;
    }
}
