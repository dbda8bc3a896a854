/*
 * Parses an HLS playlist with ExoPlayer's HlsPlaylistParser. When schemeIds is set, it rebuilds a
 * media playlist so that its DRM data comes from schemeIds and initData. That covers each segment
 * that already carries drmInitData, and the playlist's protection schemes when they are present.
 * Master playlists, and any parse while schemeIds is null, come back exactly as ExoPlayer parsed
 * them. schemeIds and initData are public fields the caller sets before parse runs, and schemes()
 * reads them again on every call.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The HLS playlist parser DrmRequestBuilder hands to ExoPlayer: it parses with ExoPlayer's own parser and,
 * when DRM scheme ids are set, gives every encrypted segment (and the playlist's protection schemes) the
 * scheme data of those ids, with the init data given for each id.
 */
public final class DrmPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {
    private final HlsPlaylistParser parser;
    /**
     * Null turns the rewrite off; when set, its order is the order of the SchemeData entries
     * schemes() builds.
     */
    public UUID[] schemeIds;
    /**
     * Optional init data per scheme id; a null map, or an id missing from it, gives a SchemeData
     * with null data.
     */
    public Map<UUID, byte[]> initData;

    public DrmPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        // Both playlists go unchanged to ExoPlayer's parser, which does all the actual parsing.
        this.parser = new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        HlsPlaylist playlist = this.parser.parse(uri, inputStream);
        // Only a media playlist has segments and protection schemes to rewrite.
        if (this.schemeIds == null || !(playlist instanceof HlsMediaPlaylist)) {
            return playlist;
        }
        HlsMediaPlaylist media = (HlsMediaPlaylist) playlist;
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>(media.segments.size());
        for (HlsMediaPlaylist.Segment s : media.segments) {
            // A segment without drmInitData is kept as the same object; any other is copied field
            // by field with only its drmInitData replaced, and each call to schemes() makes a new
            // DrmInitData.
            segments.add(s.drmInitData == null ? s : new HlsMediaPlaylist.Segment(s.url, s.initializationSegment, s.title,
                    s.durationUs, s.relativeDiscontinuitySequence, s.relativeStartTimeUs, schemes(), s.fullSegmentEncryptionKeyUri,
                    s.encryptionIV, s.byteRangeOffset, s.byteRangeLength, s.hasGapTag, s.parts));
        }
        // Every field is carried over except segments and protectionSchemes; a null
        // protectionSchemes stays null, so a playlist that declared no schemes gains none.
        return new HlsMediaPlaylist(media.playlistType, media.baseUri, media.tags, media.startOffsetUs, media.preciseStart,
                media.startTimeUs, media.hasDiscontinuitySequence, media.discontinuitySequence, media.mediaSequence, media.version,
                media.targetDurationUs, media.partTargetDurationUs, media.hasIndependentSegments, media.hasEndTag,
                media.hasProgramDateTime, media.protectionSchemes == null ? null : schemes(), segments, media.trailingParts,
                media.serverControl, media.renditionReports);
    }

    private DrmInitData schemes() {
        // One SchemeData per id, all with MIME type video/mp4: two ids give a DrmInitData of two
        // entries in that order.
        DrmInitData.SchemeData[] datas = new DrmInitData.SchemeData[this.schemeIds.length];
        for (int i = 0; i < datas.length; i++) {
            UUID uuid = this.schemeIds[i];
            datas[i] = new DrmInitData.SchemeData(uuid, MimeTypes.VIDEO_MP4, this.initData == null ? null : this.initData.get(uuid));
        }
        return new DrmInitData(datas);
    }
}
