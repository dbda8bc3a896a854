/*
 * Pairs an HLS segment or part with a start time and a variant index, and records whether it is a
 * preload part.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class MediaPlaylistEntry {
    public final HlsMediaPlaylist.SegmentBase playlist;
    public final long startTimeUs;
    public final int variantIndex;
    public final boolean isIndependent;

    public MediaPlaylistEntry(HlsMediaPlaylist.SegmentBase bufferUtils, long startTime, int variantIndex) {
        this.playlist = bufferUtils;
        this.startTimeUs = startTime;
        this.variantIndex = variantIndex;
        // Set only when the entry is an HLS Part flagged as preload; full segments and ordinary
        // parts give false.
        this.isIndependent = (bufferUtils instanceof HlsMediaPlaylist.Part) && ((HlsMediaPlaylist.Part) bufferUtils).isPreload;
    }
}
