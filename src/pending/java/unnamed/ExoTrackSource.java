/*
 * Collects extractor output per track id and reports when every track format is known. The
 * extractor allocates outputs through allocateTrack and then calls endTracks. After that,
 * prepareFormats succeeds once every output has a format, and it copies the formats into an array
 * with video sizes capped. isTrackReady requires this prepared state. Track positions in the
 * loops, formats and isTrackReady follow SparseArray order, which is ascending track id.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer.MediaFormat;

public final class ExoTrackSource implements ExtractorSink
{
    public final StreamExtractor extractor;
    public MediaFormat[] formats;
    public BufferPool bufferPool;
    public final long durationUs;
    public final int maxWidth;
    public final int maxHeight;
    public final ChunkFormat listener;
    public final SparseArray<SampleTrackOutput> tracks;
    public final boolean live;
    public boolean prepared;
    public boolean pendingReset;
    /**
     * Volatile, so a write made by endTracks is seen by prepareFormats on any thread.
     */
    public volatile boolean tracksEnded;

    public ExoTrackSource(ChunkFormat allocator, long durationUs, StreamExtractor trackSource, boolean live, int width, int height)
    {
        listener = allocator;
        this.durationUs = durationUs;
        extractor = trackSource;
        this.live = live;
        maxWidth = width;
        maxHeight = height;
        tracks = new SparseArray<>();
    }

    @Override
    public final SampleSink allocateTrack(int trackId)
    {
        SparseArray<SampleTrackOutput> trackArray;
        SampleTrackOutput trackWrapper;
        trackArray = tracks;
        // Repeated calls with the same id return the same output; a new output gets whatever
        // bufferPool holds at that moment.
        trackWrapper = trackArray.get(trackId);
        if (trackWrapper == null) {
            trackWrapper = new SampleTrackOutput(bufferPool);
            trackArray.put(trackId, trackWrapper);
        }
        return trackWrapper;
    }

    public final void clearStreamState()
    {
        SparseArray<SampleTrackOutput> trackArray;
        int trackIndex;
        trackArray = tracks;
        trackIndex = 0;
        
        while (true) {
            int trackCount = trackArray.size();
            if (trackIndex >= trackCount) {
                break;
            }
            trackArray.valueAt(trackIndex).clear();
            trackIndex++;
        }
    }

    @Override
    public final void endTracks()
    {
        tracksEnded = true;
    }

    public final long getLargestTimestamp()
    {
        // With no tracks, the result stays Long.MIN_VALUE.
        long maxTimestamp = Long.MIN_VALUE;
        for (int trackIndex = 0; trackIndex < tracks.size(); trackIndex++)
            maxTimestamp = Math.max(maxTimestamp, tracks.valueAt(trackIndex).largestTimestamp);
        return maxTimestamp;
    }

    public final boolean isTrackReady(int index)
    {
        // Throws if the formats are not ready yet; index is a position in ascending track-id
        // order, not a track id.
        Assertions.checkState(prepareFormats());
        return tracks.valueAt(index).hasSamples();
    }

    @Override
    public final void onDiscontinuity(DrmData data)
    { }

    @Override
    public final void onSeekMap(SeekPoints data)
    { }

    public final boolean prepareFormats()
    {
        int j2;
        int k2;
        int i2;
        SparseArray<SampleTrackOutput> trackList;
        MediaFormat format;
        MediaFormat audioFormat;

        trackList = tracks;
        // Once prepared, later calls return true without rechecking, even if tracks are added
        // afterwards.
        if (prepared)
            return true;
        else if (!tracksEnded)
            return false;
        else {
            i2 = 0x0;
            while (i2 < trackList.size())
            {
                format = trackList.valueAt(i2).format;
                // A track without a format leaves prepared false, so the whole check runs again on
                // the next call.
                if (format == null)
                    return false;
                i2++;
            }
            prepared = true;
            
            formats = new MediaFormat[ trackList.size() ];

            j2 = 0x0;
            while (j2 < formats.length)
            {
                audioFormat = trackList.valueAt(j2).format;
                if (FloatRounding.normalizeMime(audioFormat.mimeType).equals("video"))
                {
                    k2 = maxWidth;
                    // Capping applies when at least one limit is not -1; for example, maxWidth
                    // 1280 with maxHeight -1 passes both values to copyWithMaxVideoDimensions.
                    if (k2 != -1 || maxHeight != -1)

                        audioFormat = audioFormat.copyWithMaxVideoDimensions(k2, maxHeight);
                }
                
                formats[j2] = audioFormat;
                j2++;
            }
            return true;

        } 
    }
}
