/*
 * Describes one stream of a manifest: its name and type, media attributes, available formats and
 * chunk timing. chunkDuration takes each chunk's length from the gap to the next chunk's start
 * time, using lastChunkDuration for the final chunk. copy swaps in a new format array and shares
 * every other field; TrackGroupManifest.filter uses it to keep only the selected formats.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class StreamElement {
    public final String name;
    public final String type;
    public final int index;
    public final String path;
    public final long timescale;
    public final String url;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int sampleRate;
    public final String language;
    public final Format[] formats;
    public final List<Long> chunkTimes;
    public final long[] chunkStartTimes;
    public final long lastChunkDuration;
    public final int chunkCount;

    public StreamElement() {
        // Throws NullPointerException whenever it is called, so it never produces an instance.
        throw null;
    }

    public StreamElement(String name, String type, int index, String path, long timescale, String url, int width, int height, int bitrate, int sampleRate, String language, Format[] formats, List<Long> chunkTimes, long[] chunkStartTimes, long lastChunkDuration) {
        this.name = name;
        this.type = type;
        this.index = index;
        this.path = path;
        this.timescale = timescale;
        this.url = url;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.language = language;
        this.formats = formats;
        this.chunkTimes = chunkTimes;
        this.chunkStartTimes = chunkStartTimes;
        this.lastChunkDuration = lastChunkDuration;
        // chunkCount comes from the size of chunkTimes, not from chunkStartTimes, so chunkDuration
        // relies on the two holding one entry per chunk.
        this.chunkCount = chunkTimes.size();
    }

    /**
     * The new element shares chunkTimes and chunkStartTimes with this one; only the formats
     * differ.
     */
    public final StreamElement copy(Format[] formats) {
        return new StreamElement(this.name, this.type, this.index, this.path, this.timescale, this.url, this.width, this.height, this.bitrate, this.sampleRate, this.language, formats, this.chunkTimes, this.chunkStartTimes, this.lastChunkDuration);
    }

    /**
     * Example: starts {0, 100, 250}, chunkCount 3 and lastChunkDuration 80 give chunk 0 = 100,
     * chunk 1 = 150 and chunk 2 = 80. The index must be between 0 and chunkCount - 1.
     */
    public final long chunkDuration(int i) {
        if (i == this.chunkCount - 1) {
            return this.lastChunkDuration;
        }
        long[] startTimes = this.chunkStartTimes;
        return startTimes[i + 1] - startTimes[i];
    }
}
