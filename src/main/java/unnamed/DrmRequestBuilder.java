/*
 * Supplies ExoPlayer HLS playlist parsers that carry DRM scheme UUIDs and per-scheme key data.
 * Both factory overloads build a DrmPlaylistParser and copy the same two fields onto it.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.Map;
import java.util.UUID;

public final class DrmRequestBuilder implements HlsPlaylistParserFactory {
    public final Map<UUID, byte[]> keyData;
    public final UUID[] uuids;

    public DrmRequestBuilder(UUID[] uuidArr, Map<UUID, byte[]> map) {
        this.uuids = uuidArr;
        this.keyData = map;
    }

    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        // With no multivariant playlist given, the parser starts from HlsMasterPlaylist.EMPTY and
        // a null HlsMediaPlaylist.
        DrmPlaylistParser parser = new DrmPlaylistParser(HlsMasterPlaylist.EMPTY, null);
        UUID[] uuidArr = this.uuids;
        // A null or empty array becomes null, so the parser sees a single form of "no schemes".
        parser.schemeIds = (uuidArr == null || uuidArr.length == 0) ? null : uuidArr;
        Map<UUID, byte[]> map = this.keyData;
        // Likewise, an empty map is passed on as null.
        parser.initData = (map == null || map.isEmpty()) ? null : map;
        return parser;
    }

    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist multivariantPlaylist, HlsMediaPlaylist cacheSpan) {
        // Both playlists are handed to the parser unchanged.
        DrmPlaylistParser parser = new DrmPlaylistParser(multivariantPlaylist, cacheSpan);
        UUID[] uuidArr = this.uuids;
        parser.schemeIds = (uuidArr == null || uuidArr.length == 0) ? null : uuidArr;
        Map<UUID, byte[]> map = this.keyData;
        parser.initData = (map == null || map.isEmpty()) ? null : map;
        return parser;
    }
}
